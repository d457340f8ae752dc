package stubserver;

import com.corundumstudio.socketio.AckRequest;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.listener.ExceptionListenerAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import stubserver.State.Account;
import stubserver.State.Chat;
import stubserver.State.Driver;
import stubserver.State.Promotion;
import stubserver.State.Session;
import stubserver.State.Stop;
import stubserver.State.Trip;

import static stubserver.AppServer.map;

/**
 * Replaces the app's booking socket server: the socket.io server (engine.io v3) that the app's
 * SocketManager reaches at "http://" + service host + ":80/" with the query token, app_code,
 * language and u_id. It plays the dispatch on one State: takes a booking, finds the nearest free
 * driver of the service, drives the driver to the pickup (coming-coordinate), then along the stops
 * (journey-coordinate), ends the trip (stop-journey with State.finishTrip's fare), takes a cancel,
 * and relays the trip's chat with a simulated driver who answers.
 * <p>
 * Events (in → out), with the keys the app's listeners and models read:
 * <ul>
 * <li>connect: the token is checked against State's sessions; unknown or ended (signed in
 *     elsewhere) → auth-client. A session that ends with 140 while connected → auth-client.</li>
 * <li>booking {service_id, start_point, end_point, waypoints, payment_id, promotion_id, note,
 *     total_price, ...} → ack; cb-booking {status, code, message, data {payment_id}}; on the next
 *     tick booking {success, error_code, message, data {type, booking_id, driver_id, full_name,
 *     phone_number, license_plate, rating, avatar, color, model, brand}} (success 0: no driver).</li>
 * <li>each tick while the driver comes → coming-coordinate {data {tracking "lat lng", orientation}};
 *     on the trip → journey-coordinate {data {orientation, tracking [{coordinate, sequence_number}]}};
 *     the tick after the destination → stop-journey {data {distance, total_price, discount,
 *     currency, payment_id, bookingId, surcharge}}.</li>
 * <li>cancel-trip {driver_id, booking_id, reason_id, other_reason} → ack "yes"; cancel-trip
 *     {status 1, data {code 1001}} (1002 the driver, 1003 an admin: {@link #cancelByDriver},
 *     {@link #cancelByAdmin}), or {status 0} when the trip is under way or over.</li>
 * <li>send-message {temp_id, content, sequence_number, sent_date} → ack; send-message {success,
 *     error_code (0, 100 session, 170 refused), message, data {sequence_number, sent_date}}; on
 *     the next tick the driver's answer, receive-message {success, data {content, sent_date, ...}}.</li>
 * <li>send-driver-location {customer_id, location "lat lng"} → send-driver-location {data {list
 *     [{id, service_id, orientation, coordinates [lat, lng]}]}}: the free drivers around.</li>
 * </ul>
 * A test starts it with {@code new SocketServer(state).start(0)}, points the app's service URL at
 * {@link #url()}, and either lets it tick (default every second, {@link #setTickMillis}) or sets
 * the tick to 0 and advances it with {@link #step()}.
 */
public final class SocketServer {
    /** One connected app, as its handshake query named it. */
    public static final class Client {
        public final UUID id;
        public final String token, appCode, language, deviceId;
        /** The account of the token's session when the app connected, or null. */
        public final String phone;
        public volatile boolean authClientSent;
        final transient SocketIOClient socket;

        Client(SocketIOClient socket, String phone) {
            this.socket = socket;
            this.id = socket.getSessionId();
            this.token = socket.getHandshakeData().getSingleUrlParam("token");
            this.appCode = socket.getHandshakeData().getSingleUrlParam("app_code");
            this.language = socket.getHandshakeData().getSingleUrlParam("language");
            this.deviceId = socket.getHandshakeData().getSingleUrlParam("u_id");
            this.phone = phone;
        }

        boolean vi() {
            return language == null || language.startsWith("vi");
        }

        @Override
        public String toString() {
            return id + " " + phone + " " + language;
        }
    }

