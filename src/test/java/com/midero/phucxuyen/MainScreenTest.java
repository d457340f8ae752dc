/*
 * Drives the app end to end under Robolectric through an AppDriver, backed by a stub server state
 * and a stub booking socket. Each test either signs in or launches the splash screen, then waits
 * for fragments, texts or dialogs before checking views, recorded server requests, shown
 * notifications and started intents. Server state such as config, trips and sessions is changed
 * before the launch or socket step that should read it. The private helpers at the end act as a
 * person would: opening the drawer, tapping a row by touch, backing out to the map and tapping a
 * push notification.
 */
package com.midero.phucxuyen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.test.platform.app.InstrumentationRegistry;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonArray;
import com.midero.phucxuyen.allnotifications.FragmentAllNotifications;
import com.midero.phucxuyen.animation.SignInFragment;
import com.midero.phucxuyen.favourite.FragmentFavourite;
import com.midero.phucxuyen.history.HistoryFragment;
import com.midero.phucxuyen.notifdetail.FragmentNotificationDetail;
import com.midero.phucxuyen.payment.FragmentPayment;
import com.midero.phucxuyen.screen.map.MapFragment;
import com.midero.phucxuyen.screen.mainactivity.MainActivity;
import com.midero.phucxuyen.screen.splash.SplashActivity;
import com.midero.phucxuyen.screen.startactivity.StartActivity;
import com.midero.phucxuyen.screen.status.WebviewFragment;
import com.midero.phucxuyen.services.EzMessagingService;
import com.midero.phucxuyen.testing.AppDriver;
import com.midero.phucxuyen.utils.DataManager;
import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import stubserver.State;

