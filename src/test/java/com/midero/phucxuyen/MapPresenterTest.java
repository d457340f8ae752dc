/*
 * Tests MapPresenter against the stub servers, using the app component that the application builds
 * for a token and a MapView proxy that records every call. Each presenter comes from presenter(),
 * which rebuilds the component first and keeps the presenter so stop can destroy it before the
 * driver stops. Many answers arrive on Rx's io thread, so each check waits for the recorded calls
 * it needs, then idles to let any extra call show up before counting. Stub server requests are
 * read back to check what the presenter sent, and the server is stopped for a while to test
 * failures.
 */
package com.midero.phucxuyen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.midero.phucxuyen.apihelper.model.BookingRequestInfo;
import com.midero.phucxuyen.apihelper.model.BookingResponseInfo;
import com.midero.phucxuyen.apihelper.model.GetServiceResponse;
import com.midero.phucxuyen.apihelper.model.JourneyCoordinate;
import com.midero.phucxuyen.apihelper.model.Station;
import com.midero.phucxuyen.apihelper.model.StopJourneyResponse;
import com.midero.phucxuyen.constant.ErrorCodes;
import com.midero.phucxuyen.event.EventCancelTripSuccess;
import com.midero.phucxuyen.screen.map.MapPresenter;
import com.midero.phucxuyen.testing.AppDriver;
import java.io.InputStreamReader;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The map presenter's own rules, with the app component as the app builds it against the stub
 * servers and a map screen that records what the presenter asks of it.
 */
@RunWith(RobolectricTestRunner.class)
public class MapPresenterTest {
    /**
     * Three fixed Hanoi points used as origin, waypoint and destination.
     */
    private static final LatLng LAKE = new LatLng(21.0287, 105.8524), TEMPLE = new LatLng(21.0293, 105.8355),
            STATION = new LatLng(21.0245, 105.8412);
    /**
     * The directions path on the stub; requests to it are counted and their parameters read.
     */
    private static final String DIRECTIONS = "/maps/api/directions/json";

    private AppDriver app;
    private MideroApplication application;
    /**
     * Every presenter made in a test, so stop can destroy each and no timer or bus listener
     * outlives the test.
     */
    private final List<MapPresenter> presenters = new ArrayList<>();

    /** The map screen: records each call (name and arguments); some come from Rx's io thread. */
    private static final class Screen {
        /**
         * Copy-on-write so the io thread can add calls while the test thread reads them.
         */
        final List<Object[]> calls = new CopyOnWriteArrayList<>();
        final MapPresenter.MapView view = (MapPresenter.MapView) Proxy.newProxyInstance(MapPresenter.MapView.class.getClassLoader(),
                new Class<?>[] {MapPresenter.MapView.class}, (proxy, method, args) -> {
                    // The Object methods are answered directly so the proxy works as a listener
                    // key and prints readably; post runs its task at once on the caller's thread,
                    // so nothing waits for a main-thread post.
                    switch (method.getName()) {
                        case "hashCode": return System.identityHashCode(proxy);
                        case "equals": return proxy == args[0];
                        case "toString": return "screen";
                        case "post": ((Runnable) args[0]).run(); return null;
                        default: break;
                    }
                    // Each call is stored as one array with the method name first and the
                    // arguments after it; args is null for methods without parameters.
                    List<Object> call = new ArrayList<>();
                    call.add(method.getName());
                    if (args != null) {
                        call.addAll(Arrays.asList(args));
                    }
                    calls.add(call.toArray());
                    // Every recorded method returns null, so a MapView method with a primitive
                    // return type would fail on unboxing.
                    return null;
                });

        List<String> names() {
            // Names in the order the calls came, so subList and lastIndexOf can check order.
            return calls.stream().map(c -> (String) c[0]).collect(Collectors.toList());
        }

        int count(String name) {
            return (int) names().stream().filter(name::equals).count();
        }

        /** The arguments of the last call of that name, or null. */
        Object[] last(String name) {
            // Scans from the end and drops the name, so index 0 of the result is the call's first
            // argument.
            for (int i = calls.size() - 1; i >= 0; i--) {
                if (calls.get(i)[0].equals(name)) {
                    return Arrays.copyOfRange(calls.get(i), 1, calls.get(i).length);
                }
            }
            return null;
        }
    }

    @Before
    public void start() throws Exception {
        app = new AppDriver();
        application = MideroApplication.Companion.getInstance();
    }

