/*
 * Robolectric tests that book rides on the map through BookingSteps and move a stub socket server
 * forward with step and stepUntil. Each test then checks what the screen shows, what the socket
 * received and what the stub server recorded for the trip. A fresh AppDriver and BookingSteps are
 * built before each test, and the driver is stopped after it. trip and bookAgain are shared
 * checks. The first fails with the socket's event list when there is no active trip. The second
 * books once more, with stops already chosen, and waits for a driver.
 */
package com.midero.phucxuyen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.midero.phucxuyen.screen.map.MapFragment;
import com.midero.phucxuyen.screen.map.MapPresenter;
import com.midero.phucxuyen.testing.AppDriver;
import com.midero.phucxuyen.testing.BookingSteps;
import com.midero.phucxuyen.ui.ratedriver.RateDriverFragment;
import java.util.List;
import android.widget.TextView;
import com.midero.phucxuyen.services.EzMessagingService;
import org.robolectric.Robolectric;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubserver.State;

/** Booking a ride on the map, with several stops, against the stub servers. */
@RunWith(RobolectricTestRunner.class)
public class BookingTest {
    private AppDriver app;
    private BookingSteps steps;

    @Before
    public void start() {
        app = new AppDriver();
        steps = new BookingSteps(app);
    }

    @After
    public void stop() {
        app.stop();
    }

    private State.Trip trip() {
        State.Trip trip = app.server.state().activeTrip(AppDriver.PHONE);
        if (trip == null) {
            // send-driver-location events are left out of the failure message, so it lists only
            // the other events the socket saw.
            throw new AssertionError("no trip; the socket saw " + app.socket.events().stream().filter(e -> !e.name.equals("send-driver-location")).collect(java.util.stream.Collectors.toList()));
        }
        return trip;
    }

    /** Positions reach the map through floats (MarkerUpdateTask): about a metre apart. */
    private static boolean near(LatLng p, double lat, double lng) {
        // Each axis is tested on its own, so the accepted area is a square reaching 1e-5 degrees
        // each way from the point, not a circle.
        return Math.abs(p.latitude - lat) < 1e-5 && Math.abs(p.longitude - lng) < 1e-5;
    }

    @Test
    public void bookFromPickupToDestinationSeeTheDriverComingAndTheTripEnd() {
        MapFragment map = steps.openMap();
        assertTrue(app.visibleTexts().contains("[Hồ Hoàn Kiếm, Đinh Tiên Hoàng, Hàng Trống, Hoàn Kiếm, Hà Nội]"));
        steps.chooseStops("Ga Hà Nội");
        steps.chooseService("Xe 7 chỗ");
        app.waitForText("[25000]"); // 1.4 km is within the 2 km of the base price
        app.click(R.id.btnStartAllServices);
        app.waitForText("[1.4 km]");
        // the route from Google's directions (the stub's: straight from stop to stop)
        List<LatLng> route = MapPresenter.getRoute(map.getPresenter());
        // The start point is compared to the first station within near's tolerance, and the end
        // point is compared exactly to the destination.
        assertEquals(2, route.size());
        assertTrue(near(route.get(0), map.getArrStations().get(0).getLatLng().latitude, map.getArrStations().get(0).getLatLng().longitude));
        assertEquals(new LatLng(21.0245, 105.8412), route.get(1));
        app.click(R.id.btnNoteBookingInfoMap);
        app.type(R.id.edtInputInputDialog, "Cổng số 2");
        app.click(R.id.btnConfirmInputDialog);
        steps.bookNow();

        // The booking as the socket server received it. Service 2 is the chosen Xe 7 chỗ, and
        // end_point holds the destination's latitude and longitude separated by a space, 21.0245
        // 105.8412.
        JsonObject booking = app.socket.lastReceived("booking").data();
        assertEquals(2, booking.get("service_id").getAsInt());
        assertEquals("Cổng số 2", booking.get("note").getAsString());
        assertEquals("21.0245 105.8412", booking.get("end_point").getAsString());
        // Each step moves the stub one stage on. After this one the driver's name and plate
        // appear; after the next, the driver's marker reaches the driver's position on the map.
        app.socket.step();
        State.Driver driver = app.server.state().driver(trip().driverId);
        app.waitUntil("the driver's name", () -> app.visibleTexts().contains(driver.fullName));
        assertTrue(app.visibleTexts().contains("[" + driver.licensePlate + "]"));

        app.socket.step();
        app.waitUntil("the driver coming on the map", () -> MapFragment.getDriverMarker(map) != null
                && near(MapFragment.getDriverMarker(map).getPosition(), driver.lat, driver.lng));
        String bookingId = trip().bookingId;
        // stepUntil steps at most 100 times, and the assert fails if the trip has not reached
        // FINISHED by then.
        assertTrue(app.socket.stepUntil(bookingId, State.FINISHED, 100));
        app.waitForFragment(RateDriverFragment.class);
        assertEquals(State.FINISHED, app.server.state().trip(bookingId).status);
        assertEquals(2, app.server.state().trip(bookingId).serviceId);
    }

