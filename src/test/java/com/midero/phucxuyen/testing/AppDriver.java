package com.midero.phucxuyen.testing;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import stubserver.AppServer;
import stubserver.SocketServer;

/**
 * Drives the app as a person would, against the servers of stubs/ on this machine: starts them,
 * points the app's setting at them, answers the system's prompts (permissions, location), follows
 * the screens the app starts, types and clicks, and reads what a screen shows.
 */
public final class AppDriver {
    public static final double HANOI_LAT = 21.0285;
    public static final double HANOI_LNG = 105.8542;

    public final AppServer server;
    public final SocketServer socket;
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    private Activity current;

    public AppDriver() {
        if (Boolean.getBoolean("app.log")) {
            org.robolectric.shadows.ShadowLog.stream = System.out;
        }
        try {
            server = new AppServer().start(0);
            socket = new SocketServer(server.state()).setBaseUrl(server.baseUrl()).setTickMillis(0).start(0);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // A device starts each run in a fresh process: the libraries' singletons of an earlier test
        // (an event bus whose main-thread delivery waits on a looper reset since, the app's one cancel
        // dialog kept with an earlier screen's listener) are dropped.
        org.robolectric.util.ReflectionHelpers.setStaticField(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
        org.robolectric.util.ReflectionHelpers.setStaticField(android.support.v4.content.LocalBroadcastManager.class, "mInstance", null);
        org.robolectric.util.ReflectionHelpers.setStaticField(com.midero.phucxuyen.utils.DialogUtils.class, "cancelTripOrFeedbackDialog", null);
        System.setProperty("phucxuyen.server", server.baseUrl());
        System.setProperty("phucxuyen.socket", socket.url());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE, Manifest.permission.READ_EXTERNAL_STORAGE);
        giveLocation(HANOI_LAT, HANOI_LNG);
    }

    /** The device's location, as the location providers report it. */
    public void giveLocation(double lat, double lng) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            shadowOf(manager).setProviderEnabled(provider, true);
            Location location = new Location(provider);
            location.setLatitude(lat);
            location.setLongitude(lng);
            location.setAccuracy(5f);
            location.setTime(System.currentTimeMillis());
            location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(manager).simulateLocation(location);
        }
    }

    public void stop() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        for (ActivityController<? extends Activity> c : controllers) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
        socket.stop();
        server.stop();
        System.clearProperty("phucxuyen.server");
        System.clearProperty("phucxuyen.socket");
    }

    /** A push as Firebase hands it to the app: a notification (title as body too) with the data id and role. */
    public static com.google.firebase.messaging.RemoteMessage push(String title, String id, String role) {
        android.os.Bundle b = new android.os.Bundle();
        b.putString("gcm.n.e", "1");
        b.putString("gcm.n.title", title);
        b.putString("gcm.n.body", title);
        b.putString("id", id);
        b.putString("role", role);
        return new com.google.firebase.messaging.RemoteMessage(b);
    }

    /** A seed account of the stub server's data file: phone (without +84), password. */
    public static final String PHONE = "912345678";
    public static final String PASSWORD = "123456";

    /**
     * Starts the program from the launcher and signs in with phone and password on the sign-in
     * screen, as a person would; returns when the main screen is up.
     */
    public com.midero.phucxuyen.screen.mainactivity.MainActivity signIn(String phone, String password) {
        launch(com.midero.phucxuyen.screen.splash.SplashActivity.class);
        waitForFragment(com.midero.phucxuyen.animation.SignInFragment.class);
        type(com.midero.phucxuyen.R.id.edtPhoneNumberSignInV2, phone);
        click(com.midero.phucxuyen.R.id.btnSubmitSignInV2);
        waitUntil("password step", () -> view(com.midero.phucxuyen.R.id.linearEnterPasswordv2).getVisibility() == View.VISIBLE);
        type(com.midero.phucxuyen.R.id.edtPasswordSignInV2, password);
        click(com.midero.phucxuyen.R.id.btnSubmitSignInV2);
        waitUntil("main screen", () -> current() instanceof com.midero.phucxuyen.screen.mainactivity.MainActivity);
        return (com.midero.phucxuyen.screen.mainactivity.MainActivity) current();
    }

    public com.midero.phucxuyen.screen.mainactivity.MainActivity signIn() {
        return signIn(PHONE, PASSWORD);
    }

    /** Starts an activity as the launcher (or another app) would. */
    public <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    public <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(c);
        current = c.get();
        return c.get();
    }

    /** The activity on top: follows the activities the app started, as the system would. */
    @SuppressWarnings("unchecked")
    public Activity current() {
        Intent next;
        while (current != null && (next = shadowOf(current).getNextStartedActivity()) != null) {
            try {
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                launch(cls, next);
            } catch (ClassNotFoundException | NullPointerException e) {
                return current; // another app's screen (browser, dialer, store): nothing to follow
            }
        }
        return current;
    }

    /** Runs what the main thread has to do, once. */
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread, moving its clock on, until the condition holds. */
    public void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            idle();
            current();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for: " + what + "\nscreen: " + visibleTexts()
                        + "\nserver saw: " + server.state().requests()
                        + "\napp reported: " + com.crashlytics.android.answers.Answers.getInstance().getCustomEvents());
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public void waitForText(String text) {
        waitUntil("\"" + text + "\" on screen", () -> visibleTexts().contains(text));
    }

    public <T extends Fragment> T waitForFragment(Class<T> cls) {
        waitUntil(cls.getSimpleName() + " shown", () -> fragment(cls) != null);
        return fragment(cls);
    }

    /** The visible fragment of that class in the current activity, or null. */
    public <T extends Fragment> T fragment(Class<T> cls) {
        Activity a = current();
        if (!(a instanceof FragmentActivity)) {
            return null;
        }
        return find(((FragmentActivity) a).getSupportFragmentManager().getFragments(), cls);
    }

    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> cls) {
        for (Fragment f : fragments) {
            if (f == null || !f.isAdded()) {
                continue;
            }
            if (cls.isInstance(f) && f.isVisible()) {
                return cls.cast(f);
            }
            T child = find(f.getChildFragmentManager().getFragments(), cls);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** The texts a person sees: the top dialog's, else the current screen's. */
    public String visibleTexts() {
        StringBuilder sb = new StringBuilder();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            collect(dialog.getWindow().getDecorView(), sb);
            sb.append(" || ");
        }
        Activity a = current();
        if (a != null) {
            collect(a.getWindow().getDecorView(), sb);
        }
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                sb.append('[').append(t).append(']');
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), sb);
            }
        }
    }

    /** Types into the field with that id, on the top dialog or the current screen. */
    public void type(int id, String text) {
        View v = view(id);
        ((EditText) v).setText(text);
        idle();
    }

    public void click(int id) {
        View v = view(id);
        if (!v.performClick()) {
            throw new AssertionError("nothing handles a click on " + v);
        }
        idle();
    }

    /** Clicks the visible view showing that text (a button, a menu row). */
    public void clickText(String text) {
        View v = withText(text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" on screen: " + visibleTexts());
        }
        View target = v;
        while (target != null && !target.isClickable()) {
            target = target.getParent() instanceof View ? (View) target.getParent() : null;
        }
        (target != null ? target : v).performClick();
        idle();
    }

    public View view(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View v = dialog.findViewById(id);
            if (v != null) {
                return v;
            }
        }
        View v = current().findViewById(id);
        if (v == null) {
            throw new AssertionError("no view " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id) + " on screen: " + visibleTexts());
        }
        return v;
    }

    public View withText(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            View v = withText(dialog.getWindow().getDecorView(), text);
            if (v != null) {
                return v;
            }
        }
        return withText(current().getWindow().getDecorView(), text);
    }

    private static View withText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View found = withText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