    @After
    public void stop() {
        presenters.forEach(MapPresenter::onDestroy);
        app.stop();
    }

    /** A presenter injected by the component built with the token, as the app builds it. */
    private MapPresenter presenter(Screen screen, String token) {
        // The component is rebuilt before the presenter is made, so the presenter gets the session
        // for this token; null means no session.
        application.buildAppComponent(token, "app.rideco.example");
        MapPresenter presenter = new MapPresenter(screen.view);
        presenters.add(presenter);
        return presenter;
    }

    private static Station station(LatLng latLng) {
        return new Station("", latLng, "", "");
    }

    private static String csv(LatLng p) {
        // For example, LAKE gives "21.0287,105.8524".
        return p.latitude + "," + p.longitude;
    }

    private long directionRequests() {
        // Counts over every request the stub has recorded since the driver started, so callers
        // compare before and after.
        return app.server.state().requests().stream().filter(r -> r.path.equals(DIRECTIONS)).count();
    }

    /** Google's (the stub's) directions for the same points, read here as the app would get them. */
    private JsonObject directions(String origin, String destination, String waypoints) throws Exception {
        // The waypoints are URL-encoded because of their commas; the stub answers as it did for
        // the presenter.
        URL url = new URL(app.server.baseUrl() + DIRECTIONS + "?origin=" + origin + "&destination=" + destination
                + "&waypoints=" + URLEncoder.encode(waypoints, "UTF-8") + "&key=k");
        try (InputStreamReader in = new InputStreamReader(url.openStream(), "UTF-8")) {
            return new Gson().fromJson(in, JsonObject.class);
        }
    }

    private static void assertNear(LatLng expected, LatLng actual) {
        // A 1e-5 degree tolerance, roughly a metre.
        assertEquals(expected.latitude, actual.latitude, 1e-5);
        assertEquals(expected.longitude, actual.longitude, 1e-5);
    }

    @Test
    public void directionsGoThroughTheMiddleStopsSumTheirLegsAndAreAskedAgainWhileNoRouteComes() throws Exception {
        Screen screen = new Screen();
        MapPresenter presenter = presenter(screen, null);
        // an unset stop (latitude 0) is left out of the waypoints
        application.setStations(new ArrayList<>(Arrays.asList(station(LAKE), station(new LatLng(0, 0)), station(TEMPLE), station(STATION))));
        presenter.requestDirections(csv(LAKE), csv(STATION), "");
        app.waitUntil("the route drawn", () -> screen.count("drawRoute") == 1 && screen.count("hideLoading") == 1);
        assertEquals(csv(TEMPLE), app.server.state().lastRequest(DIRECTIONS).params.get("waypoints"));
        // Loading is shown and retry turned off before any answer.
        assertEquals(Arrays.asList("showLoading", "setRetryEnabled"), screen.names().subList(0, 2));
        assertEquals(false, screen.last("setRetryEnabled")[0]);
        // The stub's metres for each leg, here two legs through TEMPLE, are summed the way the
        // presenter must sum them.
        int metres = 0;
        for (JsonElement leg : directions(csv(LAKE), csv(STATION), csv(TEMPLE)).getAsJsonArray("routes").get(0).getAsJsonObject().getAsJsonArray("legs")) {
            metres += leg.getAsJsonObject().getAsJsonObject("distance").get("value").getAsInt();
        }
        assertEquals("both legs", metres, screen.last("showDistance")[0]);
        @SuppressWarnings("unchecked")
        List<LatLng> route = (List<LatLng>) screen.last("drawRoute")[0];
        // The stub's route for one waypoint has three points, with the waypoint in the middle.
        assertEquals(3, route.size());
        assertNear(TEMPLE, route.get(1));
        assertEquals(0, presenter.getDirectionRetryCount());

        // the chosen service has no route yet and Google finds none: asked five times in all, then left
        GetServiceResponse.Services service = new Gson().fromJson("{\"id\":1,\"name\":\"Xe 4 chỗ\",\"type\":1}", GetServiceResponse.Services.class);
        service.setWaypoints(new ArrayList<>());
        application.setSelectedService(service);
        long before = directionRequests();
        // A destination for which the stub returns no route.
        presenter.requestDirections(csv(LAKE), "Xyzxyz", "");
        app.waitUntil("five tries", () -> screen.count("onDirectionsReady") == 6);
        // The idles after the wait give any extra try time to run; the counts must still be 6
        // calls and 5 requests.
        for (int i = 0; i < 10; i++) {
            app.idle();
        }
        assertEquals(5, directionRequests() - before);
        assertEquals(6, screen.count("onDirectionsReady"));

        // a route found again: the count starts over and the service follows the route
        presenter.requestDirections(csv(LAKE), csv(STATION), "");
        app.waitUntil("the service's route drawn", () -> screen.count("drawRoute") == 2);
        assertEquals(0, presenter.getDirectionRetryCount());
        // The service takes the three route points, and the same list is drawn.
        assertEquals(3, service.getWaypoints().size());
        assertEquals(service.getWaypoints(), screen.last("drawRoute")[0]);
        assertEquals(0, screen.last("setMapPadding")[0]);

        // no answer at all: the failure is told and retry offered
        int port = app.server.port();
        app.server.stop();
        presenter.requestDirections(csv(LAKE), csv(STATION), "");
        app.waitUntil("the route failed", () -> screen.count("onRouteFailed") == 1);
        assertEquals(true, screen.last("setRetryEnabled")[0]);
        // Loading is hidden just before the failure reaches the screen.
        assertEquals("hideLoading", screen.names().get(screen.names().lastIndexOf("onRouteFailed") - 1));
        app.server.start(port);
    }

