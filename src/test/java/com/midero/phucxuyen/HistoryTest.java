/*
 * UI tests that drive the app through AppDriver against its stub server. They sign in, open the
 * history from the drawer, page through trips, open a trip's detail with its route, receipt,
 * rating, support call, report, black-listing and deletion, and use the black list screen. Each
 * test gets a fresh driver and server state in start() and stops them in stop(). The server state
 * is both seeded and inspected through st. The helpers open screens, wait for list rows to be laid
 * out, send taps as touch events, count history requests, and read a map's markers or polylines by
 * reflection.
 */
package com.midero.phucxuyen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Polyline;
import com.midero.phucxuyen.apihelper.model.FavouriteTripSQLite;
import com.midero.phucxuyen.blacklist.BlackListFragment;
import com.midero.phucxuyen.history.HistoryFragment;
import com.midero.phucxuyen.receipt.ConfirmFragment;
import com.midero.phucxuyen.screen.mainactivity.MainActivity;
import com.midero.phucxuyen.screen.map.MapFragment;
import com.midero.phucxuyen.testing.AppDriver;
import com.midero.phucxuyen.testing.DrawerSteps;
import com.midero.phucxuyen.tripdetail.TripDetailFragment;
import com.midero.phucxuyen.ui.ratedriver.RateDriverFragment;
import com.midero.phucxuyen.utils.DataManager;
import java.lang.reflect.Field;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import stubserver.State;

