/*
 * Collects shared constants in one class: request codes, result, type and status values, delays,
 * limits, and strings named as keys, events, headers and JSON fields. Every value is a public
 * static final except year, a mutable static reached through the single INSTANCE. Java copies
 * compile-time constants into the classes that read them, so a changed value reaches those classes
 * only when they are rebuilt.
 */
package com.midero.phucxuyen.constant;

import org.jetbrains.annotations.NotNull;

public final class AppConstants {

    /**
     * The only instance, since the constructor is private; it is the way to reach getYear and
     * setYear.
     */
    public static final AppConstants INSTANCE = new AppConstants();
    /**
     * Static, so a setYear on INSTANCE changes the value for every reader. It starts one above
     * YEAR_2016, and changing it leaves YEAR_2016 untouched.
     */
    private static int year = 2017;
    /**
     * All request codes here, up to 6003, fit in 16 bits. FragmentActivity rejects
     * startActivityForResult codes that need more, so new codes must stay below 65536.
     */
    public static final int REQUEST_CODE_1001 = 1001;
    public static final int REQUEST_CODE_1002 = 1002;
    public static final int REQUEST_CODE_1003 = 1003;
    public static final int REQUEST_CODE_4999 = 4999;
    /**
     * A double, so dividing by it keeps fractions: 15 / PERCENT_SCALE is 0.15, while 15 / 100 in
     * int arithmetic is 0.
     */
    public static final double PERCENT_SCALE = 100.0d;
    public static final int REQUEST_TYPE_ONE = 1;
    public static final int REQUEST_TYPE_TWO = 2;
    /**
     * These differ from Activity's own result codes, where -1 means OK and 0 means canceled;
     * comparing one set against the other swaps the meanings.
     */
    public static final int RESULT_NONE = -1;
    public static final int RESULT_OK = 0;
    public static final int RESULT_TWO = 2;
    /**
     * Millisecond delays held as long; 30_000 is the same number as 30000, because the underscore
     * only groups digits.
     */
    public static final long DELAY_MS_400 = 400;
    public static final long DELAY_MS_6500 = 6500;
    public static final long DELAY_MS_30000 = 30_000;
    public static final int REQUEST_CODE_5000 = 5000;
    /**
     * In seconds, unlike the millisecond delays above: 90 s is 90,000 ms.
     */
    public static final long PAYMENT_TIMEOUT_SECONDS = 90;
    public static final float MAP_ZOOM_LEVEL = 18.0f;
    public static final int REQUEST_CODE_5002 = 5002;
    public static final int REQUEST_CODE_5003 = 5003;
    public static final int REQUEST_CODE_5004 = 5004;
    public static final int REQUEST_CODE_6000 = 6000;
    public static final int REQUEST_CODE_6001 = 6001;
    public static final int REQUEST_CODE_6002 = 6002;
    public static final int REQUEST_CODE_6003 = 6003;
    public static final int LIMIT_FIVE = 5;
    public static final int LIMIT_SIX = 6;
    public static final int LIST_PAGE_SIZE = 9;
    public static final int PAGE_LIMIT = 50;
    public static final int SIZE_150 = 150;
    public static final int MAX_RETRIES = 15;
    public static final int STATE_IDLE = 0;

    @NotNull public static final String ANSWER_YES = "yes";
    @NotNull public static final String APP_CODE = "MIDERO";
    public static final int YEAR_2016 = 2016;

    @NotNull public static final String CODE_VALUE = "AAoVM";

    public static final int LEVEL_ONE = 1;
    public static final int LEVEL_TWO = 2;
    public static final int LEVEL_THREE = 3;
    public static final int CODE_FIVE = 5;
    /**
     * STATE_IDLE, STATE_ZERO and RESULT_OK are all 0, and TYPE_ONE, LEVEL_ONE, FLAG_ONE and
     * REQUEST_TYPE_ONE are all 1. One switch cannot use two of these as case labels, because Java
     * rejects duplicate case values.
     */
    public static final int STATE_ZERO = 0;
    public static final int FLAG_ONE = 1;

