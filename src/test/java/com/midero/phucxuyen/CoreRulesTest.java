/*
 * Robolectric tests that pin down the rules of the core helpers: phone and password checks, number
 * and currency formatting, favourite trips and stored places in SQLite, fares worked out from a
 * service's price steps, and how server error codes turn into callback calls and main-screen
 * actions. Each test builds its own input and reads the result back through the same classes. The
 * fare test must put a price list and a rate map on the application singleton before calling
 * fare(). The error-code test has a presenter receiving posts from the default EventBus, so it
 * unregisters it in finally to keep later posts from reaching it.
 */
package com.midero.phucxuyen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.CursorIndexOutOfBoundsException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.midero.phucxuyen.apihelper.BaseCallback;
import com.midero.phucxuyen.apihelper.model.AllPlaceResponse;
import com.midero.phucxuyen.apihelper.model.FavouriteTripSQLite;
import com.midero.phucxuyen.apihelper.model.GetServiceResponse;
import com.midero.phucxuyen.apihelper.model.PriceRateResponse;
import com.midero.phucxuyen.database.LocalDatabaseHelper;
import com.midero.phucxuyen.event.EventCancelTripFailure;
import com.midero.phucxuyen.model.ApiResponse;
import com.midero.phucxuyen.screen.mainactivity.MainPresenter;
import com.midero.phucxuyen.screen.mainactivity.MainView;
import com.midero.phucxuyen.utils.PriceUtil;
import com.midero.phucxuyen.utils.StringFormatter;
import com.midero.phucxuyen.utils.Utils;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import okhttp3.ResponseBody;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Response;

