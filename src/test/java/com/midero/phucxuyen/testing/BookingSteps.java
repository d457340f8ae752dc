package com.midero.phucxuyen.testing;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.R;
import com.midero.phucxuyen.apihelper.model.GetServiceResponse;
import com.midero.phucxuyen.multistations.FragmentMultiStations;
import com.midero.phucxuyen.screen.map.MapFragment;
import com.midero.phucxuyen.searchplace.FragmentSearchPlace;
import com.midero.phucxuyen.utils.SocketManager;
import org.robolectric.shadows.ShadowDialog;

/** What a person does on the map to book a ride: stops, service, booking; as AppDriver does it, on screen. */
public final class BookingSteps {
    private final AppDriver app;

    public BookingSteps(AppDriver app) {
        this.app = app;
    }

    /** Signs in; on the map, closes the news and waits for the pickup found at the device's position. */
    public MapFragment openMap() {
        app.signIn();
        MapFragment map = app.waitForFragment(MapFragment.class);
        connectSocket();
        app.waitUntil("the news", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().cancel();
        app.waitUntil("the pickup from the position", () -> map.getArrStations().get(0).getLatLng().latitude != 0.0);
        app.waitUntil("the services of the region", () -> app.server.state().lastRequest("/api/customer/get-rate-price") != null);
        return map;
    }

    /**
     * The booking socket is opened where the main screen opens it (MainPresenter); until that runs,
     * this opens it as the main screen does, with the device id as u_id.
     */
    public void connectSocket() {
        MideroApplication application = MideroApplication.Companion.getInstance();
        SocketManager socket = application.getSocketManager();
        if (!socket.isConnected()) {
            socket.connect(application.getSessionKey() == null ? "" : application.getSessionKey());
        }
        app.waitUntil("the booking socket", socket::isConnected);
    }

    /** From the map's "+", picks each stop on the stops screen (a new row for each stop after the first) and confirms. */
    public void chooseStops(String... places) {
        chooseStopsThen(places);
        app.click(R.id.btnDoneMultiStations);
        app.waitUntil("back on the map", () -> app.fragment(FragmentMultiStations.class) == null && app.fragment(MapFragment.class) != null);
    }

    /** As chooseStops, staying on the stops screen. */
    public void chooseStopsThen(String... places) {
        app.click(R.id.imbAddItemFirstStationMap);
        app.waitForFragment(FragmentMultiStations.class);
        for (int i = 0; i < places.length; i++) {
            if (i >= 2) {
                clickInRow(R.id.recyclerMultiStations, i, R.id.imbAddItemMultiStations);
            }
            pickStop(i + 1, places[i]);
        }
    }

    /** On the stops screen: the row's place is searched by name and picked from the results. */
    public void pickStop(int row, String place) {
        clickInRow(R.id.recyclerMultiStations, row, R.id.tvDescriptionItemMultiStations);
        app.waitForFragment(FragmentSearchPlace.class);
        app.type(R.id.edtQuery, place);
        app.waitUntil("\"" + place + "\" found", () -> startingWith(app.current().getWindow().getDecorView(), place) != null);
        View found = startingWith(app.current().getWindow().getDecorView(), place);
        while (!found.isClickable()) {
            found = (View) found.getParent();
        }
        found.performClick();
        app.waitUntil("back on the stops", () -> app.fragment(FragmentSearchPlace.class) == null);
    }

    /** Chooses the service; returns when its fare is known. */
    public void chooseService(String service) {
        app.clickText(service);
        waitForFare(service);
    }

    /** Until the service is the chosen one and its fare is known. */
    public void waitForFare(String service) {
        app.waitUntil("the fare of " + service, () -> {
            GetServiceResponse.Services chosen = MideroApplication.Companion.getInstance().getSelectedService();
            return chosen != null && service.equals(chosen.getName()) && chosen.getPrice() != null && !chosen.getPrice().isEmpty();
        });
    }

    /** Chooses the service and requests a driver: the booking sheet shows. */
    public void requestDriver(String service) {
        chooseService(service);
        app.click(R.id.btnStartAllServices);
        app.waitUntil("the booking sheet", () -> app.view(R.id.btnBookNowBookingInfoMap).isShown());
    }

    /** Books now, without a promotion; returns when the countdown is over and the server took the booking. */
    public void bookNow() {
        int answered = app.socket.count("out", "cb-booking");
        app.click(R.id.btnBookNowBookingInfoMap);
        clickInDialog(app.current().getString(R.string.book_now));
        app.waitUntil("the booking taken", () -> app.socket.count("out", "cb-booking") > answered);
    }

    /** Clicks the view showing the text in the dialog on top that shows it. */
    public void clickInDialog(String text) {
        app.waitUntil("\"" + text + "\" in a dialog", () -> inDialog(text) != null);
        View v = inDialog(text);
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
        app.idle();
    }

    private static View inDialog(String text) {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                View v = exactly(shown.get(i).getWindow().getDecorView(), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The texts of the dialogs showing. */
    public static String dialogTexts() {
        StringBuilder sb = new StringBuilder();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                collect(d.getWindow().getDecorView(), sb);
            }
        }
        return sb.toString();
    }

    /** Clicks the view with the id in the list's row (rows reuse ids). */
    public void clickInRow(int listId, int row, int viewId) {
        RecyclerView list = (RecyclerView) app.view(listId);
        app.waitUntil("row " + row, () -> list.getLayoutManager().findViewByPosition(row) != null);
        View v = list.getLayoutManager().findViewByPosition(row).findViewById(viewId);
        if (!v.performClick()) {
            throw new AssertionError("nothing handles a click on " + v);
        }
        app.idle();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v instanceof TextView) {
            sb.append('[').append(((TextView) v).getText()).append(']');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    private static View exactly(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View found = exactly(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View startingWith(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(text) && !(v instanceof android.widget.EditText)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = startingWith(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