    public static final int TYPE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int KIND_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;
    public static final int TYPE_FIVE = 5;
    public static final int TYPE_SEVEN = 7;
    public static final int TYPE_EIGHT = 8;
    public static final int MODE_THREE = 3;

    /**
     * TIMEOUT_900 and TIMEOUT_900_ALT hold the same value, so code comparing against them cannot
     * tell them apart. These are int, while the DELAY_MS values are long.
     */
    public static final int TIMEOUT_5000 = 5000;
    public static final int TIMEOUT_900 = 900;
    public static final int TIMEOUT_900_ALT = 900;
    /**
     * Nineteen consecutive values, 11 through 29, so a single range check 11 <= code <= 29 matches
     * exactly this set.
     */
    public static final int STATUS_CODE_11 = 11;
    public static final int STATUS_CODE_12 = 12;
    public static final int STATUS_CODE_13 = 13;
    public static final int STATUS_CODE_14 = 14;
    public static final int STATUS_CODE_15 = 15;
    public static final int STATUS_CODE_16 = 16;
    public static final int STATUS_CODE_17 = 17;
    public static final int STATUS_CODE_18 = 18;
    public static final int STATUS_CODE_19 = 19;
    public static final int STATUS_CODE_20 = 20;
    public static final int STATUS_CODE_21 = 21;
    public static final int STATUS_CODE_22 = 22;
    public static final int STATUS_CODE_23 = 23;
    public static final int STATUS_CODE_24 = 24;
    public static final int STATUS_CODE_25 = 25;
    public static final int STATUS_CODE_26 = 26;
    public static final int STATUS_CODE_27 = 27;
    public static final int STATUS_CODE_28 = 28;
    public static final int STATUS_CODE_29 = 29;

    /**
     * Scheme and host only, with no trailing slash, so an appended path must begin with '/'.
     */
    @NotNull public static final String GOOGLE_MAPS_BASE_URL = "https://maps.googleapis.com";

    @NotNull public static final String COORDINATES_KEY = "coordinates";
    @NotNull public static final String DISTANCE_KEY = "distance";
    @NotNull public static final String ESTIMATED_TIME_KEY = "estimated_time";
    @NotNull public static final String ID_KEY = "id";
    @NotNull public static final String DISCOUNT_KEY = "discount";
    @NotNull public static final String WAYPOINTS_KEY = "waypoints";

    public static final int SHADROW_FOR_TWO = 2;
    public static final boolean IS_GRID = true;

    @NotNull public static final String KEY_COUNTRY_SHARED = "key_country_shared";

    @NotNull public static final String KEY_PLACE_SEARCH_TO_MAP = "place fr searchplace to map";

    /**
     * Keys with spaces in them work like any other string key. Only the whole text identifies a
     * value, so each key must stay distinct from the rest.
     */
    @NotNull public static final String KEY_AMOUNT_CHARGE = "key amount charge money to payment";
    @NotNull public static final String KEY_BANK_DETAILS_CHARGE = "key bankdetails charge money to payment";
    @NotNull public static final String KEY_POSITION_DELETE_HISTORY = "key position delete history";

    @NotNull public static final String KEY_CREDIT_CARD_TO_PAYMENT = "key credit card to payment";
    @NotNull public static final String KEY_PROMOTION_RESPONSE_TO_MAP = "key promotion response to map";
    @NotNull public static final String KEY_PAYMENT_METHOD_TO_MAP = "key payment method from payment method to map";

    @NotNull public static final String KEY_OLD_PASSWORD_TO_FORGET = "key old password from verifypw to forgetpw";

    @NotNull public static final String KEY_PHONE_TO_CREATE_NEW_PASSWORD = "key phonenumber to create newpassword";

    @NotNull public static final String LIST_KEY = "list";