    /** An event that came in from an app (in), went out to one (out), or an ack sent back (ack). */
    public static final class Event {
        public final String dir, name, json;
        public final UUID client;

        Event(String dir, UUID client, String name, String json) {
            this.dir = dir;
            this.client = client;
            this.name = name;
            this.json = json;
        }

        public JsonObject data() {
            JsonElement e = new Gson().fromJson(json, JsonElement.class);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
        }

        @Override
        public String toString() {
            return dir + " " + name + " " + json;
        }
    }

    /** A trip the dispatch drives: the way still to go and where the driver is on it. */
    static final class Ride {
        final String bookingId;
        List<double[]> way = new ArrayList<>();
        int index, wait, sequence;
        float orientation;
        final List<String> replies = new ArrayList<>();

        Ride(String bookingId) {
            this.bookingId = bookingId;
        }
    }

    private final State state;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<UUID, Client> clients = new LinkedHashMap<>();
    private final Map<String, Ride> rides = new LinkedHashMap<>();
    private final Map<String, Float> orientations = new LinkedHashMap<>();
    private final List<Event> events = new ArrayList<>();
    private final List<Throwable> errors = new ArrayList<>();
    private SocketIOServer server;
    private ScheduledExecutorService ticker;
    private ScheduledFuture<?> ticking;
    private volatile InetSocketAddress bound;
    private long tickMillis = 1000;
    private String baseUrl;
    /** Points of each leg: driver to pickup, and each stop to the next. */
    public int legSteps = 10;
    /** Ticks the driver waits at the pickup before the trip starts. */
    public int arrivalTicks = 2;
    /** How far from the pickup (or from the app's position) a free driver is looked for, in km. */
    public double radiusKm = 10;
    /** Whether the simulated driver answers each chat message (on the next tick). */
    public boolean autoReply = true;

    public SocketServer(State state) {
        this.state = state;
    }

    /** The address of the REST stub: "{base}" in the drivers' avatars is sent as it. */
    public SocketServer setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    /**
     * Every how many milliseconds the trips advance by themselves; 0 stops that, and only
     * {@link #step()} advances them. Takes effect at once on a running server.
     */
    public synchronized SocketServer setTickMillis(long millis) {
        this.tickMillis = millis;
        if (ticker != null) schedule();
        return this;
    }

    // ---- life

    /** Starts listening on the loopback address; port 0 takes any free port. */
    public SocketServer start(int port) {
        Configuration config = new Configuration();
        config.setHostname(InetAddress.getLoopbackAddress().getHostAddress());
        config.setPort(port);
        config.setUseLinuxNativeEpoll(false);
        config.setBossThreads(1);
        config.setWorkerThreads(2);
        config.getSocketConfig().setReuseAddress(true);
        config.setAuthorizationListener(data -> knownAppCode(data.getSingleUrlParam("app_code")));
        config.setExceptionListener(new ExceptionListenerAdapter() {
            @Override
            public void onEventException(Exception e, List<Object> args, SocketIOClient client) {
                failed(e);
            }

            @Override
            public void onConnectException(Exception e, SocketIOClient client) {
                failed(e);
            }
        });
        CountDownLatch active = new CountDownLatch(1);
        server = new SocketIOServer(config) {
            @Override
            protected void applyConnectionOptions(ServerBootstrap b) {
                super.applyConnectionOptions(b);
                // the listening channel tells the port it got (port 0)
                b.handler(new ChannelInboundHandlerAdapter() {
                    @Override
                    public void channelActive(ChannelHandlerContext ctx) {
                        bound = (InetSocketAddress) ctx.channel().localAddress();
                        active.countDown();
                        ctx.fireChannelActive();
                    }
                });
            }
        };
        server.addConnectListener(this::connected);
        server.addDisconnectListener(c -> {
            synchronized (state) {
                clients.remove(c.getSessionId());
            }
            log("in", c.getSessionId(), "disconnect", null);
        });
        server.addEventListener("booking", Object.class, (c, data, ack) -> on(c, "booking", data, ack, this::booking));
        server.addEventListener("cancel-trip", Object.class, (c, data, ack) -> on(c, "cancel-trip", data, ack, this::cancel));
        server.addEventListener("send-message", Object.class, (c, data, ack) -> on(c, "send-message", data, ack, this::message));
        server.addEventListener("send-driver-location", Object.class, (c, data, ack) -> on(c, "send-driver-location", data, ack, this::driversAround));
        try {
            server.start();
            if (!active.await(10, TimeUnit.SECONDS)) throw new IllegalStateException("socket server did not start");
        } catch (RuntimeException | InterruptedException e) {
            server.stop();
            throw e instanceof RuntimeException ? (RuntimeException) e : new IllegalStateException(e);
        }
        synchronized (this) {
            ticker = Executors.newSingleThreadScheduledExecutor(r -> {
                Thread t = new Thread(r, "socket-server-tick");
                t.setDaemon(true);
                return t;
            });
            schedule();
        }
        return this;
    }

