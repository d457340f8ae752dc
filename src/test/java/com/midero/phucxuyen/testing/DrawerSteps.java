package com.midero.phucxuyen.testing;

import android.app.Dialog;
import android.os.SystemClock;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import com.midero.phucxuyen.R;
import com.midero.phucxuyen.screen.map.MapFragment;
import com.midero.phucxuyen.screen.mainactivity.MainActivity;
import org.robolectric.shadows.ShadowDialog;

/** Steps on the main screen: the drawer's rows (they take taps as touches) and the map under them. */
public final class DrawerSteps {
    private final AppDriver app;

    public DrawerSteps(AppDriver app) {
        this.app = app;
    }

    /** Opens the drawer, taps its row with that title, closes the drawer. */
    public void open(MainActivity main, String title) {
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        app.waitForText(title);
        ViewGroup rows = (ViewGroup) main.findViewById(R.id.recyclerviewNavigation);
        View row = app.withText(title);
        while (row.getParent() != rows) row = (View) row.getParent();
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        drawer.closeDrawer(GravityCompat.START, false);
        app.idle();
    }

    /** Signs in and comes to the map ("Request a driver"); the news it shows on start is closed with Back. */
    public MainActivity signInToMap() {
        MainActivity main = app.signIn();
        open(main, "Request a driver");
        app.waitForFragment(MapFragment.class);
        app.waitUntil("the map's news", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog news = ShadowDialog.getLatestDialog();
        news.onBackPressed();
        app.waitUntil("news closed", () -> !news.isShowing());
        return main;
    }
}
