/*
 * Drives the place screens of the signed-in app against the stub server: place search with its
 * saved and nearby lists, setting home, starring and removing favourite places, and saving,
 * rebooking and removing a favourite trip. PlaceSteps signs in and opens each screen, and its
 * inOrder checks that texts appear on screen in the given order. Tests check both the screen and
 * the server's account state and request log; some stop the server on purpose to show the failure
 * messages, then start it again on the same port.
 */
package com.midero.phucxuyen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.midero.phucxuyen.screen.map.MapFragment;
import com.midero.phucxuyen.searchplace.FragmentSearchPlace;
import com.midero.phucxuyen.testing.AppDriver;
import com.midero.phucxuyen.testing.PlaceSteps;
import com.midero.phucxuyen.utils.DataManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubserver.State;

/** Search a place, home and work, favourite places, favourite trips. */
@RunWith(RobolectricTestRunner.class)
public class PlacesTest {
    private AppDriver app;
    private PlaceSteps steps;

    @Before
    public void start() {
        app = new AppDriver();
        steps = new PlaceSteps(app);
    }

    @After
    public void stop() {
        app.stop();
    }

    private String place(String id) {
        // Turns a seeded place id into the text the screens show for it, so tests compare against
        // the same label the server gives.
        return steps.place(id);
    }

    @Test
    public void searchAPlaceAndChooseItForTheMap() {
        MapFragment map = steps.toMap();
        steps.openSearch(map, 1);
        // saved places: home, work, the favourites, then the recent ones, newest first
        app.waitForText(place("hn-001"));
        // The visible texts go first as the assertion message, so a failure shows what the screen
        // held. The expected order puts home and work before the Favourites header, then the
        // favourite and the recent places.
        assertTrue(app.visibleTexts(), steps.inOrder(place("hn-014"), place("hn-011"), "Favourites", place("hn-006"), place("hn-005"), place("hn-001")));

        app.type(R.id.edtQuery, "Nha hat");
        steps.choose(place("hn-004"));
        app.waitForFragment(MapFragment.class);
        app.waitForText(place("hn-004"));
        // Choosing a suggestion makes the app look up the place's details by its id before placing
        // it on the map.
        assertEquals("hn-004", steps.waitForRequest("/place/details/json").params.get("placeid"));
    }

    @Test
    public void pickupOffersNearbyPlaces() {
        MapFragment map = steps.toMap();
        // Index 0 opens the pickup field, which alone asks for nearby places.
        steps.openSearch(map, 0);
        State.Seen nearby = steps.waitForRequest("/place/nearbysearch/json");
        // The nearby search is centred on the driver's Hanoi position, sent as "lat, lng".
        assertEquals(AppDriver.HANOI_LAT + ", " + AppDriver.HANOI_LNG, nearby.params.get("location"));
        // the nearest first, after the saved places
        app.waitForText(place("hn-008"));
        assertTrue(app.visibleTexts(), steps.inOrder("Favourites", place("hn-006"), place("hn-001"), place("hn-004"), place("hn-008")));
        steps.choose(place("hn-008"));
        app.waitForFragment(MapFragment.class);
        app.waitForText(place("hn-008"));
    }

    @Test
    public void homeIsSetFromTheFavourites() {
        steps.toMap();
        steps.openFavourites();
        // The row of hn-014 is the home row; editing it opens the home-or-work search that
        // replaces it.
        steps.tapRow(place("hn-014"));
        app.click(R.id.btnEditOptionDialog);
        app.type(R.id.edtKeySearchPlaceHomeOrWork, "Times City");
        steps.tapRow(place("hn-013"));
        State.Seen add = steps.waitForRequest("/place/add");
        // The home place is added with type 1.
        assertEquals("1", add.params.get("type"));
        // Waits for the home-or-work screen to close and the row to switch from the old home to
        // the new one, so the assertion below reads settled state.
        app.waitUntil("home row shows it", () -> app.fragment(com.midero.phucxuyen.searchplace2.FragmentSearchPlaceHomeOrWork.class) == null
                && app.visibleTexts().contains(place("hn-013")) && !app.visibleTexts().contains(place("hn-014")));
        assertEquals("hn-013", steps.account().home.placeId);
    }