    public void stop() {
        synchronized (this) {
            if (ticker != null) ticker.shutdownNow();
            ticker = null;
        }
        if (server != null) server.stop();
    }

    private void schedule() {
        if (ticking != null) ticking.cancel(false);
        ticking = tickMillis > 0 ? ticker.scheduleAtFixedRate(() -> {
            try {
                step();
            } catch (RuntimeException e) {
                failed(e);
            }
        }, tickMillis, tickMillis, TimeUnit.MILLISECONDS) : null;
    }

    public int port() {
        return bound.getPort();
    }

    /** "http://127.0.0.1:port/": the app's service URL (what it builds from the service host and port 80). */
    public String url() {
        return "http://" + bound.getAddress().getHostAddress() + ":" + port() + "/";
    }

    public State state() {
        return state;
    }

    // ---- what a test sees

    /** The apps connected now. */
    public List<Client> clients() {
        synchronized (state) {
            return new ArrayList<>(clients.values());
        }
    }

    /** Every event in and out, oldest first. */
    public List<Event> events() {
        synchronized (events) {
            return Collections.unmodifiableList(new ArrayList<>(events));
        }
    }

    /** The last event of the name that went out to an app, or null. */
    public Event lastSent(String name) {
        return last("out", name);
    }

    /** The last event of the name that came in from an app, or null. */
    public Event lastReceived(String name) {
        return last("in", name);
    }

    public Event last(String dir, String name) {
        synchronized (events) {
            for (int i = events.size() - 1; i >= 0; i--) {
                Event e = events.get(i);
                if (e.dir.equals(dir) && e.name.equals(name)) return e;
            }
            return null;
        }
    }

    public int count(String dir, String name) {
        int n = 0;
        for (Event e : events()) if (e.dir.equals(dir) && e.name.equals(name)) n++;
        return n;
    }

    /** Waits until at least count events of the name went that way ("in", "out", "ack"); false on timeout. */
    public boolean await(String dir, String name, int count, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        synchronized (events) {
            while (countLocked(dir, name) < count) {
                long left = end - System.currentTimeMillis();
                if (left <= 0) return false;
                events.wait(left);
            }
            return true;
        }
    }

    private int countLocked(String dir, String name) {
        int n = 0;
        for (Event e : events) if (e.dir.equals(dir) && e.name.equals(name)) n++;
        return n;
    }

    /** Exceptions thrown while handling events or ticks (none expected). */
    public List<Throwable> errors() {
        synchronized (errors) {
            return new ArrayList<>(errors);
        }
    }

    /** The bookings the dispatch still drives. */
    public List<String> rides() {
        synchronized (state) {
            return new ArrayList<>(rides.keySet());
        }
    }

    // ---- ticks