    @Test
    public void theRegionGivesProvinceServicesRatesAndSwitchboardsAndErrorCodesReachTheScreen() throws Exception {
        Screen screen = new Screen();
        MapPresenter presenter = presenter(screen, null);
        // The calls start without waiting for one another; the answers come in any order, so the
        // wait checks the counts together.
        presenter.lookupProvince(LAKE);
        presenter.lookupProvince(new LatLng(10.0, 10.0)); // nowhere known: no province
        presenter.loadServices("Hà Nội");
        presenter.loadServices("Đà Nẵng");
        presenter.loadPriceRates(1, LAKE, true);
        presenter.loadPriceRates(99, null, false);
        app.waitUntil("the answers", () -> screen.count("setProvince") == 1 && screen.count("onGetServiceSuccess") == 1
                && screen.count("onGetServiceError") == 1 && screen.count("onRequestFinished") == 2);
        // Waiting for both geocodings and idling gives the second one, at a point with no
        // province, time to call setProvince, which it must not do.
        app.waitUntil("both geocodings", () -> app.server.state().requests().stream().filter(r -> r.path.endsWith("/geocode/json")).count() == 2);
        app.idle();
        assertEquals("Hà Nội", screen.last("setProvince")[0]);
        assertEquals(1, screen.count("setProvince"));
        assertEquals(404, screen.last("onGetServiceError")[0]);
        assertEquals(2, screen.count("showLoading"));
        assertEquals(2, screen.count("hideLoading"));
        assertEquals(true, screen.last("onGetPriceRateSuccess")[1]);
        assertEquals(404, screen.last("onGetPriceRateError")[0]);
        assertTrue(app.server.state().requests().stream().anyMatch(r -> r.path.endsWith("/get-rate-price")
                && "1".equals(r.params.get("region_id")) && "21.0287 105.8524".equals(r.params.get("location"))));

        // the switchboards of the region whose names are asked for: one is shown, several listed
        GetServiceResponse services = (GetServiceResponse) screen.last("onGetServiceSuccess")[0];
        // The Hà Nội services are stored in the application, where checkSwitchboards reads them.
        application.setServiceResponse(services);
        presenter.checkSwitchboards(Arrays.asList("Xe 4 chỗ"));
        app.waitUntil("one switchboard", () -> screen.count("showSwitchboard") == 1);
        // One matching switchboard is checked and shown itself.
        assertEquals(true, screen.last("setChecked")[0]);
        assertEquals("02437000000", ((GetServiceResponse.Switchboard) screen.last("showSwitchboard")[0]).getPhoneNumber());
        presenter.checkSwitchboards(Arrays.asList("Xe 16 chỗ Hà Nội - Quảng Ninh", "Xe 7 chỗ"));
        app.waitUntil("two switchboards", () -> screen.count("showSwitchboard") == 2);
        // Several matches show null and are kept in the presenter's list instead.
        assertNull(screen.last("showSwitchboard")[0]);
        assertEquals(2, MapPresenter.getSwitchboards(presenter).size());
        presenter.checkSwitchboards(Arrays.asList("Tổng đài Hà Nội"));
        app.waitUntil("no switchboard", () -> screen.count("showSwitchboard") == 3);
        // No match unchecks the switch and empties the list.
        assertEquals(false, screen.last("setChecked")[0]);
        assertTrue(MapPresenter.getSwitchboards(presenter).isEmpty());

        // the trip status, asked without a session, with an expired one, then with a valid one
        String booking = app.server.state().trips("+84" + AppDriver.PHONE).get(0).bookingId;
        Screen expired = new Screen();
        // Each presenter gets its own screen, so the three errors and answers can be told apart.
        presenter(expired, "expired").checkTripStatus(booking);
        presenter.checkTripStatus(booking);
        Screen signedIn = new Screen();
        presenter(signedIn, app.server.state().login(app.server.state().account(AppDriver.PHONE), null).token).checkTripStatus(booking);
        app.waitUntil("the trip statuses", () -> screen.count("onError") == 1 && expired.count("onError") == 1 && signedIn.count("onSuccess") == 1);
        assertEquals(101, screen.last("onError")[0]);
        assertEquals(100, expired.last("onError")[0]);
        assertEquals(booking, signedIn.last("onSuccess")[1]);

        // no answer at all: the failure reaches the screen
        int port = app.server.port();
        app.server.stop();
        presenter.checkTripStatus(booking);
        app.waitUntil("the failed status", () -> screen.count("onError") == 2);
        // With no server at all, the screen gets the app's request-failed code instead of a server
        // code.
        assertEquals(ErrorCodes.INSTANCE.getRequestFailedCode(), screen.last("onError")[0]);
        app.server.start(port);
    }