    @Test
    public void favouriteStarredInSearchIsListedThenRemoved() throws Exception {
        MapFragment map = steps.toMap();
        steps.openSearch(map, 1);
        app.type(R.id.edtQuery, "Nha hat");
        steps.clickInRow(place("hn-004"), R.id.imgStarItemSearchPlace);
        // The account starts with one favourite, so two means the star reached the server.
        app.waitUntil("saved as favourite", () -> steps.account().favorites.size() == 2);
        app.current().onBackPressed();
        app.waitForFragment(MapFragment.class);

        steps.openFavourites();
        steps.tapRow(place("hn-004"));
        app.clickText("Delete");
        // Deleting a favourite place is sent with type 3.
        assertEquals("3", steps.waitForRequest("/place/remove").params.get("type"));
        app.waitUntil("row gone", () -> !app.visibleTexts().contains(place("hn-004")));
        assertEquals(1, steps.account().favorites.size());

        // places the server does not give: the screen tells the failure
        app.current().onBackPressed();
        app.waitForFragment(MapFragment.class);
        int port = app.server.port();
        // With the server down, loading favourites fails and the screen shows the error_100 text.
        app.server.stop();
        steps.openFavourites();
        app.waitForText(app.current().getString(R.string.error_100));
        // Restarts on the port the app already points at, so the server is up again when stop
        // runs.
        app.server.start(port);
    }

    @Test
    public void favouriteTripSavedFromHistoryIsBookedAgainThenRemoved() {
        MapFragment map = steps.toMap();
        steps.openHistory();
        app.waitUntil("history rows", () -> app.visibleTexts().contains(place("hn-005")));
        // Starring a history row saves that trip as a favourite.
        steps.clickInRow(place("hn-005"), R.id.imgStarItemTripHistory);
        app.current().onBackPressed();
        app.waitForFragment(MapFragment.class);

        steps.openFavourites();
        app.clickText("Trips");
        // the trip's row: its service, start and end
        app.waitUntil("trip listed", () -> steps.inOrder("Xe 4 chỗ", place("hn-005"), place("hn-001")));
        // Tapping the trip row books it again: the map fills its stations from the trip's start
        // and end.
        app.clickText("Xe 4 chỗ");
        app.waitForFragment(MapFragment.class);
        app.waitUntil("stations of the trip", () -> steps.inOrder(place("hn-005"), place("hn-001")));
        assertEquals(place("hn-005"), map.getArrStations().get(0).getAddress());

        steps.openFavourites();
        app.clickText("Trips");
        steps.clickInRow("Xe 4 chỗ", R.id.imgDeleteItemFavouriteTrip);
        assertFalse(app.visibleTexts().contains("Xe 4 chỗ"));
        // Deleting only hides the row at first; the trip leaves the phone's own storage once the
        // undo offer is gone, so the test polls DataManager rather than the server.
        app.waitUntil("removed from the phone once the undo is gone",
                () -> DataManager.companion.getInstance(app.current()).getAllFavouriteTrips().isEmpty());
    }

    @Test
    public void queryRules() {
        MapFragment map = steps.toMap();
        steps.openSearch(map, 1);
        app.waitForText(place("hn-001"));
        // three letters search nothing; more do, once typing stops
        app.type(R.id.edtQuery, "Nha");
        app.type(R.id.edtQuery, "Nha hat");
        app.waitForText(place("hn-004"));
        assertFalse(app.visibleTexts().contains(place("hn-006")));
        // Counts every autocomplete request the server has logged so far.
        long searches = app.server.state().requests().stream().filter(r -> r.path.endsWith("/autocomplete/json")).count();
        assertEquals(1, searches);
        // an emptied query shows the saved places again
        app.click(R.id.imgClearQuery);
        app.waitUntil("saved places", () -> steps.inOrder(place("hn-014"), place("hn-011"), "Favourites", place("hn-006"), place("hn-005"), place("hn-001")));
        assertFalse(app.visibleTexts().contains(place("hn-004")));
        // no result: the list stays, a notice shows, nothing is chosen
        app.type(R.id.edtQuery, "Xyzxyz");
        app.waitUntil("searched", () -> "Xyzxyz".equals(steps.waitForRequest("/autocomplete/json").params.get("input")));
        app.waitForText(app.current().getString(R.string.error_100));
        assertTrue(steps.inOrder("Favourites", place("hn-006"), place("hn-005"), place("hn-001")));
        assertTrue(app.fragment(FragmentSearchPlace.class) != null);
    }