    /**
     * One tick: each booking waiting for a driver gets one or the no-driver answer; each driver
     * coming moves one point (at the pickup it waits arrivalTicks, then the trip starts); each trip
     * moves one point, and the tick after its destination it ends; the driver answers chat; apps
     * whose account signed in elsewhere get auth-client.
     */
    public void step() {
        synchronized (state) {
            for (Ride ride : new ArrayList<>(rides.values())) advance(ride);
            for (Client c : clients.values()) {
                Session s = state.session(c.token);
                if (!c.authClientSent && s != null && s.endedWith != 0) sendAuthClient(c, s);
            }
        }
    }

    public void step(int ticks) {
        for (int i = 0; i < ticks; i++) step();
    }

    /**
     * Ticks until the booking's trip reaches the status (State.COMING ... State.CANCELLED) or the
     * booking is no longer driven; false when maxTicks did not get it there.
     */
    public boolean stepUntil(String bookingId, int status, int maxTicks) {
        for (int i = 0; i <= maxTicks; i++) {
            synchronized (state) {
                Trip t = state.trip(bookingId);
                if (t != null && t.status >= status) return true;
                if (t == null && !rides.containsKey(bookingId)) return false;
            }
            if (i < maxTicks) step();
        }
        return false;
    }

    private void advance(Ride ride) {
        Trip t = state.trip(ride.bookingId);
        if (t == null || t.status >= State.FINISHED) {
            rides.remove(ride.bookingId);
            return;
        }
        if (!ride.replies.isEmpty() && t.driverId != null) {
            for (String text : ride.replies) driverSays(t, text);
            ride.replies.clear();
        }
        switch (t.status) {
            case State.FINDING:
                dispatch(t, ride);
                break;
            case State.COMING:
                if (ride.index < ride.way.size() - 1) {
                    double[] p = moveTo(t, ride, ride.index + 1);
                    toApps(t.phone, "coming-coordinate", reply(1, 0, "", map("tracking", p[0] + " " + p[1], "orientation", ride.orientation)));
                }
                if (ride.index >= ride.way.size() - 1) {
                    state.driverArrived(t.bookingId);
                    ride.wait = arrivalTicks;
                }
                break;
            case State.ARRIVED:
                if (ride.wait-- > 0) break;
                state.startTrip(t.bookingId);
                ride.way = new ArrayList<>();
                ride.way.add(new double[]{t.stops.get(0).lat, t.stops.get(0).lng});
                for (int i = 1; i < t.stops.size(); i++) {
                    Stop a = t.stops.get(i - 1), b = t.stops.get(i);
                    ride.way.addAll(line(a.lat, a.lng, b.lat, b.lng, legSteps));
                }
                ride.index = 0;
                journeyPoint(t, ride, ride.way.get(0));
                break;
            case State.ON_TRIP:
                if (ride.index < ride.way.size() - 1) {
                    journeyPoint(t, ride, moveTo(t, ride, ride.index + 1));
                } else {
                    finish(t);
                    rides.remove(ride.bookingId);
                }
                break;
            default:
                break;
        }
    }

    /** The nearest free driver of the service within radiusKm of the pickup takes the booking. */
    private void dispatch(Trip t, Ride ride) {
        Stop pickup = t.stops.get(0);
        Driver d = state.nearestDriver(pickup.lat, pickup.lng, t.serviceId, t.phone);
        if (d == null || State.km(pickup.lat, pickup.lng, d.lat, d.lng) > radiusKm) {
            // nobody takes it: the booking is dropped
            rides.remove(ride.bookingId);
            state.trips.remove(t.bookingId);
            toApps(t.phone, "booking", reply(0, 0, text(t.phone, "Không tìm thấy tài xế", "No driver found"), null));
            return;
        }
        state.assignDriver(t.bookingId, d.id);
        ride.way = new ArrayList<>();
        ride.way.add(new double[]{d.lat, d.lng});
        ride.way.addAll(line(d.lat, d.lng, pickup.lat, pickup.lng, legSteps));
        ride.index = 0;
        toApps(t.phone, "booking", bookingReply(t));
    }