/** Trip history, trip detail and the black list of the seed account. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    private AppDriver app;
    /**
     * The stub server's state: tests change it to seed data and read it to see what the app sent.
     */
    private State st;

    @Before
    public void start() {
        // A test before this one may end with the map's animations running: they must not end on this test's looper.
        com.nineoldandroids.animation.ValueAnimator.clearAllAnimations();
        app = new AppDriver();
        st = app.server.state();
    }

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void historyLoadsMoreAtTheEndUntilTheLastPageAndStarsATrip() {
        for (int i = 0; i < 11; i++) { // 14 trips: a page of 10, a page of 4, then an empty page
            // Each new trip copies the stops of the seed trip PX190501001 and is paid in cash. It
            // is then assigned, started, finished and rated, which adds 11 trips to the seed
            // account's 3.
            State.Trip t = st.newTrip(AppDriver.PHONE, 1, st.trip("PX190501001").stops, State.PAY_CASH, null, null);
            st.assignDriver(t.bookingId, "D001");
            st.startTrip(t.bookingId);
            st.finishTrip(t.bookingId).rate = 5f;
        }
        RecyclerView list = openHistory();
        app.waitUntil("first page", () -> list.getAdapter().getItemCount() == 10);
        // Only one history request has gone out after the first page.
        assertEquals(1, historyPages());
        // Scrolling far past the end asks for the next page.
        list.scrollBy(0, 100000);
        app.waitUntil("second page", () -> list.getAdapter().getItemCount() == 14);
        list.scrollBy(0, 100000);
        app.waitUntil("the empty page", () -> historyPages() == 3);
        // Scrolling up and back down reaches the end again, and this must not send a fourth
        // request after the empty page.
        list.scrollBy(0, -300);
        list.scrollBy(0, 100000);
        app.idle();
        assertEquals(14, list.getAdapter().getItemCount());
        assertEquals("no page past the last", 3, historyPages());

        // Starring the last row saves the trip as a favourite in local SQLite, read back here
        // through DataManager.
        row(list, 13).findViewById(R.id.imgStarItemTripHistory).performClick();
        List<FavouriteTripSQLite> kept = new java.util.ArrayList<>(new DataManager(app.current()).getAllFavouriteTrips().values());
        assertEquals(1, kept.size());
        assertTrue(kept.get(0).toString(), kept.get(0).toString().contains("Ga Hà Nội"));
    }

    @Test
    public void aTripOfTwoStopsShowsItsRouteLine() {
        RecyclerView list = openHistory();
        app.waitUntil("the trips", () -> list.getAdapter().getItemCount() >= 3);
        // Row 2 is the seed trip PX190501001, whose route has two points.
        row(list, 2).findViewById(R.id.linearItemTripHistory).performClick();
        TripDetailFragment detail = app.waitForFragment(TripDetailFragment.class);
        app.waitForText("PX190501001");
        GoogleMap map = TripDetailFragment.getMapManager(detail).getMMap();
        // The route is drawn after the detail loads, so the test waits for it.
        app.waitUntil("route drawn", () -> !this.<Polyline>onMap(map, "polylines").isEmpty());
        assertEquals(2, this.<Polyline>onMap(map, "polylines").get(0).getPoints().size());
    }

    @Test
    public void tripDetailShowsRouteAndFareReportsBlackListsAndDeletes() throws Exception {
        RecyclerView list = openHistory();
        // The history is loaded once this fare text shows.
        app.waitForText("42,000 VND");
        row(list, 1).findViewById(R.id.linearItemTripHistory).performClick();
        TripDetailFragment detail = app.waitForFragment(TripDetailFragment.class);
        app.waitForText("PX190612002");
        // visibleTexts wraps each text in brackets, so the check matches the whole text and not
        // just part of it.
        assertTrue(app.visibleTexts(), app.visibleTexts().contains("[42,000 VND]"));
        GoogleMap map = TripDetailFragment.getMapManager(detail).getMMap();
        app.waitUntil("route drawn", () -> !this.<Polyline>onMap(map, "polylines").isEmpty());
        // This trip has three points on its route and a marker for each.
        assertEquals(3, this.<Polyline>onMap(map, "polylines").get(0).getPoints().size());
        assertEquals(3, onMap(map, "markers").size());

        app.click(R.id.tvDetailsReceiptTripDetails);
        app.waitForFragment(ConfirmFragment.class);
        app.current().onBackPressed();
        app.waitForFragment(TripDetailFragment.class);

        // A touch down and up on the detail's rating bar opens the rating screen rather than
        // setting stars.
        View bar = app.view(R.id.ratingBarTripDetail);
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        app.waitForFragment(RateDriverFragment.class);
        app.current().onBackPressed();
        app.waitForFragment(TripDetailFragment.class);

        // a rating that can't reach the server is told as not sent
        app.view(R.id.ratingBarTripDetail).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        app.view(R.id.ratingBarTripDetail).dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        app.waitForFragment(RateDriverFragment.class);
        View stars = app.view(R.id.ratingBarRateDriver);
        // A touch at 70% of the width gives a rating above zero, so the submit is not refused for
        // missing stars.
        float x = stars.getWidth() * 0.7f;
        stars.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
        stars.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, 5, 0));
        // The server is stopped so the rating can't be sent, then restarted on the same port so
        // later requests still reach it.
        int port = app.server.port();
        app.server.stop();
        app.click(R.id.btnSubmitRateDriver);
        app.waitForText(app.current().getString(R.string.rate_faild));
        app.server.start(port);

        Activity main = app.current();
        app.click(R.id.tvSupportTripDetail);
        // A dial intent is only started and nothing follows it, so the intent is read from the
        // activity's shadow.
        Intent dial = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02437000002", dial.getDataString());

        app.click(R.id.tvReportAnIssue);
        app.type(R.id.edtInputInputDialog, "Xe bẩn");
        app.click(R.id.btnConfirmInputDialog);
        app.waitUntil("report sent", () -> "Xe bẩn".equals(st.trip("PX190612002").report));

        // The trip's driver is D004. Once black-listed, the button hides.
        app.click(R.id.btnAddToBlacklistTripDetail);
        app.waitUntil("driver black-listed", () -> st.account(AppDriver.PHONE).blackList.size() == 1);
        assertEquals("D004", st.account(AppDriver.PHONE).blackList.get(0).driverId);
        app.waitUntil("button hidden", () -> app.view(R.id.btnAddToBlacklistTripDetail).getVisibility() == View.GONE);

        // Deleting goes back to the history, and the deleted trip's row leaves the list.
        delete(detail);
        app.waitUntil("trip deleted", () -> st.trip("PX190612002").deleted);
        app.waitForFragment(HistoryFragment.class);
        app.waitUntil("row gone", () -> list.getAdapter().getItemCount() == 2 && !app.visibleTexts().contains("42,000 VND"));

        // the driver black-listed from the trip's detail is taken off the black list again; then
        // the row that moved up in its place removes its own driver
        for (String id : new String[] {"D001", "D002"}) {
            State.BlackItem b = new State.BlackItem();
            b.driverId = id;
            b.driverName = st.driver(id).fullName;
            st.account(AppDriver.PHONE).blackList.add(b);
        }
        app.current().onBackPressed();
        app.waitForFragment(MapFragment.class);
        openBlackList();
        app.waitForText("Driver: " + st.driver("D004").fullName);
        // Row 0 is D004 before the two added drivers, so the first removal takes D004 off.
        row((RecyclerView) app.view(R.id.recyclerViewBlackList), 0).findViewById(R.id.btnRemoveItemBlackList).performClick();
        app.clickText(app.current().getString(R.string.confirm));
        app.waitUntil("removed", () -> st.account(AppDriver.PHONE).blackList.size() == 2);
        // The test waits for the rows to settle so that position 0 holds the row that moved up,
        // D001, and not the removed one.
        app.waitUntil("the rows moved up", () -> !((RecyclerView) app.view(R.id.recyclerViewBlackList)).isAnimating());
        row((RecyclerView) app.view(R.id.recyclerViewBlackList), 0).findViewById(R.id.btnRemoveItemBlackList).performClick();
        app.clickText(app.current().getString(R.string.confirm));
        app.waitUntil("removed", () -> st.account(AppDriver.PHONE).blackList.size() == 1);
        // Only D002 is left, so each removal took the row that was on top.
        assertEquals("D002", st.account(AppDriver.PHONE).blackList.get(0).driverId);
    }

    /** Deleting the only trip leaves the empty history; an empty black list shows its empty text. */
    @Test
    public void lastTripDeletedAndEmptyBlackList() {
        // With the other two seed trips marked deleted, the history holds only PX190501001, at
        // 20,000 VND.
        st.trip("PX190612002").deleted = true;
        st.trip("PX190620003").deleted = true;
        RecyclerView list = openHistory();
        app.waitForText("20,000 VND");
        row(list, 0).findViewById(R.id.linearItemTripHistory).performClick();
        TripDetailFragment detail = app.waitForFragment(TripDetailFragment.class);
        app.waitForText("PX190501001");
        delete(detail);
        app.waitForFragment(HistoryFragment.class);
        app.waitUntil("empty history", () -> app.view(R.id.tvEmptyHistory).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(st.trip("PX190501001").deleted);

        app.current().onBackPressed();
        app.waitForFragment(MapFragment.class);
        openBlackList();
        app.waitUntil("empty black list", () -> app.view(R.id.tvEmptyBlacklist).getVisibility() == View.VISIBLE);
        // An empty black list sets no adapter at all.
        assertNull(((RecyclerView) app.view(R.id.recyclerViewBlackList)).getAdapter());
    }

    // ---- steps

    /** Signs in, closes the news, and picks "History" in the drawer. */
    private RecyclerView openHistory() {
        // A news dialog shows after sign-in and must be closed before the toolbar menu can be
        // tapped.
        app.signIn();
        app.waitUntil("the news", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        app.click(R.id.imgCloseListPickerDialog);
        app.click(R.id.imgMenuToolbarFake);
        RecyclerView drawer = (RecyclerView) app.view(R.id.recyclerviewNavigation);
        String history = app.current().getString(R.string.history);
        int position = 0;
        // The drawer's order isn't fixed here, so the loop walks the rows until one's title
        // matches the history label.
        while (!history.equals(titleOf(row(drawer, position)))) {
            position++;
        }
        // The row is tapped with touch events, since the drawer reacts to taps and not to
        // performClick.
        tap(row(drawer, position));
        app.waitForFragment(HistoryFragment.class);
        return (RecyclerView) app.view(R.id.recyclerViewHistory);
    }

    /** From the drawer of the map. */
    private void openBlackList() {
        // The test signs in only when the map isn't already showing.
        if (app.fragment(MapFragment.class) == null) {
            app.signIn();
            app.waitUntil("the map", () -> app.fragment(MapFragment.class) != null);
        }
        new DrawerSteps(app).open((MainActivity) app.current(), app.current().getString(R.string.blacklist));
        app.waitForFragment(BlackListFragment.class);
    }

    /** The toolbar's menu item "Delete", as a tap on it in the menu gives it. */
    private void delete(TripDetailFragment detail) {
        ((Toolbar) detail.getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_delete_history, 0);
        // The app is idled so the delete request and the screen change run before the caller
        // checks.
        app.idle();
    }

    private View row(RecyclerView list, int position) {
        // findViewByPosition returns null until the row is laid out, so the helper waits for it
        // first.
        app.waitUntil("row " + position, () -> list.getLayoutManager().findViewByPosition(position) != null);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /**
     * Returns the first non-empty text found, searching the view's children depth-first, or "" if
     * there is none.
     */
    private static String titleOf(View v) {
        if (v instanceof TextView) {
            return String.valueOf(((TextView) v).getText());
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            String t = titleOf(((android.view.ViewGroup) v).getChildAt(i));
            if (!t.isEmpty()) {
                return t;
            }
        }
        return "";
    }

    /** A finger's tap on a row of a list (the drawer takes taps, not clicks). */
    private void tap(View row) {
        // Touch coordinates are relative to the list, so the tap lands at the centre of the row
        // within its parent.
        RecyclerView list = (RecyclerView) row.getParent();
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        app.idle();
    }

    private int historyPages() {
        int n = 0;
        for (State.Seen s : st.requests()) {
            // Every request whose path ends in "/history" counts, empty pages included.
            n += s.path.endsWith("/history") ? 1 : 0;
        }
        return n;
    }

    /** What the map stand-in holds (its markers or polylines). */
    @SuppressWarnings("unchecked")
    private <T> List<T> onMap(GoogleMap map, String what) {
        try {
            // Reads the private field named by what ("markers" or "polylines") from the GoogleMap
            // class.
            Field f = GoogleMap.class.getDeclaredField(what);
            f.setAccessible(true);
            return (List<T>) f.get(map);
        } catch (ReflectiveOperationException e) {
            // A missing field is a setup error, so it is rethrown unchecked and fails the test.
            throw new IllegalStateException(e);
        }
    }
}