    @Test
    public void tripStatusFollowsTheSocketAndTheBusAndDestroyStopsEverything() {
        Screen screen = new Screen();
        // The stub issues a session and the application holds its token before the component is
        // built with it.
        app.server.state().login(app.server.state().account(AppDriver.PHONE), null);
        application.setToken(app.server.state().tokenOf(AppDriver.PHONE));
        MapPresenter presenter = presenter(screen, application.getToken());
        // The booking socket must be connected before drivers or bookings go through it.
        application.getSocketManager().connect("device-1");
        app.waitUntil("the socket", application.getSocketManager()::isConnected);
        application.setStations(new ArrayList<>(Arrays.asList(station(LAKE), station(STATION))));
        presenter.setCurrentLocation(LAKE);

        // asked for again (the camera stops, the markers reset): each list of drivers comes once
        presenter.startGettingDrivers();
        presenter.startGettingDrivers();
        app.waitUntil("the drivers around", () -> app.socket.count("out", "send-driver-location") >= 2
                && screen.count("showDriversOnMap") >= app.socket.count("out", "send-driver-location"));
        app.idle();
        // After idling, drivers shown must equal the lists the socket sent, so starting twice
        // never doubles them.
        assertEquals(app.socket.count("out", "send-driver-location"), screen.count("showDriversOnMap"));

        // The status numbers are checked directly after each step, with no waiting, because the
        // steps set them at once.
        presenter.startBooking();
        assertEquals(2, application.getTripStatus());
        presenter.confirmBooking();
        assertEquals(1, application.getTripStatus());
        // listened for at each confirm and each new search: the answer comes once
        presenter.requestBooking();
        presenter.retryFindDriver();
        // Gives updateBookingInfo a region id to read.
        application.setServiceResponse(new Gson().fromJson("{\"region_id\":1}", GetServiceResponse.class));
        presenter.updateBookingInfo(new BookingRequestInfo(1, 1, "21.0287 105.8524", "21.0245 105.8412", "", 0, 0, 1, "Hồ Hoàn Kiếm",
                "Ga Hà Nội", "1.4", "25000", "0", 5f, new ArrayList<>(Arrays.asList(station(LAKE), station(STATION)))));
        app.waitUntil("the booking taken", () -> app.socket.count("out", "cb-booking") == 1);
        // Advances the stub socket so a driver answers the booking.
        app.socket.step();
        app.waitUntil("a driver", () -> screen.count("showDriverInfo") >= 1);
        app.idle();
        // The booking answer is listened for several times, but the screen shows the driver only
        // once.
        assertEquals(1, screen.count("showDriverInfo"));
        String bookingId = application.getBookingResponseInfo().getData().getBookingId();
        // Clears the booking before the events below are posted by hand.
        presenter.clearTrip();
        app.server.state().startTrip(bookingId); // under way: cancelling is refused
        EventBus bus = EventBus.getDefault();
        // The assertions right after each post show the presenter handles bus events before post
        // returns.
        bus.post(new Gson().fromJson("{\"success\":0,\"error_code\":1}", BookingResponseInfo.class));
        assertEquals(1, screen.count("showDriverNotFound"));
        assertEquals(0, application.getTripStatus());
        assertNull(application.getBookingResponseInfo());

        presenter.startGettingDrivers();
        // A success with a driver id sets status 3 and shows that driver.
        bus.post(new Gson().fromJson("{\"success\":1,\"data\":{\"booking_id\":\"" + bookingId + "\",\"driver_id\":\"D001\"}}", BookingResponseInfo.class));
        assertEquals(3, application.getTripStatus());
        assertEquals("D001", application.getBookingResponseInfo().getData().getDriverId());
        assertEquals(2, screen.count("showDriverInfo"));
        assertTrue("no drivers around while one comes", MapPresenter.isDriverListStopped(presenter));
        assertFalse("the time of coming is measured", MapPresenter.isMeasuringStopped(presenter));

        // a cancel the server refuses is told to the screen, once
        presenter.cancelTrip();
        app.waitUntil("the cancel refused", () -> screen.count("showCancelTripFailed") >= 1);
        app.idle();
        assertEquals(1, screen.count("showCancelTripFailed"));
        // The last cancel the stub socket received carries the booking id and an empty reason.
        JsonObject cancel = app.socket.lastReceived("cancel-trip").data();
        assertEquals(bookingId, cancel.get("booking_id").getAsString());
        assertEquals("", cancel.get("reason_id").getAsString());
        // Progress is shown once, for this cancel.
        assertEquals(1, screen.count("showProgress"));

        bus.post(new JourneyCoordinate());
        // A journey coordinate stops the arrival-time measuring.
        assertTrue(MapPresenter.isMeasuringStopped(presenter));
        StopJourneyResponse end = new StopJourneyResponse();
        bus.post(end);
        assertEquals(5, application.getTripStatus());
        assertEquals(end, screen.last("showTripInfo")[0]);
        List<String> names = screen.names();
        // The end of a journey clears the map, hides the search and shows the trip, in that order
        // and last.
        assertEquals(Arrays.asList("clearMap", "hideSearching", "showTripInfo"), names.subList(names.size() - 3, names.size()));
        bus.post(new EventCancelTripSuccess(1002));
        // The code from the event is passed on unchanged.
        assertEquals(1002, screen.last("showTripCancelled")[0]);

        // the trip over, the booking is forgotten; cancelling now only resets the map
        presenter.clearTrip();
        assertNull(application.getBookingResponseInfo());
        presenter.cancelTrip();
        assertEquals(0, application.getTripStatus());
        // Without a booking, cancelling only resets the booking info and makes no server call.
        assertEquals("updateBookingInfo", screen.names().get(screen.names().size() - 1));
        assertFalse("drivers around asked for again", MapPresenter.isDriverListStopped(presenter));

        // destroyed: timers stopped, no bus event or pending answer reaches the screen
        presenter.startMeasuring();
        presenter.loadServices("Hà Nội");
        // Busy-waits up to 10 s for the stub to get the request, so its answer is still pending at
        // destroy.
        for (long until = System.currentTimeMillis() + 10000; app.server.state().lastRequest("/api/customer/get-service") == null
                && System.currentTimeMillis() < until; ) {
            Thread.yield();
        }
        presenter.onDestroy();
        // Removed so stop does not destroy it a second time.
        presenters.remove(presenter);
        assertTrue(MapPresenter.isDriverListStopped(presenter));
        assertTrue(MapPresenter.isMeasuringStopped(presenter));
        int calls = screen.calls.size();
        bus.post(new EventCancelTripSuccess(1001));
        // Ten 600 ms steps move the main looper 6 s forward, long enough for a live timer to fire.
        for (int i = 0; i < 10; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        }
        // The message lists any call made after destroy, so a failure names what got through.
        assertEquals(screen.names().subList(calls, screen.calls.size()).toString(), calls, screen.calls.size());
    }
}