/** The main screen: start, drawer, push notifications, update dialog and the end of a session. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class MainScreenTest {
    /**
     * Built fresh before each test and stopped after it, so no screen or server state carries over
     * between tests.
     */
    private AppDriver app;
    /**
     * The shadow of this application records started activities, and it also gives the
     * notification manager and preferences the tests read.
     */
    private final Application context = RuntimeEnvironment.getApplication();

    @Before
    public void start() {
        app = new AppDriver();
    }

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void signedInStartShowsTheMapWithTheProfile() {
        // The returned instance is kept so the relaunch below can be told apart from it.
        MainActivity main = app.signIn();
        app.waitForFragment(MapFragment.class);
        openDrawer();
        assertTrue(app.visibleTexts().contains("[Wallet]"));
        // the person comes back later: the launcher finds the stored session and skips sign-in;
        // without payment gateways in the config there is no wallet
        app.server.state().config().getAsJsonObject("payment").add("payment_gateways", new JsonArray());
        app.launch(SplashActivity.class);
        // The first main screen may still be current after the launch, so the wait needs a
        // different instance, not just any MainActivity.
        app.waitUntil("main screen again", () -> app.current() instanceof MainActivity && app.current() != main);
        app.waitForFragment(MapFragment.class);
        // No trip exists for the account, so neither trip request may have been made.
        assertNull(app.server.state().lastRequest("/get-last-trip"));
        assertNull(app.server.state().lastRequest("/resume-trip"));
        TextView name = (TextView) app.view(R.id.tvFullNameNavigation);
        assertEquals(app.server.state().account(AppDriver.PHONE).fullName, name.getText().toString());
        assertEquals("Version: 0.1.0", ((TextView) app.view(R.id.tvAppVersion)).getText().toString());
        // the booking socket is open with the session and the connecting notice is gone
        app.waitUntil("socket of the session", () -> app.socket.clients().size() > 0);
        // The socket's first client must carry the same token the stub issued for this phone at
        // sign-in.
        assertEquals(app.server.state().tokenOf(AppDriver.PHONE), app.socket.clients().get(0).token);
        app.waitUntil("notice hidden", () -> app.view(R.id.tvNotifySocket).getVisibility() == View.GONE);
        // The drawer is opened again on the new main screen, which read the config without
        // gateways.
        openDrawer();
        assertTrue(app.visibleTexts().contains("[History]"));
        assertFalse(app.visibleTexts().contains("[Wallet]"));
    }

    @Test
    public void tripStateOnStartFollowsTheConfig() {
        State st = app.server.state();
        MideroApplication application = MideroApplication.Companion.getInstance();
        // a finished trip not rated yet (config mode 0): the last trip is fetched
        State.Trip done = trip(st);
        st.startTrip(done.bookingId);
        st.finishTrip(done.bookingId);
        app.signIn();
        app.waitUntil("last trip asked", () -> st.lastRequest("/get-last-trip") != null);
        app.waitForFragment(MapFragment.class);
        // Status 5 is the same value the map presenter sets when a journey ends.
        assertEquals(5, application.getTripStatus());
        assertNull(st.lastRequest("/resume-trip"));
        // a trip under way (mode 1, type 2): the trip is resumed
        trip(st);
        app.launch(SplashActivity.class);
        app.waitUntil("trip resumed", () -> st.lastRequest("/resume-trip") != null);
        app.waitForFragment(MapFragment.class);
    }

    @Test
    public void eachDrawerItemOpensItsScreen() {
        MainActivity main = app.signIn();
        app.waitForFragment(MapFragment.class);
        // The news dialog appears after sign-in and covers the map, so it is closed before any
        // drawer tap.
        closeNews();
        openMenu("Wallet");
        app.waitForFragment(FragmentPayment.class);
        // After each item the map is restored, so the next openMenu finds the map's menu button.
        back(main);
        openMenu("History");
        app.waitForFragment(HistoryFragment.class);
        back(main);
        openMenu("Notification");
        app.waitForFragment(FragmentAllNotifications.class);
        back(main);
        openMenu("Favourites");
        app.waitForFragment(FragmentFavourite.class);
        back(main);
        openMenu("About us");
        app.waitForFragment(WebviewFragment.class);
        assertEquals(app.server.baseUrl() + "/pages/about", page());
        back(main);
        openMenu("Become a driver");
        app.waitForFragment(WebviewFragment.class);
        assertEquals(app.server.baseUrl() + "/pages/become_driver", page());
        back(main);
        openMenu("Request a driver");
        // This row keeps the map fragment; the wait passes at once if nothing replaced it.
        app.waitForFragment(MapFragment.class);
        openMenu("Rate the app");
        // Rating opens an outside activity rather than a fragment, so it is read from the
        // application's started intents.
        Intent store = shadowOf(context).getNextStartedActivity();
        assertEquals("market://details?id=com.midero.customer", store.getDataString());
    }

    @Test
    public void pushWithRoleReachesItsScreen() {
        MainActivity main = app.signIn();
        app.waitForFragment(MapFragment.class);
        closeNews();
        // a notification that came before and was not tapped leaves the next one its own screen
        Robolectric.setupService(EzMessagingService.class).onMessageReceived(AppDriver.push("Nạp tiền", "0", "3"));
        State.Notice notice = app.server.state().notify(app.server.state().account(AppDriver.PHONE), "Khuyến mãi", "Giảm 20%", 1, 1);
        tapNotification(main, AppDriver.push("Khuyến mãi", String.valueOf(notice.id), "1"));
        app.waitForFragment(FragmentNotificationDetail.class);
        // The detail screen must ask the server with the id the push carried.
        assertEquals(String.valueOf(notice.id), app.server.state().lastRequest("/notify-detail").params.get("notify_id"));
        back(main);
        tapNotification(main, AppDriver.push("Nạp tiền", "0", "3"));
        app.waitForFragment(FragmentPayment.class);
        // while signed in, a chat push (role 8) shows no notification
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Counting first means the assertions below measure only the new pushes.
        int shown = shadowOf(nm).getAllNotifications().size();
        Robolectric.setupService(EzMessagingService.class).onMessageReceived(AppDriver.push("Tin nhắn", "0", "8"));
        assertEquals(shown, shadowOf(nm).getAllNotifications().size());
        // a push without a role is shown
        Robolectric.setupService(EzMessagingService.class).onMessageReceived(AppDriver.push("Tin", "0", null));
        assertEquals(shown + 1, shadowOf(nm).getAllNotifications().size());
    }

    @Test
    public void aTappedNewsOpensItsOwnPage() {
        app.signIn();
        // The news list must be showing before its item can be clicked.
        app.waitUntil("news", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        app.clickText("Nạp tiền vào ví qua MoMo");
        app.waitForFragment(WebviewFragment.class);
        assertEquals(app.server.baseUrl() + "/pages/news-2", page());
    }

    @Test
    public void oldVersionShowsTheUpdateDialog() {
        // The stub config is raised before sign-in so the version check sees it at the first
        // config read.
        app.server.state().config().getAsJsonObject("version").addProperty("min_version_code", "11");
        MainActivity main = app.signIn();
        app.waitForText("Please update the app to go on");
        // No map fragment may be added while the update dialog blocks the app.
        assertNull(app.fragment(MapFragment.class));
        app.clickText("Update");
        assertEquals("market://details?id=com.midero.customer", shadowOf(context).getNextStartedActivity().getDataString());
        // Choosing Update also finishes the main screen, so the old version cannot be used.
        assertTrue(main.isFinishing());
    }

    @Test
    public void endedSessionGoesBackToSignIn() {
        // a session the server no longer knows: the launcher goes on, the socket refuses it
        new DataManager(context).putString("key_token_shared", "expired");
        app.launch(SplashActivity.class);
        app.waitForText("Your account signed in on another device");
        // Kept to check below that the OK button finishes this screen.
        Activity expired = app.current();
        app.clickText("OK");
        app.waitForFragment(SignInFragment.class);
        assertTrue(expired.isFinishing());
        // The driver does not end finished screens, so their lifecycle is run here by hand before
        // signing in again.
        ended(expired);
        // signed in again, then the account signs in on another device
        app.type(R.id.edtPhoneNumberSignInV2, AppDriver.PHONE);
        app.click(R.id.btnSubmitSignInV2);
        // The password field only shows after the phone step is answered.
        app.waitUntil("password step", () -> app.view(R.id.linearEnterPasswordv2).getVisibility() == View.VISIBLE);
        app.type(R.id.edtPasswordSignInV2, AppDriver.PASSWORD);
        app.click(R.id.btnSubmitSignInV2);
        app.waitForFragment(MapFragment.class);
        State st = app.server.state();
        // The stub session gets an end code; the socket step that follows lets the app receive it.
        st.session(st.tokenOf(AppDriver.PHONE)).endedWith = 140;
        app.socket.step();
        app.waitForText("Your account signed in on another device");
        app.clickText("OK");
        app.waitUntil("sign-in screen", () -> app.current() instanceof StartActivity && app.fragment(SignInFragment.class) != null);
    }

    // --- steps a person takes ---

    /** A booking with a driver on the way. */
    private static State.Trip trip(State st) {
        // A trip for the test phone between two Hanoi stops; the other arguments are used exactly
        // as given.
        State.Trip t = st.newTrip(AppDriver.PHONE, 1, Arrays.asList(new State.Stop(21.0285, 105.8542, "Hoàn Kiếm", null),
                new State.Stop(21.0368, 105.8346, "Ba Đình", null)), 1, null, "");
        // The first stub driver is assigned, so the trip is past the search stage.
        st.assignDriver(t.bookingId, st.drivers().get(0).id);
        return t;
    }

    private void closeNews() {
        // getLatestDialog is the dialog created last, which must be the news list and still
        // showing.
        app.waitUntil("news", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        app.click(R.id.imgCloseListPickerDialog);
    }

    /** The menu button of the map, then the drawer slides open (frames drawn). */
    private void openDrawer() {
        app.click(R.id.imgMenuToolbarFake);
        DrawerLayout drawer = (DrawerLayout) app.view(R.id.drawer_layout);
        // Robolectric draws no frames, so each poll calls computeScroll to move the drawer's slide
        // forward; without it isDrawerOpen would stay false.
        app.waitUntil("drawer open", () -> {
            drawer.computeScroll();
            return drawer.isDrawerOpen(Gravity.START);
        });
    }

    /** Opens the drawer and taps the row with that title. */
    private void openMenu(String title) {
        openDrawer();
        View row = app.withText(title);
        // Window coordinates are used because dispatchTouchEvent on the activity goes through the
        // whole window.
        int[] at = new int[2];
        row.getLocationInWindow(at);
        // For example, a row at (0, 300) that is 280 wide and 48 high is tapped at (140, 324).
        float x = at[0] + row.getWidth() / 2f, y = at[1] + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart make a tap, which the row's own click
        // handling sees as a person's touch.
        app.current().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        app.current().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the click and the fragment change it queued.
        app.idle();
    }

    private String page() {
        // The WebView shadow keeps the URL of the last load, which shows which page the fragment
        // opened.
        return shadowOf((WebView) app.view(R.id.webview)).getLastLoadedUrl();
    }

    /** Back until the map shows again. */
    private void back(MainActivity main) {
        main.onBackPressed();
        // Nested screens may need more than one back press, so each poll that still finds no map
        // presses back once more.
        app.waitUntil("map again", () -> {
            if (app.fragment(MapFragment.class) != null) {
                return true;
            }
            main.onBackPressed();
            return false;
        });
    }

    /** The system ends a finished screen (the driver only follows the screens that start). */
    private static void ended(Activity a) {
        Instrumentation i = InstrumentationRegistry.getInstrumentation();
        // Pause, stop and destroy run in the order the system uses, on the main thread as the
        // lifecycle calls need.
        i.runOnMainSync(() -> {
            i.callActivityOnPause(a);
            i.callActivityOnStop(a);
            i.callActivityOnDestroy(a);
        });
    }

    /** The push arrives, its notification is tapped, and the running main screen gets its intent. */
    private void tapNotification(MainActivity main, RemoteMessage message) {
        Robolectric.setupService(EzMessagingService.class).onMessageReceived(message);
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        PendingIntent tap = null;
        // Every shown notification is scanned, so when several share a title the last one found
        // wins.
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            if (message.getNotification().getTitle().equals(n.extras.getString(Notification.EXTRA_TITLE))) {
                tap = n.contentIntent;
            }
        }
        try {
            tap.send();
        } catch (PendingIntent.CanceledException e) {
            // A cancelled intent fails the test rather than being skipped.
            throw new AssertionError(e);
        }
        // Sending the intent only records the activity start, so it is handed to the running main
        // screen through onNewIntent.
        Intent intent = shadowOf(context).getNextStartedActivity();
        InstrumentationRegistry.getInstrumentation().runOnMainSync(
                () -> InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, intent));
        app.idle();
    }
}