    private Map<String, Object> bookingReply(Trip t) {
        Driver d = state.driver(t.driverId);
        JsonObject svc = state.service(t.serviceId);
        return reply(1, 0, "", map("type", svc == null ? null : svc.get("type").getAsInt(), "booking_id", t.bookingId,
                "driver_id", d.id, "full_name", d.fullName, "phone_number", d.phone, "license_plate", d.licensePlate,
                "rating", d.rating, "avatar", base(d.avatar), "color", d.color, "model", d.model, "brand", d.brand));
    }

    private double[] moveTo(Trip t, Ride ride, int index) {
        double[] from = ride.way.get(ride.index), to = ride.way.get(index);
        if (from[0] != to[0] || from[1] != to[1]) ride.orientation = bearing(from, to);
        ride.index = index;
        state.moveDriver(t.driverId, to[0], to[1]);
        orientations.put(t.driverId, ride.orientation);
        return to;
    }

    private void journeyPoint(Trip t, Ride ride, double[] p) {
        List<Object> tracking = new ArrayList<>();
        tracking.add(map("coordinate", p[0] + " " + p[1], "sequence_number", ++ride.sequence));
        toApps(t.phone, "journey-coordinate", reply(1, 0, "", map("orientation", ride.orientation, "tracking", tracking)));
    }

    private void finish(Trip t) {
        state.finishTrip(t.bookingId);
        Map<String, Object> fare = map("distance", t.distance, "total_price", t.totalPrice, "discount", t.discount,
                "currency", t.currency, "payment_id", t.paymentId, "bookingId", t.bookingId, "surcharge", t.surcharge);
        toApps(t.phone, "stop-journey", reply(1, 0, "", fare));
    }

    // ---- events from the app

    private interface Handler {
        void handle(Client c, JsonObject data, AckRequest ack);
    }

    private void on(SocketIOClient socket, String name, Object data, AckRequest ack, Handler handler) {
        JsonElement json = data == null ? null : gson.toJsonTree(data);
        log("in", socket.getSessionId(), name, json == null ? null : json.toString());
        synchronized (state) {
            Client c = clients.get(socket.getSessionId());
            if (c == null) return;
            handler.handle(c, json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject(), ack);
        }
    }

    private void connected(SocketIOClient socket) {
        String token = socket.getHandshakeData().getSingleUrlParam("token");
        synchronized (state) {
            Session s = state.session(token);
            Client c = new Client(socket, s == null ? null : s.phone);
            clients.put(c.id, c);
            log("in", socket.getSessionId(), "connect", gson.toJson(socket.getHandshakeData().getUrlParams()));
            if (s == null || s.endedWith != 0) sendAuthClient(c, s);
        }
    }

    /** The session is unknown or ended: the app signs this device out. */
    private void sendAuthClient(Client c, Session s) {
        c.authClientSent = true;
        int code = s == null ? 100 : s.endedWith;
        send(c, "auth-client", reply(0, code, s == null ? text(c, "Phiên đăng nhập đã hết hạn", "Your session has expired")
                : text(c, "Tài khoản đã đăng nhập trên thiết bị khác", "The account signed in on another device"), null));
    }

    /** The account of the client's live session, or null. */
    private Account account(Client c) {
        Session s = state.session(c.token);
        return s == null || s.endedWith != 0 ? null : state.account(s.phone);
    }

