/*
 * Drives the signed-in app against the stub server to check the notification list: opening it from
 * the drawer, reading a notice, opening one from a push intent, and swiping a row away with and
 * without undo. Each test builds a fresh AppDriver in start and stops it in stop, and DrawerSteps
 * signs in to the map before anything else. Assertions read both the screen, through the driver's
 * visible texts and view lookups, and the server's recorded state and requests, so a delete counts
 * only once the server has seen it.
 */
package com.midero.phucxuyen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import com.midero.phucxuyen.allnotifications.FragmentAllNotifications;
import com.midero.phucxuyen.notifdetail.FragmentNotificationDetail;
import com.midero.phucxuyen.screen.mainactivity.MainActivity;
import com.midero.phucxuyen.testing.AppDriver;
import com.midero.phucxuyen.testing.DrawerSteps;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import stubserver.State;

/** The notifications, from the drawer and from a push; read, swipe to delete, undo. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    /**
     * Titles of the signed-in account's seeded notices; tests find rows, pick ids and check read
     * state by these exact strings.
     */
    private static final String WELCOME = "Chào mừng bạn", ROUTE = "Mở tuyến Hà Nội - Hạ Long", TOP_UP = "Nạp tiền thành công";
    private AppDriver app;
    private DrawerSteps drawer;

    @Before
    public void start() {
        app = new AppDriver();
        drawer = new DrawerSteps(app);
    }

    @After
    public void stop() {
        app.stop();
    }

    private List<State.Notice> notices() {
        // Returns the server's own list for the signed-in phone, not a copy taken here, so
        // removeIf on it before sign-in changes what the app is then served.
        return app.server.state().account(AppDriver.PHONE).notices;
    }

    /** A row's title is bold while it is unread. */
    private boolean bold(String title) {
        Typeface face = ((TextView) app.withText(title)).getTypeface();
        // A null typeface counts as not bold; otherwise only the BOLD bit of the style is tested,
        // so a bold-italic title still counts as bold.
        return face != null && (face.getStyle() & Typeface.BOLD) != 0;
    }

    private String shownPage() {
        WebView page = (WebView) app.view(R.id.webViewNotificationDetail);
        // Reads the HTML the screen last passed to loadDataWithBaseURL, as the shadow recorded it,
        // so the check is on the data given and not on anything rendered.
        return ((ShadowWebView) Shadow.extract(page)).getLastLoadDataWithBaseURL().data;
    }

    /** Swipes the row showing that text to the left, as a finger would. */
    private void swipeLeft(String text) {
        RecyclerView list = (RecyclerView) app.view(R.id.recyclerViewAllNotifications);
        // The text view sits somewhere inside the row, so the loop climbs parents until it reaches
        // the list's direct child; getTop and getHeight are then in the list's coordinates.
        View row = app.withText(text);
        while (row.getParent() != list) row = (View) row.getParent();
        // For a list 1000 px wide the finger lands at x 900, moves 85 px each step and lifts at x
        // 50, a sweep of 85% of the width along the row's vertical middle.
        float y = row.getTop() + row.getHeight() / 2f, x = list.getWidth() * 0.9f, step = list.getWidth() * 0.085f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves 10 ms apart, so the gesture spans 110 ms with the up event included; a single
        // jump from down to up would carry no intermediate movement for the list to track.
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * step, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x - 10 * step, y, 0));
        // Lets the swipe's callbacks and animations run before the caller looks for the snackbar.
        app.idle();
    }

    @Test
    public void readAndDeleteFromTheDrawer() {
        MainActivity main = drawer.signInToMap();
        drawer.open(main, "Notification");
        app.waitForFragment(FragmentAllNotifications.class);
        app.waitForText(WELCOME);
        // The list's first load asks the server for page 1.
        assertEquals("1", app.server.state().lastRequest("/notify-history").params.get("page"));
        // Visible texts are joined in screen order with each text bracketed, so this passes only
        // when the top-up row's title, its time and then the route notice follow one another.
        assertTrue(app.visibleTexts().contains("[" + TOP_UP + "][10/06/2019 11:40:00][" + ROUTE + "]"));

        app.clickText(WELCOME);
        app.waitForFragment(FragmentNotificationDetail.class);
        assertTrue(shownPage().contains("Nhập mã WELCOME"));
        main.onBackPressed();
        app.waitForFragment(FragmentAllNotifications.class);
        // Opening the detail marks the notice read, which the list shows by dropping the bold
        // title once it is back on screen.
        assertFalse("read, no longer bold", bold(WELCOME));

        swipeLeft(TOP_UP);
        app.waitForText("Notification deleted");
        // The row disappears at once, but the delete request waits for the snackbar to go, so the
        // test polls the server's request log rather than asserting straight away.
        app.waitUntil("delete sent when the snackbar goes", () -> app.server.state().lastRequest("/notify-delete") != null);
        assertFalse(app.visibleTexts().contains(TOP_UP));
        // The server list now holds one notice fewer: the two left after the top-up was deleted.
        assertEquals(2, notices().size());
    }

    @Test
    public void aPushOfRole1OpensItsNotification() {
        MainActivity main = drawer.signInToMap();
        // Takes the server-side id of the route notice, so the push targets a notice that really
        // exists.
        int id = notices().stream().filter(n -> n.title.equals(ROUTE)).findFirst().get().id;
        // Both extras are strings, the id included, as the push delivers them; role "1" is the
        // kind that opens a single notification.
        Intent push = new Intent(main, MainActivity.class).putExtra("id", String.valueOf(id)).putExtra("role", "1");
        // onNewIntent is protected on the activity, so it is called by reflection, as if the
        // running activity had received the push.
        ReflectionHelpers.callInstanceMethod(main, "onNewIntent", ClassParameter.from(Intent.class, push));
        app.waitForFragment(FragmentNotificationDetail.class);
        assertTrue(shownPage().contains("Bãi Cháy"));
        main.onBackPressed();
        app.waitForFragment(FragmentAllNotifications.class);
        app.waitForText(WELCOME);
        // the opened notification is read; the newest, above it, is not
        assertFalse("opened, no longer bold", bold(ROUTE));
        // The top-up notice stays bold because only the route notice was opened.
        assertTrue("not opened, still bold", bold(TOP_UP));
    }

    @Test
    public void undoKeepsItAndDeletingTheLastLeavesTheEmptyPage() {
        // Leaves only the welcome notice on the server before sign-in, so deleting it empties the
        // list.
        notices().removeIf(n -> !n.title.equals(WELCOME));
        MainActivity main = drawer.signInToMap();
        drawer.open(main, "Notification");
        app.waitForText(WELCOME);

        swipeLeft(WELCOME);
        app.waitForText("Undo");
        assertFalse(app.visibleTexts().contains(WELCOME));
        app.clickText("Undo");
        app.waitForText(WELCOME);
        app.waitUntil("the snackbar gone", () -> !app.visibleTexts().contains("Notification deleted"));
        // Undo restores the row without any delete reaching the server, even after the snackbar
        // has gone.
        assertNull("undone: no delete sent", app.server.state().lastRequest("/notify-delete"));

        swipeLeft(WELCOME);
        // With no undo this time, the delete goes out when the snackbar leaves, and the list then
        // falls back to its empty page.
        app.waitUntil("delete sent", () -> app.server.state().lastRequest("/notify-delete") != null);
        app.waitForText("Nothing here yet");
        assertTrue(notices().isEmpty());
    }
}
