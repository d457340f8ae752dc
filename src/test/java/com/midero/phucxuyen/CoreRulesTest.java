package com.midero.phucxuyen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.CursorIndexOutOfBoundsException;
import com.midero.phucxuyen.apihelper.model.AllPlaceResponse;
import com.midero.phucxuyen.apihelper.model.FavouriteTripSQLite;
import com.midero.phucxuyen.database.LocalDatabaseHelper;
import com.midero.phucxuyen.utils.StringFormatter;
import com.midero.phucxuyen.utils.Utils;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the jobs rest on in the core packages (utils, database). */
@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {

    @Test
    public void phoneNumberAndPasswordChecks() {
        assertTrue(Utils.Companion.isValidPhoneNumber("912345678"));
        assertTrue(Utils.Companion.isValidPhoneNumber("0912345678"));
        assertFalse("too short", Utils.Companion.isValidPhoneNumber("91234"));
        assertFalse("too long", Utils.Companion.isValidPhoneNumber("091234567890"));
        assertFalse("not a number", Utils.Companion.isValidPhoneNumber("91234abcd"));
        assertFalse(Utils.Companion.isValidPhoneNumber(null));
        assertTrue(Utils.Companion.isValidPasswordLength("123456"));
        assertFalse(Utils.Companion.isValidPasswordLength("12345"));
    }

    @Test
    public void moneyAndNumberFormatting() {
        StringFormatter f = StringFormatter.INSTANCE;
        assertEquals("25,000 VND", f.formatCurrency(25000, "VND"));
        assertEquals("0", f.formatThousands(0));
        assertEquals("120000", f.formatTotalPrice("120.000 VND"));
        assertEquals("2.5", f.formatDecimal(2.46f));
        assertEquals("2", f.formatDecimal(2.0f));
        assertEquals("1,500", f.formatNumberString("1500", "#,###"));
        assertEquals("not a number reads as 0", "0", f.formatNumberString("abc", "#,###"));
        assertEquals("a long non-number keeps its first 9 characters", "123456789", f.formatNumberString("123456789abc", "#,###"));
        assertEquals("https://app.example:443/", f.buildHttpsUrl("app.example"));
    }

    @Test
    public void favouriteTripsAreKeptInSqlite() {
        LocalDatabaseHelper db = new LocalDatabaseHelper(RuntimeEnvironment.getApplication());
        db.addFavouriteTrip(new FavouriteTripSQLite(0, "1", "Car", "Home", "Office", "21.0 105.8", "21.1 105.9"));
        db.addFavouriteTrip(new FavouriteTripSQLite(0, "2", "Bike", "Home", "Lake", "21.0 105.8", "21.2 105.7"));
        // the same trip saved again collapses into one entry
        db.addFavouriteTrip(new FavouriteTripSQLite(0, "1", "Car", "Home", "Office", "21.0 105.8", "21.1 105.9"));
        HashMap<String, FavouriteTripSQLite> trips = db.getAllFavouriteTrips();
        assertEquals(2, trips.size());

        FavouriteTripSQLite bike = trips.get("2BikeHomeLake21.0 105.821.2 105.7");
        db.updateFavouriteSQLite(new FavouriteTripSQLite(bike.getId(), "2", "Bike", "Lake", "Home", "21.2 105.7", "21.0 105.8"));
        assertTrue(db.getAllFavouriteTrips().containsKey("2BikeLakeHome21.2 105.721.0 105.8"));

        db.deleteFavouriteSQLite(bike);
        assertEquals(1, db.getAllFavouriteTrips().size());
    }

    @Test
    public void storedPlacesAreOneRowThatIsReplaced() {
        LocalDatabaseHelper db = new LocalDatabaseHelper(RuntimeEnvironment.getApplication());
        try {
            db.getAllPlaces();
            throw new AssertionError("an empty store has no places to read");
        } catch (CursorIndexOutOfBoundsException expected) {
            // as the helper documents
        }
        com.google.gson.Gson gson = new com.google.gson.Gson();
        db.storeAllPlaces(gson.fromJson("{\"favorite\":[{\"id\":1,\"geocode\":\"Old place\"}]}", AllPlaceResponse.class));
        db.clearAllPlaces();
        db.storeAllPlaces(gson.fromJson("{\"favorite\":[{\"id\":2,\"geocode\":\"Hoan Kiem Lake\"}]}", AllPlaceResponse.class));
        assertEquals("{\"favorite\":[{\"id\":2,\"geocode\":\"Hoan Kiem Lake\"}]}", gson.toJson(db.getAllPlaces()));
    }
}