    private void booking(Client c, JsonObject b, AckRequest ack) {
        ack(c, "booking", ack);
        Account a = account(c);
        if (a == null) {
            // the app looks for the code in the message
            Session s = state.session(c.token);
            int code = c.token == null || c.token.isEmpty() || c.token.equals("null") ? 101 : s == null ? 100 : s.endedWith;
            String why = code == 101 ? text(c, "Vui lòng đăng nhập", "Please sign in") : code == 100
                    ? text(c, "Phiên đăng nhập đã hết hạn", "Your session has expired")
                    : text(c, "Tài khoản đã đăng nhập trên thiết bị khác", "The account signed in on another device");
            send(c, "cb-booking", map("status", 0, "code", code, "message", code + ": " + why));
            return;
        }
        Trip t = state.activeTrip(a.phone);
        if (t == null) {
            List<Stop> stops = stops(b);
            if (stops.isEmpty()) {
                send(c, "cb-booking", map("status", 0, "code", 404, "message", text(c, "Thiếu điểm đón", "No pickup point")));
                return;
            }
            int serviceId = i(b, "service_id", 1);
            int paymentId = paymentFor(a, i(b, "payment_id", State.PAY_CASH), serviceId, stops);
            t = state.newTrip(a.phone, serviceId, stops, paymentId, promotionCode(i(b, "promotion_id", 0)), s(b, "note"));
            rides.put(t.bookingId, new Ride(t.bookingId));
        }
        send(c, "cb-booking", map("status", 1, "code", 0, "message", "OK", "data", map("payment_id", t.paymentId)));
        // a booking sent again for a trip that already has its driver gets the same answer
        if (t.driverId != null) send(c, "booking", bookingReply(t));
    }

    /** The wallet pays when chosen, open and covering the fare of the route (State.fare); else cash. */
    private int paymentFor(Account a, int paymentId, int serviceId, List<Stop> stops) {
        if (paymentId != State.PAY_WALLET) return paymentId;
        return a.walletStatus == 1 && a.balance >= state.fare(serviceId, stops)[0] ? State.PAY_WALLET : State.PAY_CASH;
    }

    private String promotionCode(int promotionId) {
        if (promotionId <= 0) return null;
        for (Promotion p : state.promotions.values()) if (p.id == promotionId) return p.promotionCode;
        return null;
    }

    /** The stops: the waypoints (a JSON text of {x: lat, y: lng, geocode, place_id}), else start_point and end_point ("lat lng"). */
    private List<Stop> stops(JsonObject b) {
        List<Stop> stops = new ArrayList<>();
        String waypoints = s(b, "waypoints");
        if (waypoints != null && !waypoints.trim().isEmpty()) {
            for (JsonElement e : gson.fromJson(waypoints, JsonArray.class)) {
                JsonObject p = e.getAsJsonObject();
                stops.add(new Stop(p.get("x").getAsDouble(), p.get("y").getAsDouble(), s(p, "geocode"), s(p, "place_id")));
            }
        }
        if (stops.isEmpty()) {
            double[] start = point(s(b, "start_point")), end = point(s(b, "end_point"));
            if (start != null) stops.add(new Stop(start[0], start[1], s(b, "start_address"), null));
            if (start != null && end != null) stops.add(new Stop(end[0], end[1], s(b, "end_address"), null));
        }
        return stops;
    }

    private void cancel(Client c, JsonObject b, AckRequest ack) {
        ack(c, "cancel-trip", ack, "yes");
        Account a = account(c);
        Trip t = state.trip(s(b, "booking_id"));
        if (t == null && a != null) t = state.activeTrip(a.phone);
        if (a == null || t == null || !t.phone.equals(a.phone) || t.status >= State.ON_TRIP) {
            send(c, "cancel-trip", map("status", 0));
            return;
        }
        String reason = s(b, "other_reason");
        if (reason == null || reason.isEmpty()) reason = cancelReason(i(b, "reason_id", 0));
        state.cancelTrip(t.bookingId, 1, reason);
        rides.remove(t.bookingId);
        toApps(t.phone, "cancel-trip", map("status", 1, "data", map("code", 1001)));
    }

    private String cancelReason(int id) {
        for (JsonElement e : state.data.getAsJsonObject("config").getAsJsonArray("cancel_reasons")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject().get("name").getAsString();
        }
        return null;
    }