    @Test
    public void starRules() throws Exception {
        // With home cleared, work's row comes first and the favourites follow right under it.
        steps.account().home = null; // only work is set: favourites start right under it
        MapFragment map = steps.toMap();
        steps.openSearch(map, 1);
        // a starred recent place goes first among the favourites
        steps.clickInRow(place("hn-001"), R.id.imgStarItemSearchPlace);
        app.waitUntil("saved", () -> steps.account().favorites.size() == 2);
        app.waitUntil("listed", () -> steps.inOrder(place("hn-011"), "Favourites", place("hn-001"), place("hn-006"), place("hn-005")));
        // a place starred again stays one favourite
        app.type(R.id.edtQuery, "Noi Bai");
        // The Favourites header leaves the screen once search results replace the saved list.
        app.waitUntil("results", () -> !app.visibleTexts().contains("[Favourites]"));
        steps.clickInRow(place("hn-006"), R.id.imgStarItemSearchPlace);
        steps.waitForRequest("/place/add");
        // The second star does send a second add, yet the account's favourites stay at two, so the
        // server keeps one entry per place.
        app.waitUntil("saved again", () -> app.server.state().requests().stream().filter(r -> r.path.endsWith("/place/add")).count() == 2);
        assertEquals(2, steps.account().favorites.size());
        app.click(R.id.imgClearQuery);
        app.waitUntil("saved places, each once", () -> steps.inOrder("Favourites", place("hn-006"), place("hn-001"), place("hn-005"))
                && app.visibleTexts().split(place("hn-001")).length == 2);
        // a removal the server does not answer is told, and the favourite stays
        int port = app.server.port();
        app.server.stop();
        // With the server down, unstarring fails; the error is shown and the favourite stays
        // listed.
        steps.clickInRow(place("hn-006"), R.id.imgStarItemSearchPlace);
        app.waitUntil("the failure told", () -> app.visibleTexts().contains("Failed to connect"));
        assertTrue(steps.inOrder("Favourites", place("hn-006")));
        app.server.start(port);
        // a favourite unstarred is removed
        steps.clickInRow(place("hn-006"), R.id.imgStarItemSearchPlace);
        app.waitUntil("removed", () -> steps.account().favorites.size() == 1);
        app.waitUntil("unlisted", () -> !app.visibleTexts().contains(place("hn-006")));
    }

    @Test
    public void removingTheLastPlaces() {
        steps.toMap();
        steps.openFavourites();
        // The favourites screen lists the favourite, the recent places and home; deleting these
        // four empties all three on the server.
        for (String id : new String[] {"hn-006", "hn-005", "hn-001", "hn-014"}) {
            steps.tapRow(place(id));
            app.clickText("Delete");
            app.waitUntil(id + " gone", () -> !app.visibleTexts().contains(place(id)));
        }
        // home and work keep their rows, an unset one by its name
        assertTrue(app.visibleTexts(), steps.inOrder("Places", "Trips", "Home", place("hn-011")));
        State.Account a = steps.account();
        assertTrue(a.favorites.isEmpty() && a.recents.isEmpty());
        assertNull(a.home);

        // the places the favourites screen loads are what the search then offers
        app.current().onBackPressed();
        steps.openFavourites();
        app.current().onBackPressed();
        MapFragment map = app.waitForFragment(MapFragment.class);
        steps.openSearch(map, 1);
        app.waitUntil("saved places", () -> steps.inOrder(place("hn-011"), "Favourites"));
        // Neither the removed favourite nor the removed home comes back in the search's saved
        // list.
        assertFalse(app.visibleTexts().contains(place("hn-006")));
        assertFalse(app.visibleTexts().contains(place("hn-014")));
    }
}
