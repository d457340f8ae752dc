package com.midero.phucxuyen.testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import com.midero.phucxuyen.screen.mainactivity.MainActivity;
import com.midero.phucxuyen.screen.map.MapFragment;
import org.robolectric.RuntimeEnvironment;
import stubserver.State;

/** Steps of the place screens: a phone on a Vietnamese network, the map, the drawer, list rows. */
public final class PlaceSteps {
    private final AppDriver app;

    public PlaceSteps(AppDriver app) {
        this.app = app;
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setNetworkCountryIso("vn");
    }

    /** Signs in; returns when the map is up. */
    public MapFragment toMap() {
        MainActivity a = app.signIn();
        if (app.fragment(MapFragment.class) == null) {
            a.transToFragmentMap();
        }
        if (com.midero.phucxuyen.MideroApplication.instance.getCurrentLocation() == null) {
            android.location.Location l = new android.location.Location("gps");
            l.setLatitude(AppDriver.HANOI_LAT);
            l.setLongitude(AppDriver.HANOI_LNG);
            com.midero.phucxuyen.MideroApplication.instance.setCurrentLocation(l);
        }
        return app.waitForFragment(MapFragment.class);
    }

    /** The search of the map's pickup (0) or destination (1) field. */
    public void openSearch(MapFragment map, int field) {
        map.openSearchPlace(field);
        app.waitForFragment(com.midero.phucxuyen.searchplace.FragmentSearchPlace.class);
    }

    /** The drawer's favourites item. */
    public void openFavourites() {
        MainActivity.callOpenFragmentFavourite((MainActivity) app.current());
        app.waitForFragment(com.midero.phucxuyen.favourite.FragmentFavourite.class);
    }

    /** The drawer's history item. */
    public void openHistory() {
        MainActivity.callOpenFragmentHistory((MainActivity) app.current());
        app.waitForFragment(com.midero.phucxuyen.history.HistoryFragment.class);
    }

    /** A tap on the row showing the text, in a list that takes taps through an item touch listener. */
    public void tapRow(String text) {
        app.waitForText(text);
        View v = app.withText(text);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        float x = v.getLeft() + v.getWidth() / 2f, y = v.getTop() + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        ((View) v.getParent()).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        ((View) v.getParent()).dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        app.idle();
    }

    /** A click on the row showing the text, once it shows. */
    public void choose(String text) {
        app.waitForText(text);
        app.clickText(text);
    }

    /** A click on the view with that id inside the row showing the text. */
    public void clickInRow(String text, int id) {
        app.waitForText(text);
        View v = app.withText(text);
        while (v.findViewById(id) == null) {
            v = (View) v.getParent();
        }
        v.findViewById(id).performClick();
        app.idle();
    }

    public State.Seen waitForRequest(String path) {
        app.waitUntil("the server saw " + path, () -> app.server.state().lastRequest(path) != null);
        return app.server.state().lastRequest(path);
    }

    /** Texts shown in the order they are shown, from the first of them on. */
    public boolean inOrder(String... texts) {
        String screen = app.visibleTexts();
        int at = 0;
        for (String t : texts) {
            at = screen.indexOf("[" + t + "]", at);
            if (at < 0) {
                return false;
            }
        }
        return true;
    }

    public State.Account account() {
        return app.server.state().account(AppDriver.PHONE);
    }

    /** The name of a Google place of the stub's data, as the app shows it. */
    public String place(String placeId) {
        State.GPlace p = app.server.state().place(placeId);
        return p.name + ", " + p.address;
    }
}