    private void message(Client c, JsonObject m, AckRequest ack) {
        ack(c, "send-message", ack);
        Long sequence = m.has("sequence_number") && !m.get("sequence_number").isJsonNull() ? m.get("sequence_number").getAsLong() : null;
        Account a = account(c);
        Trip t = a == null ? null : state.activeTrip(a.phone);
        String content = s(m, "content");
        long now = state.now();
        if (a == null) {
            send(c, "send-message", reply(0, 100, text(c, "Phiên đăng nhập đã hết hạn", "Your session has expired"),
                    map("sequence_number", sequence, "sent_date", now)));
        } else if (t == null || t.driverId == null || content == null || content.trim().isEmpty()) {
            send(c, "send-message", reply(0, 170, text(c, "Không thể gửi tin nhắn cho tài xế lúc này", "The message cannot be sent to the driver now"),
                    map("sequence_number", sequence, "sent_date", now)));
        } else {
            Chat chat = state.addChat(t.bookingId, 1, content);
            if (sequence != null) chat.sequenceNumber = sequence;
            send(c, "send-message", reply(1, 0, "", map("sequence_number", chat.sequenceNumber, "sent_date", chat.sentDate)));
            Ride ride = rides.get(t.bookingId);
            if (autoReply && ride != null) ride.replies.add(answer(c, t));
        }
    }

    private String answer(Client c, Trip t) {
        if (t.status == State.COMING) return text(c, "Vâng, tôi đang đến điểm đón, bạn chờ một chút nhé.", "OK, I am on my way to the pickup.");
        if (t.status == State.ARRIVED) return text(c, "Tôi đã đến điểm đón rồi ạ.", "I am at the pickup now.");
        return text(c, "Vâng ạ.", "OK.");
    }

    private void driversAround(Client c, JsonObject m, AckRequest ack) {
        ack(c, "send-driver-location", ack);
        double[] at = point(s(m, "location"));
        List<Object> list = new ArrayList<>();
        if (at != null) {
            for (Driver d : state.drivers()) {
                if (d.busyWith != null || State.km(at[0], at[1], d.lat, d.lng) > radiusKm) continue;
                Float o = orientations.get(d.id);
                list.add(map("id", d.id, "service_id", d.serviceId, "orientation", o == null ? 0 : Math.round(o) % 360,
                        "coordinates", new double[]{d.lat, d.lng}));
            }
        }
        send(c, "send-driver-location", reply(1, 0, "", map("list", list)));
    }

    // ---- what a test makes happen

    /** The driver of the booking writes in the chat (receive-message to the rider's apps). */
    public void driverSays(String bookingId, String text) {
        synchronized (state) {
            driverSays(state.trip(bookingId), text);
        }
    }

    private void driverSays(Trip t, String text) {
        Chat chat = state.addChat(t.bookingId, 2, text);
        toApps(t.phone, "receive-message", reply(1, 0, "", map("booking_id", t.bookingId, "type", 2, "content", text,
                "sequence_number", chat.sequenceNumber, "sent_date", chat.sentDate)));
    }

    /** The driver gives the booking up (cancel-trip code 1002). */
    public boolean cancelByDriver(String bookingId, String reason) {
        return cancelBy(bookingId, 2, 1002, reason);
    }

    /** The operator cancels the booking (cancel-trip code 1003); the trip's cancel is 3. */
    public boolean cancelByAdmin(String bookingId, String reason) {
        return cancelBy(bookingId, 3, 1003, reason);
    }

    private boolean cancelBy(String bookingId, int by, int code, String reason) {
        synchronized (state) {
            Trip t = state.trip(bookingId);
            if (t == null || t.status >= State.FINISHED) return false;
            state.cancelTrip(bookingId, by, reason);
            rides.remove(bookingId);
            toApps(t.phone, "cancel-trip", map("status", 1, "data", map("code", code)));
            return true;
        }
    }