    @Test
    public void multiStationTripAddsAndRemovesStops() {
        steps.openMap();
        // three stops chosen, the second one dropped again
        steps.chooseStopsThen("Văn Miếu", "Ga Hà Nội", "Nhà hát Lớn");
        // Removing row 2 drops Ga Hà Nội, which the next assert confirms is gone from the screen.
        steps.clickInRow(R.id.recyclerMultiStations, 2, R.id.imbRemoveItemMultiStations);
        assertFalse(app.visibleTexts(), app.visibleTexts().contains("Ga Hà Nội"));
        app.click(R.id.btnDoneMultiStations);
        steps.requestDriver("Xe 4 chỗ");
        steps.bookNow();

        // waypoints travels as a JSON string inside the booking, so it is parsed a second time. It
        // has three entries, matching the trip's three stops checked below.
        JsonArray waypoints = new com.google.gson.Gson().fromJson(app.socket.lastReceived("booking").data().get("waypoints").getAsString(), JsonArray.class);
        assertEquals(3, waypoints.size());
        app.socket.step();
        String bookingId = trip().bookingId;
        app.waitUntil("the driver", () -> app.visibleTexts().contains(app.server.state().driver(trip().driverId).fullName));
        // The limit here is 200 steps, twice that of the single-stop tests.
        assertTrue(app.socket.stepUntil(bookingId, State.FINISHED, 200));
        State.Trip done = app.server.state().trip(bookingId);
        assertEquals(3, done.stops.size());
        assertEquals(21.0293, done.stops.get(1).lat, 1e-6); // Văn Miếu
        assertEquals(21.0243, done.stops.get(2).lat, 1e-6); // Nhà hát Lớn
        app.waitForFragment(RateDriverFragment.class);
    }

    @Test
    public void faresFollowTheServiceAndTheDistance() {
        steps.openMap();
        steps.chooseStops("Bãi Cháy");
        // the about-service dialog shows the route's services; its button books the one shown
        app.click(R.id.imgAboutGroupServices);
        app.waitUntil("about the service", () -> BookingSteps.dialogTexts().contains("Xe 4 chỗ đi trong thành phố"));
        // The dialog's button text is book_now followed by the service name, so clicking it books
        // Xe 4 chỗ without going through the service list.
        steps.clickInDialog(app.current().getString(R.string.book_now) + " Xe 4 chỗ");
        steps.waitForFare("Xe 4 chỗ");
        // 123.85 km, past the last step (50 km): 20000 + 23 x 10000 + 25 x 9000 + 73.85 x 8000, up to 1000
        app.waitForText("[1066000]");
        // 25000 + 23 x 12000 + 25 x 11000 + 73.85 x 9500, up to 1000
        app.waitForText("[1278000]");
        // The intercity group is chosen by its label before its service is picked.
        app.clickText("Hà Nội - Quảng Ninh");
        steps.chooseService("Xe 16 chỗ Hà Nội - Quảng Ninh");
        app.waitForText("[250000]"); // no steps, within its 150 km: the base price
    }

