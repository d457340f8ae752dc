/*
 * Declares the HTTP endpoints of the customer backend and of a maps web service as a Retrofit
 * interface, whose implementation Retrofit generates at runtime from these annotations. Most
 * methods return an RxJava 2 Observable of an ApiResponse wrapper, some return a Retrofit Call,
 * and the maps methods return their response types unwrapped. Nearly every customer method sends
 * the caller's language as a "language" header. The interface keeps no state, so each method
 * builds one independent request from its own arguments.
 */
package com.midero.phucxuyen.apihelper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midero.phucxuyen.apihelper.model.AccountInfo;
import com.midero.phucxuyen.apihelper.model.AllNotificationResponse;
import com.midero.phucxuyen.apihelper.model.AllPaymentHistories;
import com.midero.phucxuyen.apihelper.model.AllPlaceResponse;
import com.midero.phucxuyen.apihelper.model.AllPlacesNearResponse;
import com.midero.phucxuyen.apihelper.model.AllTripsHistoryResponse;
import com.midero.phucxuyen.apihelper.model.AppConfig;
import com.midero.phucxuyen.apihelper.model.CheckPhoneNumberExisted;
import com.midero.phucxuyen.apihelper.model.CheckPromotionCodeResponse;
import com.midero.phucxuyen.apihelper.model.CheckTripStatusResponse;
import com.midero.phucxuyen.apihelper.model.CreateOrderResponse;
import com.midero.phucxuyen.apihelper.model.DirectionResponse;
import com.midero.phucxuyen.apihelper.model.EmptyHolder;
import com.midero.phucxuyen.apihelper.model.EmptyHolderA;
import com.midero.phucxuyen.apihelper.model.EmptyHolderB;
import com.midero.phucxuyen.apihelper.model.EmptyHolderC;
import com.midero.phucxuyen.apihelper.model.EmptyMarker;
import com.midero.phucxuyen.apihelper.model.EmptyModel;
import com.midero.phucxuyen.apihelper.model.EmptyPlaceholder;
import com.midero.phucxuyen.apihelper.model.EmptyPlaceholderA;
import com.midero.phucxuyen.apihelper.model.EmptyPlaceholderB;
import com.midero.phucxuyen.apihelper.model.AddPlaceResponse;
import com.midero.phucxuyen.apihelper.model.BlankResult;
import com.midero.phucxuyen.apihelper.model.EmptyPlaceholderW;
import com.midero.phucxuyen.apihelper.model.EmptyShell;
import com.midero.phucxuyen.apihelper.model.ForgetPasswordResult;
import com.midero.phucxuyen.apihelper.model.GeoCodingResponse;
import com.midero.phucxuyen.apihelper.model.GetBlackListResponse;
import com.midero.phucxuyen.apihelper.model.GetServiceResponse;
import com.midero.phucxuyen.apihelper.model.LastTripResponse;
import com.midero.phucxuyen.apihelper.model.LatLngRevertFromPlaceId;
import com.midero.phucxuyen.apihelper.model.ListResponse;
import com.midero.phucxuyen.apihelper.model.LoginRequest;
import com.midero.phucxuyen.apihelper.model.LoginResponse;
import com.midero.phucxuyen.apihelper.model.NewsResponse;
import com.midero.phucxuyen.apihelper.model.NotificationDetailResponse;
import com.midero.phucxuyen.apihelper.model.RateDriverResponse;
import com.midero.phucxuyen.apihelper.model.PhoneVerifyRequest;
import com.midero.phucxuyen.apihelper.model.PriceRateResponse;
import com.midero.phucxuyen.apihelper.model.RedirectServerResponse;
import com.midero.phucxuyen.apihelper.model.ResumeTripResponse;
import com.midero.phucxuyen.apihelper.model.SearchPlaceResponse;
import com.midero.phucxuyen.apihelper.model.TermResponse;
import com.midero.phucxuyen.apihelper.model.TripHistory;
import com.midero.phucxuyen.apihelper.model.RemoveBlackListResponse;
import com.midero.phucxuyen.apihelper.model.UserRegistration;
import com.midero.phucxuyen.apihelper.model.VerifyPasswordData;
import com.midero.phucxuyen.apihelper.model.WalletInfoResponse;
import com.midero.phucxuyen.model.ApiResponse;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * The GET carries no query or body, so the "language" header is the only input that can change
     * the terms returned; an empty Observable subscription still issues one request, because
     * Retrofit Observables are cold and each subscribe sends a new call.
     */
    @GET("/api/customer/terms")
    @NonNull
    Observable<ApiResponse<TermResponse>> getTerms(@Header("language") @NonNull String language);

    /**
     * Sends the registration object as the JSON (or whatever the installed converter produces)
     * request body, with the app code and language travelling as headers rather than inside that
     * body.
     */
    @POST("/api/customer/register")
    @NonNull
    Observable<ApiResponse<EmptyModel>> registerUser(@Header("app-code") @NonNull String app_code,
                                                     @Header("language") @NonNull String language,
                                                     @Body @Nullable UserRegistration user_register);

    /**
     * The app code goes out twice, once as the "app-code" header and once as the "app_code" query
     * parameter, so callers must pass both; the int develop flag is written into the query as its
     * decimal text, for example 1 becomes develop=1.
     */
    @GET("/api/customer/redirect-server")
    @NonNull
    Observable<ApiResponse<RedirectServerResponse>> redirect(@Header("app-code") @NonNull String appcode_,
                                                             @Header("language") @NonNull String language,
                                                             @Query("app_code") @NonNull String app_code,
                                                             @Query("region_name") @NonNull String region_name,
                                                             @Query("develop") int develop
            );

    /**
     * Like redirect, this duplicates the app code in header and query, and adds region_name as a
     * second query key; both query values are URL-encoded by Retrofit, so a region name with
     * spaces is sent escaped.
     */
    @GET("/api/customer/get-service")
    @NonNull
    Observable<ApiResponse<GetServiceResponse>> getService(@Header("app-code") @NonNull String appCode_,
                                                           @Header("language") @NonNull String language,
                                                           @Query("region_name") @NonNull String regionName,
                                                           @Query("app_code") @NonNull String appCode
            );


    /**
     * Form-encoded POST whose body carries location, OS, version, app code and device details as
     * fields; appVersion is an int, so a value such as 42 is sent as the text "42". The app code
     * is again sent both as a header and as a field.
     */
    @FormUrlEncoded
    @POST("/api/customer/config")
    @NonNull
    Observable<ApiResponse<AppConfig>> getConfig(@Header("app-code") @NonNull String appCode_,
                                                 @Header("language") @NonNull String language,
                                                 @Field("location") @NonNull String mLnglat,
                                                 @Field("app_os") @NonNull String appOs,
                                                 @Field("app_version") int appVersion,
                                                 @Field("app_code") @NonNull String appCode,
                                                 @Field("phone_name") @NonNull String phoneName,
                                                 @Field("phone_os") @NonNull String phoneOs);

    /**
     * Form-encoded body with a single phone_number field; no app-code header is sent here, only
     * the language header.
     */
    @FormUrlEncoded
    @POST("/api/customer/forget-password")
    @NonNull
    Observable<ApiResponse<ForgetPasswordResult>> forgetPw(@Header("language") @NonNull String language,
                                                    @Field("phone_number") @NonNull String phone);

    /**
     * Sends the phone number again to request another verification message; the response type
     * carries no fields the caller reads from this interface.
     */
    @FormUrlEncoded
    @POST("/api/customer/register/resend-verify")
    @NonNull
    Observable<ApiResponse<EmptyHolderB>> resendVerify(@Header("language") @NonNull String language,
                                                       @Field("phone_number") @NonNull String phone);

    /**
     * Asks whether the phone number is already registered; the answer arrives inside
     * CheckPhoneNumberExisted rather than as an HTTP status.
     */
    @FormUrlEncoded
    @POST("/api/customer/register/check-phone")
    @NonNull
    Observable<ApiResponse<CheckPhoneNumberExisted>> checkPhoneNumberExisted(@Header("language") @NonNull String language,
                                                                             @Field("phone_number") @NonNull String phone);

    /**
     * Unlike the form-encoded phone calls, the verification data goes as a serialized
     * PhoneVerifyRequest body, so the field names are set by that model and the converter, not by
     * annotations here.
     */
    @POST("/api/customer/forget-password/verify")
    @NonNull
    Observable<ApiResponse<EmptyPlaceholderA>> verifyForget(@Header("language") @NonNull String language,
                                                            @Body @NonNull PhoneVerifyRequest verifyRequest);

    /**
     * All three parameters are marked nullable; for form fields Retrofit leaves out a field whose
     * value is null, so passing a null phone number sends a body without phone_number instead of
     * failing locally.
     */
    @FormUrlEncoded
    @POST("/api/customer/forget-password/change-password")
    @NonNull
    Observable<ApiResponse<EmptyHolderC>> changePassword(@Header("language") @Nullable String language,
                                                         @Field("phone_number") @Nullable String appNumber,
                                                         @Field("new_password") @Nullable String passWord);


    /**
     * Returns a Call instead of an Observable, so the caller runs it with execute or enqueue; the
     * old and new passwords are sent as separate form fields next to customer_id.
     */
    @FormUrlEncoded
    @POST("/api/customer/reset-password")
    @NonNull
    Call<ApiResponse<EmptyHolderC>> resetPassword(@Header("language") @Nullable String language,
                                                  @Field("customer_id") @Nullable String customerId,
                                                  @Field("password") @Nullable String oldPassword,
                                                  @Field("new_password") @Nullable String newPassword);

    /**
     * Same body type and response wrapper as verifyForget but posts to the registration verify
     * path, so the two share the PhoneVerifyRequest model.
     */
    @POST("/api/customer/register/verify")
    @NonNull
    Observable<ApiResponse<EmptyPlaceholderA>> verifyActive(@Header("language") @NonNull String language,
                                                            @Body @NonNull PhoneVerifyRequest verifyRequest);

    /**
     * Same endpoint and body as loginRx; this variant returns a Call so code that is not built on
     * RxJava can run the login synchronously or with a callback.
     */
    @POST("/api/customer/login")
    @NonNull
    Call<ApiResponse<LoginResponse>> login(@Header("language") @NonNull String language,
                                           @Body @NonNull LoginRequest loginRequest);

    /**
     * Observable counterpart of login; both hit /api/customer/login, so a change to the login
     * request shape must keep both methods in step.
     */
    @POST("/api/customer/login")
    @NonNull
    Observable<ApiResponse<LoginResponse>> loginRx(@Header("language") @NonNull String language,
                                                   @Body @NonNull LoginRequest loginRequest);

    /**
     * Form-encoded with customer_id as its only field; if customerId is null Retrofit omits the
     * field, leaving the body empty.
     */
    @FormUrlEncoded
    @POST("/api/customer/logout")
    @NonNull
    Observable<ApiResponse<EmptyPlaceholderW>> logout(@Header("language") @Nullable String language,
                                                      @Field("customer_id") @Nullable String customerId);

    /**
     * Posts customer_id and password together; the server's verdict is read from
     * VerifyPasswordData inside the wrapper.
     */
    @FormUrlEncoded
    @POST("/api/customer/check-password")
    @NonNull
    Observable<ApiResponse<VerifyPasswordData>> checkVerifyPassword(@Header("language") @NonNull String language,
                                                              @Field("customer_id") @NonNull String customerId,
                                                              @Field("password") @NonNull String password);

    /**
     * Plain GET with only the language header, so the set of places returned depends on what the
     * server ties to the request, not on any argument here.
     */
    @GET("/api/customer/place")
    @NonNull
    Observable<ApiResponse<AllPlaceResponse>> getAllPlacesFromServer(@Header("language") @NonNull String language);

    /**
     * Sends type and is_favorite as int text and place_id and geocode as strings; coordinate and
     * id are nullable, so a null id or coordinate is dropped from the form instead of being sent
     * as the text "null".
     */
    @FormUrlEncoded
    @POST("/api/customer/place/add")
    @NonNull
    Observable<ApiResponse<AddPlaceResponse>> addPlace(@Header("language") @NonNull String language,
                                                         @Field("type") int type,
                                                         @Field("coordinate") @Nullable String location,
                                                         @Field("geocode") @NonNull String address,
                                                         @Field("is_favorite") int isFavorite,
                                                         @Field("place_id") @NonNull String placeId,
                                                         @Field("id") @Nullable Integer ID);

    /**
     * The int type is always sent, while a null id is omitted from the form body.
     */
    @FormUrlEncoded
    @POST("/api/customer/place/remove")
    @NonNull
    Observable<ApiResponse<EmptyHolderA>> removePlace(@Header("language") @Nullable String language,
                                                      @Field("type") int placeTypeRemove,
                                                      @Field("id") @Nullable Integer currentPlaceId);

    /**
     * GET with no parameters besides the language header.
     */
    @GET("/api/customer/get-last-trip")
    @NonNull
    Observable<ApiResponse<LastTripResponse>> getLastTrip(@Header("language") @NonNull String language);

    /**
     * Posts booking_id as a form field; a null bookingId leaves the form with no fields at all.
     */
    @FormUrlEncoded
    @POST("/api/customer/check-trip-status")
    @NonNull
    Observable<ApiResponse<CheckTripStatusResponse>> checkTripStatus(@Header("language") @NonNull String language,
                                                                     @Field("booking_id") @Nullable String bookingId);

    /**
     * Sends the device token as a single form field; the response wrapper holds a placeholder type
     * only.
     */
    @FormUrlEncoded
    @POST("/api/customer/update-device-token")
    @NonNull
    Observable<ApiResponse<EmptyPlaceholder>> updateDeviceToken(@Header("language") @NonNull String language,
                                                                @Field("device_token") @NonNull String deviceToken);

    /**
     * Multipart request: the four text values must be wrapped in RequestBody by the caller, each
     * becoming a part named by its annotation. The file part has no name here because
     * MultipartBody.Part carries its own headers, and a null part is omitted, so profile text can
     * be updated without a photo.
     */
    @Multipart
    @POST("/api/customer/update-account")
    @NonNull
    Observable<ApiResponse<AccountInfo>> uploadPhoto(@Header("language") @NonNull String language,
                                                     @Part("full_name") @NonNull RequestBody fullName,
                                                     @Part("email") @NonNull RequestBody email,
                                                     @Part("company") @NonNull RequestBody company,
                                                     @Part("address") @NonNull RequestBody address,
                                                     @Part @Nullable MultipartBody.Part file);

    /**
     * The float rate is written as its Java string form, so 4.5f is sent as rate=4.5 and 5f as
     * rate=5.0; comment must be non-null text, and may be empty.
     */
    @FormUrlEncoded
    @POST("/api/customer/rating")
    @NonNull
    Observable<ApiResponse<RateDriverResponse>> rateDriver(@Header("language") @NonNull String language,
                                                     @Field("booking_id") @Nullable String bookingId,
                                                     @Field("rate") float rate,
                                                     @Field("comment") @NonNull String comment);

    /**
     * GET returning the whole black list with no paging parameter.
     */
    @GET("/api/customer/black-list")
    @NonNull
    Observable<ApiResponse<GetBlackListResponse>> getBlackList(@Header("language") @NonNull String language);

    /**
     * Both driver_id and note are nullable form fields, each omitted when null.
     */
    @FormUrlEncoded
    @POST("/api/customer/black-list/add")
    @NonNull
    Observable<ApiResponse<EmptyPlaceholder>> addToBlackList(@Header("language") @NonNull String language,
                                                              @Field("driver_id") @Nullable String driverId,
                                                              @Field("note") @Nullable String note);

    /**
     * Sends only driver_id; the result type differs from addToBlackList, so the two responses are
     * parsed into different models.
     */
    @FormUrlEncoded
    @POST("/api/customer/black-list/delete")
    @NonNull
    Observable<ApiResponse<RemoveBlackListResponse>> removeBlackList(@Header("language") @NonNull String language,
                                                               @Field("driver_id") @Nullable String driverId);

    /**
     * Posts the Google token as a form field and returns a LoginResponse, the same type as login,
     * so callers can refresh stored account data from the reply.
     */
    @FormUrlEncoded
    @POST("/api/customer/update-account/update-google")
    @NonNull
    Observable<ApiResponse<LoginResponse>> linkGoogle(@Header("language") @NonNull String language,
                                                       @Field("google_token") @Nullable String googleToken);


    /**
     * Facebook counterpart of linkGoogle, sending the token under facebook_token and also
     * returning a LoginResponse.
     */
    @FormUrlEncoded
    @POST("/api/customer/update-account/update-facebook")
    @NonNull
    Observable<ApiResponse<LoginResponse>> linkFacebook(@Header("language") @Nullable String language,
                                                      @Field("facebook_token") @Nullable String FB_Id);

    /**
     * A POST with no body parameters, so nothing identifies the account in the request except what
     * the shared client attaches outside this interface; unLinkFacebook follows the same pattern
     * on its own path.
     */
    @POST("/api/customer/update-account/remove-google")
    @NonNull
    Observable<ApiResponse<LoginResponse>> unLinkGoogle(@Header("language") @NonNull String language);

    @POST("/api/customer/update-account/remove-facebook")
    @NonNull
    Observable<ApiResponse<LoginResponse>> unLinkFacebook(@Header("language") @NonNull String language);

    /**
     * GET with only the language header, returning wallet data in WalletInfoResponse.
     */
    @GET("/api/customer/wallet")
    @NonNull
    Observable<ApiResponse<WalletInfoResponse>> getWalletInfo(@Header("language") @NonNull String language);

    /**
     * page is a nullable Integer query; when null the page key is left out of the URL entirely,
     * and for 2 the URL ends with ?page=2.
     */
    @GET("/api/customer/wallet/history")
    @NonNull
    Observable<ApiResponse<AllPaymentHistories>> getAllPaymentHistories(@Header("language") @NonNull String language,
                                                                        @Query("page") @Nullable Integer page);

    /**
     * Both query parameters are nullable, so a call with a null regionId and a location string
     * such as "10.1,106.2" sends only location.
     */
    @GET("/api/customer/get-rate-price")
    @NonNull
    Observable<ApiResponse<PriceRateResponse>> getRatePrice(@Header("language") @NonNull String language,
                                                            @Query("region_id") @Nullable Integer regionId,
                                                            @Query("location") @Nullable String location);


    /**
     * Trip history is fetched by POST with page as a form field, unlike the wallet history, which
     * pages through a GET query.
     */
    @FormUrlEncoded
    @POST("/api/customer/history")
    @NonNull
    Observable<ApiResponse<AllTripsHistoryResponse>> getAllHistories(@Header("language") @NonNull String language,
                                                                     @Field("page") int page);

    /**
     * type, page and customer_id travel in the form body; the int values are always present, while
     * a null customerId is dropped.
     */
    @FormUrlEncoded
    @POST("/api/customer/notify-history")
    @NonNull
    Observable<ApiResponse<AllNotificationResponse>> getAllNotification(@Header("language") @NonNull String language,
                                                                        @Field("type") int promotionType,
                                                                        @Field("page") int page,
                                                                        @Field("customer_id") @Nullable String customerId);

    /**
     * notify_id is a primitive int and therefore always sent; customer_id is omitted when null.
     */
    @FormUrlEncoded
    @POST("/api/customer/notify-detail")
    @NonNull
    Observable<ApiResponse<NotificationDetailResponse>> getNotificationDetail(@Header("language") @Nullable String language,
                                                                              @Field("notify_id") int nofifyId,
                                                                              @Field("customer_id") @Nullable String customerId);

    /**
     * Posts a single booking_id and parses the reply straight into a TripHistory inside the
     * wrapper.
     */
    @FormUrlEncoded
    @POST("/api/customer/history/detail")
    @NonNull
    Observable<ApiResponse<TripHistory>> getTripHistoryDetails(@Header("language") @NonNull String language,
                                                               @Field("booking_id") @Nullable String bookingId);

    /**
     * Same single-field form as getTripHistoryDetails but on the delete path; the result is only a
     * marker type.
     */
    @FormUrlEncoded
    @POST("/api/customer/history/delete")
    @NonNull
    Observable<ApiResponse<EmptyMarker>> deleteHistory(@Header("language") @NonNull String language,
                                                       @Field("booking_id") @Nullable String bookingId);

    /**
     * Sends the report id as int text and the free-text other_report alongside it; a null
     * otherReport is left out of the form.
     */
    @FormUrlEncoded
    @POST("/api/customer/history/feedback")
    @NonNull
    Observable<ApiResponse<BlankResult>> feedback(@Header("language") @Nullable String language,
                                                    @Field("customer_id") @Nullable String customerId,
                                                    @Field("booking_id") @Nullable String bookingId,
                                                    @Field("report_id") int reportid,
                                                    @Field("other_report") @Nullable String otherReport);

    /**
     * Shares notify_id and customer_id handling with getNotificationDetail but posts to the delete
     * path.
     */
    @FormUrlEncoded
    @POST("/api/customer/notify-delete")
    @NonNull
    Observable<ApiResponse<EmptyShell>> deleteNotification(@Header("language") @Nullable String language,
                                                           @Field("notify_id") int notifyId,
                                                           @Field("customer_id") @Nullable String customerId);

    /**
     * GET with no parameters besides language, returning whatever trip state the server reports as
     * resumable.
     */
    @GET("/api/customer/resume-trip")
    @NonNull
    Observable<ApiResponse<ResumeTripResponse>> checkResume(@Header("language") @NonNull String language);

    @FormUrlEncoded
    @POST
    @NonNull
    Observable<ApiResponse<CreateOrderResponse>> createOrderUrl(@Url @NonNull String url,
                                                                @Field("token") @Nullable String token,
                                                                @Field("amount") @Nullable String price);

    /**
     * Sends the invite code under invite_by; a null value is omitted, leaving an empty form.
     */
    @FormUrlEncoded
    @POST("/api/customer/invite/add")
    @NonNull
    Observable<ApiResponse<EmptyHolder>> updateInviteCode(@Header("language") @NonNull String language,
                                                          @Field("invite_by") @Nullable String invite_by);

    /**
     * Promotion code travels as a query value, so Retrofit URL-encodes it; a null code drops the
     * parameter.
     */
    @GET("/api/customer/get-promotion")
    @NonNull
    Observable<ApiResponse<CheckPromotionCodeResponse>> checkPromotionCode(@Header("language") @NonNull String language,
                                                                           @Query("promotion_code") @Nullable String promoCode);

    /**
     * Unlike the customer endpoints this response is not wrapped in ApiResponse, so the body is
     * parsed directly into SearchPlaceResponse; the API key, location, radius, component filter
     * and language are all query parameters, and the radius int is sent as its decimal text.
     */
    @GET("/maps/api/place/autocomplete/json")
    @NonNull
    Observable<SearchPlaceResponse> searchPlace(@Query("location") @NonNull String mLatlng,
                                                @Query("radius") int radius,
                                                @Query("key") @NonNull String api_key,
                                                @Query("input") @NonNull String mQuery,
                                                @Query("components") @NonNull String component,
                                                @Query("language") @NonNull String languageF);

    /**
     * Returns a Call that resolves a place id to coordinates; callers run it themselves, and the
     * key is sent in the query string.
     */
    @GET("/maps/api/place/details/json")
    @NonNull
    Call<LatLngRevertFromPlaceId> getLatLng(@Query("placeid") @NonNull String placeId,
                                            @Query("key") @NonNull String api_key);

    /**
     * Observable that lists nearby places for a location string and ranking mode, again parsed
     * without the ApiResponse wrapper.
     */
    @GET("/maps/api/place/nearbysearch/json")
    @NonNull
    Observable<AllPlacesNearResponse> getVicinityPlaces(@Query("location") @NonNull String mLatlng,
                                                        @Query("rankby") @NonNull String rank,
                                                        @Query("key") @NonNull String api_key);

    /**
     * GET with two nullable query values; a null page leaves out paging, so the request differs
     * only by booking id.
     */
    @GET("/api/customer/chat")
    @NonNull
    Observable<ApiResponse<ListResponse>> getListChatMessages(@Header("language") @NonNull String language,
                                                              @Query("booking_id") @Nullable String bookingId,
                                                              @Query("page") @Nullable Integer page);

    /**
     * This path has no leading slash, so Retrofit resolves it relative to the base URL's path,
     * while the slash-prefixed paths elsewhere resolve from the host root; both give the same URL
     * only when the base URL has no path. The form field name is bookingId here, not booking_id.
     */
    @FormUrlEncoded
    @POST("api/customer/switchboard/call")
    @NonNull
    Observable<ApiResponse<EmptyPlaceholderB>> callSwitchboard(@Header("language") @NonNull String language,
                                                               @Field("bookingId") @Nullable String bookingId);

    /**
     * GET with only the language header, returning news data.
     */
    @GET("/api/customer/news")
    @NonNull
    Observable<ApiResponse<NewsResponse>> getNewsAppLaunch(@Header("language") @NonNull String language);

    /**
     * Returns a Call with a raw GeoCodingResponse; the latlng string is placed in the query as
     * given, so its format is set by the caller.
     */
    @GET("/maps/api/geocode/json")
    @NonNull
    Call<GeoCodingResponse> getAddressName(@Query("latlng") @NonNull String mLatlng,
                                           @Query("key") @NonNull String api_key);

    /**
     * Every direction option is a non-null query string, so even waypoints, sensor and
     * alternatives must be supplied; Retrofit encodes each value, and the result is a Call the
     * caller executes to get a raw DirectionResponse.
     */
    @GET("/maps/api/directions/json")
    @NonNull
    Call<DirectionResponse> getGoogleMapDirection(@Query("origin") @NonNull String origin,
                                                  @Query("destination") @NonNull String destination,
                                                  @Query("waypoints") @NonNull String waypoints,
                                                  @Query("sensor") @NonNull String sensor,
                                                  @Query("units") @NonNull String units,
                                                  @Query("alternatives") @NonNull String alternatives,
                                                  @Query("mode") @NonNull String mode);
}