    // ---- sending

    /** {success, error_code, message, data}: the envelope of the app's socket reply models. */
    private static Map<String, Object> reply(int success, int errorCode, String message, Object data) {
        return map("success", success, "error_code", errorCode, "message", message, "data", data);
    }

    /** To every app connected with the account's session. */
    private void toApps(String phone, String name, Map<String, Object> payload) {
        for (Client c : clients.values()) if (phone != null && phone.equals(c.phone)) send(c, name, payload);
    }

    private void send(Client c, String name, Map<String, Object> payload) {
        Map<String, Object> clean = clean(payload);
        log("out", c.id, name, gson.toJson(clean));
        c.socket.sendEvent(name, clean);
    }

    private void ack(Client c, String name, AckRequest ack, Object... data) {
        if (!ack.isAckRequested()) return;
        log("ack", c.id, name, gson.toJson(data));
        ack.sendAckData(data);
    }

    /** The map without null values, nested maps too (null keys are left out, as the REST stub does). */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> clean(Map<String, Object> m) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : m.entrySet()) {
            if (e.getValue() == null) continue;
            out.put(e.getKey(), e.getValue() instanceof Map ? clean((Map<String, Object>) e.getValue()) : e.getValue());
        }
        return out;
    }

    private void log(String dir, UUID client, String name, String json) {
        synchronized (events) {
            events.add(new Event(dir, client, name, json));
            if (events.size() > 2000) events.remove(0);
            events.notifyAll();
        }
    }

    private void failed(Throwable e) {
        synchronized (errors) {
            errors.add(e);
        }
        e.printStackTrace();
    }

    // ---- helpers

    private boolean knownAppCode(String code) {
        for (JsonElement e : state.data.getAsJsonArray("app_codes")) if (e.getAsString().equals(code)) return true;
        return false;
    }

    private String base(String url) {
        return url == null || baseUrl == null ? url : url.replace("{base}", baseUrl);
    }

    private String text(Client c, String vi, String en) {
        return c.vi() ? vi : en;
    }

    /** In the language of the account's apps (Vietnamese unless one said otherwise). */
    private String text(String phone, String vi, String en) {
        for (Client c : clients.values()) if (phone != null && phone.equals(c.phone)) return text(c, vi, en);
        return vi;
    }

    /** A straight way of steps points after (lat1, lng1), the last one (lat2, lng2). */
    static List<double[]> line(double lat1, double lng1, double lat2, double lng2, int steps) {
        List<double[]> out = new ArrayList<>();
        int n = Math.max(1, steps);
        for (int i = 1; i <= n; i++) out.add(new double[]{lat1 + (lat2 - lat1) * i / n, lng1 + (lng2 - lng1) * i / n});
        return out;
    }

    /** Degrees clockwise from north, 0 to 360. */
    static float bearing(double[] from, double[] to) {
        double f1 = Math.toRadians(from[0]), f2 = Math.toRadians(to[0]), dl = Math.toRadians(to[1] - from[1]);
        double y = Math.sin(dl) * Math.cos(f2), x = Math.cos(f1) * Math.sin(f2) - Math.sin(f1) * Math.cos(f2) * Math.cos(dl);
        return (float) ((Math.toDegrees(Math.atan2(y, x)) + 360) % 360);
    }

    /** "lat lng" (as the app writes points), or null. */
    static double[] point(String s) {
        if (s == null) return null;
        String[] parts = s.trim().split("[ ,]+");
        if (parts.length < 2) return null;
        try {
            return new double[]{Double.parseDouble(parts[0]), Double.parseDouble(parts[1])};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String s(JsonObject o, String key) {
        return State.str(o, key);
    }

    private static int i(JsonObject o, String key, int def) {
        try {
            return o.get(key).getAsInt();
        } catch (RuntimeException e) {
            return def;
        }
    }
}