    @Test
    public void cancelBeforeBookingNoDriverFoundThenCancelTheDriverComing() {
        MapFragment map = steps.openMap();
        steps.chooseStops("Ga Hà Nội");
        steps.requestDriver("Xe 4 chỗ");
        // cancelled while the countdown runs: nothing is sent
        app.click(R.id.btnBookNowBookingInfoMap);
        steps.clickInDialog(app.current().getString(R.string.book_now));
        app.click(R.id.btnCancelBookBookingInfoMap);
        app.waitUntil("the services again", () -> app.view(R.id.btnStartAllServices).isShown() && !app.view(R.id.btnBookNowBookingInfoMap).isShown());
        // 60 rounds of 100 ms move the main looper 6 seconds on. Any timer the cancelled countdown
        // left running would have fired before the check that no booking request is held.
        for (int i = 0; i < 60; i++) {
            app.idle();
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        assertEquals(null, MideroApplication.Companion.getInstance().getBookingRequestInfo());

        // nobody near: no driver found, then found on the second try
        app.socket.radiusKm = 0.01;
        // With radiusKm at 0.01, which is 10 metres, no driver is in range and the not-found panel
        // shows. Setting it back to 10 km lets the retry find one.
        app.click(R.id.btnStartAllServices);
        app.waitUntil("the booking sheet", () -> app.view(R.id.btnBookNowBookingInfoMap).isShown());
        steps.bookNow();
        app.socket.step();
        app.waitUntil("no driver found", () -> app.view(R.id.linearNotFoundDriver).isShown());
        app.socket.radiusKm = 10;
        // Counting the cb-booking answers before the retry shows that the retry produced a new
        // one.
        int answered = app.socket.count("out", "cb-booking");
        app.click(R.id.btnFindDriverAgainMap);
        app.waitUntil("booked again", () -> app.socket.count("out", "cb-booking") > answered);
        app.socket.step();
        State.Driver driver = app.server.state().driver(trip().driverId);
        app.waitUntil("the driver", () -> app.visibleTexts().contains(driver.fullName));

        // cancelled for a reason while the driver comes
        String bookingId = trip().bookingId;
        app.click(R.id.btnCancelBookBookingInfoMap);
        steps.clickInDialog("Tôi đổi ý, không đi nữa");
        steps.clickInDialog(app.current().getString(R.string.confirm));
        // The user_cancel_trip text in a dialog shows that the cancellation went through; the
        // server then holds CANCELLED and the chosen reason.
        app.waitUntil("the trip cancelled", () -> BookingSteps.dialogTexts().contains(app.current().getString(R.string.user_cancel_trip)));
        assertEquals(State.CANCELLED, app.server.state().trip(bookingId).status);
        assertEquals("Tôi đổi ý, không đi nữa", app.server.state().trip(bookingId).cancelReason);
        steps.clickInDialog("OK");
        app.waitUntil("the map idle", () -> MideroApplication.Companion.getInstance().getTripStatus() == 0);
    }

    @Test
    public void bookingWaitsForTheSocketToComeBack() throws Exception {
        steps.openMap();
        // The port is kept so the replacement server can listen where the app reconnects.
        int port = app.socket.port();
        app.socket.stop();
        app.waitUntil("the socket lost", () -> !MideroApplication.Companion.getInstance().getSocketManager().isConnected());
        steps.chooseStops("Ga Hà Nội");
        steps.requestDriver("Xe 4 chỗ");
        app.click(R.id.btnBookNowBookingInfoMap);
        steps.clickInDialog(app.current().getString(R.string.book_now));
        // With no socket, the booking is still made and held in the application's booking request
        // info.
        app.waitUntil("the booking made", () -> MideroApplication.Companion.getInstance().getBookingRequestInfo() != null);
        // It is built on the same stub state and base URL as the stopped server, so the trip it
        // creates is visible through app.server.
        stubserver.SocketServer back = new stubserver.SocketServer(app.server.state()).setBaseUrl(app.server.baseUrl()).setTickMillis(0).start(port);
        try {
            // Waits up to 20000 ms for one cb-booking answer, which shows the held booking was
            // sent once the socket came back.
            assertTrue(back.await("out", "cb-booking", 1, 20000));
            back.step();
            app.waitUntil("the driver", () -> app.visibleTexts().contains(app.server.state().driver(trip().driverId).fullName));
        } finally {
            // This server was not created through app, so it is stopped here even when an assert
            // fails.
            back.stop();
        }
    }

    /**
     * The map is back to its default state, ready to book, after a trip rated and closed with Done,
     * and after the rider cancelled while the driver came; a status push meanwhile keeps the driver's card.
     */
    @Test
    public void theMapBooksAgainAfterATripEndsOrIsCancelled() {
        MapFragment map = steps.openMap();
        steps.chooseStops("Ga Hà Nội");
        steps.chooseService("Xe 4 chỗ");
        // The fare in the service's row must equal the selected service's price before booking.
        app.waitUntil("the fare in the service's row", () -> ((TextView) app.view(R.id.tvPriceServiceAllServices)).getText().toString()
                .equals(MideroApplication.Companion.getInstance().getSelectedService().getPrice()));
        bookAgain();
        assertTrue(app.socket.stepUntil(trip().bookingId, State.FINISHED, 100));
        app.waitForFragment(RateDriverFragment.class);
        // Cancelling the rating returns to the map, where the Done button closes the trip before
        // the next booking.
        app.click(R.id.btnCancelRateDriver);
        app.waitForFragment(MapFragment.class);
        app.click(R.id.btnRateDriverComplete);
        bookAgain();

        // The push is delivered straight to the messaging service, and it makes the app ask the
        // server for the trip status.
        Robolectric.setupService(EzMessagingService.class).onMessageReceived(AppDriver.push("Tài xế đang đến", "0", "20"));
        app.waitUntil("the status asked", () -> app.server.state().lastRequest("/api/customer/check-trip-status") != null);
        app.idle();
        assertTrue(app.view(R.id.linearDriverInfoBookingInfo).isShown());
        assertFalse(app.view(R.id.linearWaitingForDriver).isShown());

        app.click(R.id.btnCancelBookBookingInfoMap);
        steps.clickInDialog("Tôi đổi ý, không đi nữa");
        steps.clickInDialog(app.current().getString(R.string.confirm));
        steps.clickInDialog("OK");
        // The driver marker being cleared shows the map has left the trip.
        app.waitUntil("the driver gone", () -> MapFragment.getDriverMarker(map) == null);
        bookAgain();
    }

    /** An account whose last trip is unrated opens on the Done panel; Done brings the region's services to book. */
    @Test
    public void anUnratedLastTripIsClosedWithDoneThenTheRiderBooks() {
        app.signIn("987654321", "654321");
        app.waitForFragment(MapFragment.class);
        // Unlike the tests that use steps.openMap, this one signs in itself and connects the
        // socket here.
        steps.connectSocket();
        app.waitUntil("the Done panel", () -> app.view(R.id.btnRateDriverComplete).isShown());
        app.click(R.id.btnRateDriverComplete);
        steps.chooseStops("Ga Hà Nội");
        bookAgain();
    }

    /** The service chosen again and a driver requested and booked: the booking reaches the socket server and a driver takes it. */
    private void bookAgain() {
        // Counting booking events before and after proves that exactly one new booking was sent.
        int booked = app.socket.count("in", "booking");
        // No stops are chosen here, so the caller must have chosen them already.
        steps.requestDriver("Xe 4 chỗ");
        steps.bookNow();
        assertEquals(booked + 1, app.socket.count("in", "booking"));
        app.socket.step();
        // The driver's name is read from data.full_name in the socket's last booking answer, then
        // awaited on screen.
        String driver = app.socket.lastSent("booking").data().getAsJsonObject("data").get("full_name").getAsString();
        app.waitUntil("the driver", () -> app.visibleTexts().contains(driver));
    }
}