/** The rules the jobs rest on in the core packages (utils, database). */
@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {

    @Test
    public void phoneNumberAndPasswordChecks() {
        // Nine digits pass, and so do ten with a leading zero; five or twelve digits, letters or
        // null fail.
        assertTrue(Utils.Companion.isValidPhoneNumber("912345678"));
        assertTrue(Utils.Companion.isValidPhoneNumber("0912345678"));
        assertFalse("too short", Utils.Companion.isValidPhoneNumber("91234"));
        assertFalse("too long", Utils.Companion.isValidPhoneNumber("091234567890"));
        assertFalse("not a number", Utils.Companion.isValidPhoneNumber("91234abcd"));
        assertFalse(Utils.Companion.isValidPhoneNumber(null));
        // Six characters is the shortest length that passes; five fails.
        assertTrue(Utils.Companion.isValidPasswordLength("123456"));
        assertFalse(Utils.Companion.isValidPasswordLength("12345"));
    }

    @Test
    public void moneyAndNumberFormatting() {
        // formatCurrency groups thousands with commas and adds the currency after a space.
        // formatTotalPrice drops the dot separators and the currency text, so "120.000 VND"
        // becomes "120000". formatDecimal keeps one decimal, so 2.46 becomes 2.5, and a whole
        // number loses its ".0".
        StringFormatter f = StringFormatter.INSTANCE;
        assertEquals("25,000 VND", f.formatCurrency(25000, "VND"));
        assertEquals("0", f.formatThousands(0));
        assertEquals("120000", f.formatTotalPrice("120.000 VND"));
        assertEquals("2.5", f.formatDecimal(2.46f));
        assertEquals("2", f.formatDecimal(2.0f));
        assertEquals("1,500", f.formatNumberString("1500", "#,###"));
        assertEquals("not a number reads as 0", "0", f.formatNumberString("abc", "#,###"));
        assertEquals("a long non-number keeps its first 9 characters", "123456789", f.formatNumberString("123456789abc", "#,###"));
        // The bare host gets the https scheme, port 443 and a trailing slash.
        assertEquals("https://app.example:443/", f.buildHttpsUrl("app.example"));
    }

    @Test
    public void favouriteTripsAreKeptInSqlite() {
        // Robolectric gives each test a fresh application, so this database starts empty.
        LocalDatabaseHelper db = new LocalDatabaseHelper(RuntimeEnvironment.getApplication());
        // The id is 0 here; the map read back is keyed by the other six fields joined with no
        // separator, so "2"+"Bike"+"Home"+"Lake"+"21.0 105.8"+"21.2 105.7" is the key used below.
        db.addFavouriteTrip(new FavouriteTripSQLite(0, "1", "Car", "Home", "Office", "21.0 105.8", "21.1 105.9"));
        db.addFavouriteTrip(new FavouriteTripSQLite(0, "2", "Bike", "Home", "Lake", "21.0 105.8", "21.2 105.7"));
        // the same trip saved again collapses into one entry
        db.addFavouriteTrip(new FavouriteTripSQLite(0, "1", "Car", "Home", "Office", "21.0 105.8", "21.1 105.9"));
        // With that key the repeated trip maps to the same entry, which is why the size is 2 and
        // not 3.
        HashMap<String, FavouriteTripSQLite> trips = db.getAllFavouriteTrips();
        assertEquals(2, trips.size());

        FavouriteTripSQLite bike = trips.get("2BikeHomeLake21.0 105.821.2 105.7");
        // The update carries the id read back from the store, and the swapped stops give the entry
        // a new key.
        db.updateFavouriteSQLite(new FavouriteTripSQLite(bike.getId(), "2", "Bike", "Lake", "Home", "21.2 105.7", "21.0 105.8"));
        assertTrue(db.getAllFavouriteTrips().containsKey("2BikeLakeHome21.2 105.721.0 105.8"));

        db.deleteFavouriteSQLite(bike);
        assertEquals(1, db.getAllFavouriteTrips().size());
    }

    @Test
    public void storedPlacesAreOneRowThatIsReplaced() {
        LocalDatabaseHelper db = new LocalDatabaseHelper(RuntimeEnvironment.getApplication());
        // Reading from an empty store throws rather than returning null or an empty result, and
        // the test depends on that.
        try {
            db.getAllPlaces();
            throw new AssertionError("an empty store has no places to read");
        } catch (CursorIndexOutOfBoundsException expected) {
            // as the helper documents
        }
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // After store, clear and store again, only the second response is read back, so no old row
        // is left behind.
        db.storeAllPlaces(gson.fromJson("{\"favorite\":[{\"id\":1,\"geocode\":\"Old place\"}]}", AllPlaceResponse.class));
        db.clearAllPlaces();
        db.storeAllPlaces(gson.fromJson("{\"favorite\":[{\"id\":2,\"geocode\":\"Hoan Kiem Lake\"}]}", AllPlaceResponse.class));
        assertEquals("{\"favorite\":[{\"id\":2,\"geocode\":\"Hoan Kiem Lake\"}]}", gson.toJson(db.getAllPlaces()));
    }

    /** The fare of a distance (PriceUtil, as the map's service list works it out). */
    private static String fare(int serviceId, int type, float km) {
        // Only id, type and weight come from JSON. calculatePrice writes the price back onto the
        // service, which is "" or null when no fare applies.
        GetServiceResponse.Services service = new Gson().fromJson("{\"id\":" + serviceId + ",\"type\":" + type + ",\"weight\":1.5}",
                GetServiceResponse.Services.class);
        service.setDistance(km);
        PriceUtil.companion.calculatePrice(service);
        return service.getPrice();
    }

    @Test
    public void faresFollowThePriceStepsSurchargeAndRate() {
        // The fare is worked out from the price list and the rate map held by this singleton, so
        // both must be set before fare() is called.
        MideroApplication application = MideroApplication.Companion.getInstance();
        Gson gson = new Gson();
        // For price 1, "25 9000" sets 9000 a km past 25 km. The second case traces as 20000 + 23 x
        // 10000 + 5 x 9000 = 295000, plus 1.5 x 5000 = 302500, times rate 2 = 605000.
        application.setServiceResponse(gson.fromJson("{\"prices\":["
                + "{\"id\":1,\"base_price\":20000,\"min_distance\":2.0,\"price_per_km\":10000,\"price_over\":[\"25 9000\",\"50 8000\"],\"surcharge\":5000},"
                + "{\"id\":2,\"base_price\":250000,\"min_distance\":150.0,\"price_per_km\":2000,\"price_over\":[],\"surcharge\":10000}]}",
                GetServiceResponse.class));
        HashMap<String, PriceRateResponse.RatePrice> rates = new HashMap<>();
        for (PriceRateResponse.RatePrice rate : gson.fromJson("{\"rate_prices\":[{\"service_id\":1,\"price_id\":1,\"rate_price\":2},"
                + "{\"service_id\":2,\"price_id\":2,\"rate_price\":3}]}", PriceRateResponse.class).getRatePrices()) {
            // Rates are keyed by the service id as a string.
            rates.put("" + rate.getServiceId(), rate);
        }
        application.setRatePriceMap(rates);
        // A distance of 0 means no route yet, and the price is left as "".
        assertEquals("no route yet: no fare", "", fare(1, 1, 0f));
        // within the first step: (20000 + 8.5 x 10000 + weight 1.5 x 5000) x rate 2, up to 1000
        assertEquals("225000", fare(1, 1, 10.5f));
        // in the second step: 20000 + 23 x 10000 + 5 x 9000, then surcharge and rate
        assertEquals("605000", fare(1, 1, 30f));
        // no steps: the base, then 2000 a km past 150 km, down to 1000; neither surcharge nor rate
        assertEquals("270000", fare(2, 1, 160.25f));
        // The last case works out as 250000 + 10.25 x 2000 = 270500, rounded down to 270000.
        assertEquals("only type 1 is priced by distance", null, fare(1, 2, 10.5f));
    }

    @Test
    public void serverErrorCodesAreActedOn() {
        // a reply's error code is passed on; an unreadable reply, or none at all, is requestFailedCode (-1)
        List<String> seen = new ArrayList<>();
        // Every outcome ends with onFinished, which is why "end" follows each entry in the
        // expected list.
        BaseCallback<String> callback = new BaseCallback<String>() {
            public void onSuccess(String data) { seen.add("ok " + data); }
            public void onError(int code, String message) { seen.add(code + " " + message); }
            public void onFinished() { seen.add("end"); }
        };
        Gson gson = new Gson();
        java.lang.reflect.Type type = new TypeToken<ApiResponse<String>>() { }.getType();
        // success 1 goes to onSuccess with the data. success 0 goes to onError with error_code and
        // message.
        callback.onResponse(null, Response.success(gson.fromJson("{\"success\":1,\"data\":\"x\"}", type)));
        callback.onResponse(null, Response.success(gson.fromJson("{\"success\":0,\"error_code\":100,\"message\":\"expired\"}", type)));
        // An HTTP error reply gives code -1 with the message "Response.error()", and a transport
        // failure gives -1 with the exception's message.
        callback.onResponse(null, Response.error(502, ResponseBody.create(null, "")));
        callback.onFailure(null, new IOException("offline"));
        assertEquals(Arrays.asList("ok x", "end", "100 expired", "end", "-1 Response.error()", "end", "-1 offline", "end"), seen);

        // the codes the main screen gets from the payment socket: sign in again, sign out, or say why
        List<String> asked = new ArrayList<>();
        // A dynamic proxy records each MainView call as its method name plus its arguments and
        // returns null.
        MainView view = (MainView) Proxy.newProxyInstance(MainView.class.getClassLoader(), new Class<?>[] {MainView.class},
                (proxy, method, args) -> {
                    asked.add(method.getName() + (args == null ? "" : Arrays.asList(args)));
                    return null;
                });
        MainPresenter presenter = new MainPresenter(view);
        try {
            // In order: "101 Please sign in" leads to transToStartActivity, "Error 140" to
            // reLogin, "Error 100" to transToStartActivity, and code 160 with a message to
            // displayServerBusy with that message. Code 160 with an empty message and code 170
            // lead to no call at all.
            for (EventCancelTripFailure event : Arrays.asList(new EventCancelTripFailure(0, "101 Please sign in"),
                    new EventCancelTripFailure(0, "Error 140"), new EventCancelTripFailure(0, "Error 100"),
                    new EventCancelTripFailure(160, "Payment failed"), new EventCancelTripFailure(160, ""), new EventCancelTripFailure(170, "No"))) {
                EventBus.getDefault().post(event);
            }
        } finally {
            EventBus.getDefault().unregister(presenter);
        }
        assertEquals(Arrays.asList("transToStartActivity", "reLogin", "transToStartActivity", "displayServerBusy[Payment failed]"), asked);
    }
}