    /**
     * Separate keys carry the phone number with and without its country code, so both forms can be
     * passed at once.
     */
    @NotNull public static final String KEY_PHONE_TO_SIGN_IN = "key phone number to sign in";
    @NotNull
    public static final String KEY_PHONE_WITHOUT_COUNTRY_CODE_TO_SIGN_IN = "key phone number without countrycode to sign in";
    @NotNull public static final String KEY_PHONE_TO_SIGN_UP = "key phone number to sign up";

    @NotNull public static final String KEY_VERIFY_PW_FROM_ACCOUNT = "key verify pw from account";

    @NotNull public static final String KEY_PASSWORD_TO_SIGN_IN = "key password to sign in";
    @NotNull public static final String BOOKING_ACTION = "booking";

    @NotNull public static final String KEY_PHONE_TO_VERIFY = "key phone number to verify";
    @NotNull public static final String KEY_PHONE_TO_SIGNUP_V2 = "key phonenumber to signup v2";

    @NotNull public static final String KEY_PHONE_TO_SIGNIN_BY_PHONE_V2 = "key phonenumber to signin by phonennumberv2";
    @NotNull
    public static final String KEY_PHONE_TO_CHANGE_PASSWORD = "key phone number to change password";
    @NotNull
    public static final String KEY_PHONE_WITHOUT_CODE_TO_CHANGE_PASSWORD = "key phone number without country code to change password";

    @NotNull public static final String KEY_USER_OBJECT = "key object user";
    @NotNull public static final String KEY_USER_TO_VERIFY = "key user to verify";
    @NotNull public static final String KEY_REGISTER_ACC_TO_VERIFICATION = "key register acc to verificationotpv2";
    @NotNull
    public static final String KEY_PHONE_SIGNIN_V2_TO_VERIFICATION = "key phonenumber signinv2 to verificationotpv2";

    /**
     * Hyphenated event names. BOOKING_CALLBACK_EVENT's value is 'cb-booking', which differs in
     * form from its constant name, so search by value when tracing it.
     */
    @NotNull public static final String STOP_JOURNEY_EVENT = "stop-journey";
    @NotNull public static final String CANCEL_TRIP_EVENT = "cancel-trip";
    @NotNull public static final String SEND_MESSAGE_EVENT = "send-message";
    @NotNull public static final String RECEIVE_MESSAGE_EVENT = "receive-message";
    @NotNull public static final String COMING_COORDINATE_EVENT = "coming-coordinate";
    @NotNull public static final String JOURNEY_COORDINATE_EVENT = "journey-coordinate";
    @NotNull public static final String SEND_DRIVER_LOCATION_EVENT = "send-driver-location";
    @NotNull public static final String BOOKING_CALLBACK_EVENT = "cb-booking";
    @NotNull public static final String AUTH_CLIENT_EVENT = "auth-client";
    /**
     * These two are spaced strings named like the KEY_ constants, not hyphenated like the events
     * above.
     */
    @NotNull public static final String STAR_RATING_DRIVER = "star rating driver";
    @NotNull public static final String FEEDBACK_RATING_DRIVER = "feedback rating driver";
    @NotNull public static final String CHECK_TRIP_STATUS_ACTION = "checkTripStatus";

    @NotNull public static final String VERIFY_ACTION = "Verify";

    /**
     * HTTP header names compare case-insensitively, so these lower-case forms match the same
     * headers written in any case.
     */
    @NotNull public static final String ACCESS_TOKEN_HEADER = "x-access-token";
    @NotNull public static final String SECRET_KEY_HEADER = "x-secret-key";

    /**
     * The first four of these keys use spaces and the rest use underscores. Wherever they serve as
     * lookup keys, the exact text matters, and renaming one no longer finds values stored under
     * the old text.
     */
    @NotNull public static final String KEY_DEVICE_TOKEN_SHARED = "key device token shared";
    @NotNull public static final String KEY_GOOGLE_ID_SHARED = "key google id shared";
    @NotNull public static final String KEY_FACEBOOK_ID_SHARED = "key facebook id shared";
    @NotNull public static final String KEY_DEVICE_ID_SHARED = "key device id shared";
    @NotNull public static final String KEY_PASSWORD_SHARED = "key_password_shared";
    @NotNull public static final String KEY_TOKEN_SHARED = "key_token_shared";
    @NotNull public static final String KEY_CUSTOMER_ID_SHARED = "key_customer_id_shared";
    @NotNull public static final String KEY_FULLNAME_SHARED = "key_fullname_shared";
    @NotNull public static final String KEY_AVATAR_SHARED = "key_avatar_shared";
    @NotNull public static final String KEY_EMAIL_SHARED = "key_email_shared";
    @NotNull public static final String KEY_INVITE_CODE_SHARED = "key_invitecode_shared";
    @NotNull public static final String KEY_COMPANY_SHARED = "key_company_shared";
    @NotNull public static final String KEY_PHONE_NUMBER_SHARED = "key_phone_number_shared";
    @NotNull public static final String KEY_ADDRESS_SHARED = "key_address_shared";
    @NotNull public static final String KEY_FAVOURITE_TRIP = "key favourite trip";

    @NotNull public static final String KEY_PLACE_TO_FAVOURITE = "key place to favourite";
    @NotNull public static final String KEY_POSITION_TO_FAVOURITE = "key position to favourite";
    @NotNull public static final String KEY_PLACE_TO_WORK_TO_HOME = "key place to work to home";
    @NotNull public static final String KEY_POSITION_TO_WORK_TO_HOME = "key position to work to home";
    @NotNull public static final String KEY_PLACE_CHOSEN = "place is chosen";

    @NotNull public static final String KEY_LAST_SERVICE_ID_BOOKING = "key last service id booking";
    /**
     * Lower snake_case, the same style as the Gson names in PhoneVerifyRequest.
     */
    @NotNull public static final String ERROR_CODE_KEY = "error_code";
    @NotNull public static final String ERROR_KEY = "error";
    @NotNull public static final String CONTENT_KEY = "content";
    @NotNull public static final String SENT_DATE_KEY = "sent_date";
    @NotNull public static final String REGION_ID_KEY = "region_id";
    @NotNull public static final String TEMP_ID_KEY = "temp_id";
    @NotNull public static final String NOTE_KEY = "note";
    @NotNull public static final String PRIORITY_ID_KEY = "priority_id";
    @NotNull public static final String PROMOTION_ID_KEY = "promotion_id";
    @NotNull public static final String SEQUENCE_NUMBER_KEY = "sequence_number";
    @NotNull public static final String LOCATION_KEY = "location";
    @NotNull public static final String START_POINT_KEY = "start_point";
    @NotNull public static final String END_POINT_KEY = "end_point";
    @NotNull public static final String START_ADDRESS_KEY = "start_address";
    @NotNull public static final String END_ADDRESS_KEY = "end_address";
    @NotNull public static final String DATA_KEY = "data";
    @NotNull public static final String SERVICE_ID_KEY = "service_id";
    @NotNull public static final String CUSTOMER_ID_KEY = "customer_id";
    @NotNull public static final String DRIVER_ID_KEY = "driver_id";
    @NotNull public static final String BOOKING_ID_KEY = "booking_id";
    @NotNull public static final String MESSAGE_KEY = "message";
    @NotNull public static final String ORIENTATION_KEY = "orientation";
    @NotNull public static final String ROLE_KEY = "role";
    @NotNull public static final String PRICE_ID_KEY = "price_id";
    @NotNull public static final String TOTAL_PRICE_KEY = "total_price";
    @NotNull public static final String RATE_PRICE_KEY = "rate_price";
    @NotNull public static final String OTHER_REASON_KEY = "other_reason";
    @NotNull public static final String REASON_ID_KEY = "reason_id";
    @NotNull public static final String PAYMENT_ID_KEY = "payment_id";

    private AppConstants() {}

    public final int getYear() {
        return year;
    }

    /**
     * Accepts any int without checks, such as 0 or a negative year.
     */
    public final void setYear(int i) {
        year = i;
    }
}
