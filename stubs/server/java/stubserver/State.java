package stubserver;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Replaces the database of the app's own server: accounts, sessions, SMS codes, saved places,
 * trips and their chat, notifications, wallets and top-up orders, black lists and promotions,
 * all in memory, seeded from data.json. The booking socket server (same package) drives trips
 * through newTrip / nearestDriver / assignDriver / moveDriver / driverArrived / startTrip /
 * finishTrip / cancelTrip / addChat; the REST side (CustomerApi) reads the same objects.
 * Public methods are synchronized on this object; the HTTP server also holds this lock while
 * it handles a request.
 */
public final class State {
    /** Trip statuses. */
    public static final int FINDING = 0, COMING = 1, ARRIVED = 2, ON_TRIP = 3, FINISHED = 4, CANCELLED = 5;
    /** Each of them as the app's trip status (1 finding, 3 the driver's card, 4 on the trip, 5 over, 0 none). */
    public static final int[] APP_STATUS = {1, 3, 3, 4, 5, 0};
    /** payment_id values: the app's payment methods (1 cash, 2 wallet). */
    public static final int PAY_CASH = 1, PAY_WALLET = 2;
    /** Wallet history types: a top-up, a trip paid from the wallet. */
    public static final int TOP_UP = 1, TRIP_PAYMENT = 2;
    /** Place types, as the app's Place.Type. */
    public static final int HOME = 1, WORK = 2, FAVOURITE = 3, RECENT = 4;

    public static final class Account {
        public String id, phone, password, fullName, email, company, address, avatar;
        public String googleId, facebookId, inviteCode, inviteBy, deviceToken, countryCode, regionName;
        public boolean verified;
        public int balance, walletStatus = 1;
        public transient PlaceRec home, work;
        public final transient List<PlaceRec> favorites = new ArrayList<>(), recents = new ArrayList<>();
        public final transient List<Notice> notices = new ArrayList<>();
        public final transient List<WalletLine> walletHistory = new ArrayList<>();
        public final transient List<BlackItem> blackList = new ArrayList<>();
    }

    public static final class Session {
        public String token, phone, deviceId;
        /** 0 while valid; 140 once the account signed in on another device. */
        public int endedWith;
    }

    public static final class PlaceRec {
        public int id, type;
        public double lat, lng;
        public String geocode, placeId;
    }

    /** A place Google knows (data.json "places"). */
    public static final class GPlace {
        public String placeId, name, address, district, province;
        public double lat, lng;
        public List<String> types;
    }

    public static final class Driver {
        public String id, fullName, phone, avatar, brand, model, color, licensePlate;
        public int serviceId;
        public float rating;
        public double lat, lng;
        /** The booking the driver is serving, or null when free. */
        public String busyWith;
    }

    public static final class Stop {
        public double lat, lng;
        public String geocode, placeId;

        public Stop(double lat, double lng, String geocode, String placeId) {
            this.lat = lat; this.lng = lng; this.geocode = geocode; this.placeId = placeId;
        }
    }

    public static final class Trip {
        public String bookingId, phone, driverId, promotionCode, note, currency, cancelReason, comment, report;
        public int serviceId, status, paymentId = PAY_CASH, cancel, switchboardCalls;
        public Integer totalPrice, discount, surcharge, reportId;
        public float distance, time;
        public Float rate;
        public String bookTime, startTime, finishTime;
        public boolean deleted;
        public final List<Stop> stops = new ArrayList<>();
        public final List<double[]> tracks = new ArrayList<>();
        public final List<Chat> chat = new ArrayList<>();
    }

    public static final class Chat {
        public int id, type;
        public String content;
        public long sentDate, sequenceNumber;
    }

    public static final class Notice {
        public int id, type, role;
        public String title, body, sendDate;
        public boolean seen;
    }

    public static final class WalletLine {
        public int amount, type;
        public String currency, createdAt;
    }

    public static final class BlackItem {
        public String driverId, driverName, note;
    }

    public static final class Promotion {
        public int id, type, value, maxDiscount, aboveAmount, quantity;
        public String promotionCode, name, body, startTime, endTime, region, image, imgBanner;
        public List<Integer> listService, listPayment;
        public Set<String> usedBy = new HashSet<>();
    }

    /** A top-up waiting on the payment page: PENDING, then PAID or CANCELLED. */
    public static final class Order {
        public String id, phone, gateway, bankCode, status = "PENDING", createdAt;
        public int amount;
    }

    static final class Code {
        String code, purpose;
        long expires, verifiedAt;
    }

    /** One request the server saw. */
    public static final class Seen {
        public String method, path;
        public Map<String, String> headers, params;

        @Override
        public String toString() {
            return method + " " + path + " " + params;
        }
    }

    final JsonObject data;
    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, GPlace> places = new LinkedHashMap<>();
    final Map<String, Driver> drivers = new LinkedHashMap<>();
    final Map<String, Trip> trips = new LinkedHashMap<>();
    final Map<String, Promotion> promotions = new LinkedHashMap<>();
    final Map<String, Code> codes = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, String> socialTokens = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final List<Seen> requests = new ArrayList<>();
    /** The device data of the last POST config. */
    public Map<String, String> lastConfig;
    /** The host the socket server is reached at (ResumeTripResponse.service.host). */
    public String serviceHost;
    private final Random random = new Random();
    private int nextId = 1;
    private long clockOffset;

    private State(JsonObject data) {
        this.data = data;
        serviceHost = data.get("service_host").getAsString();
        Gson g = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
        for (JsonElement e : data.getAsJsonArray("places")) {
            GPlace p = g.fromJson(e, GPlace.class);
            places.put(p.placeId, p);
        }
        for (JsonElement e : data.getAsJsonArray("drivers")) {
            Driver d = g.fromJson(e, Driver.class);
            drivers.put(d.id, d);
        }
        for (JsonElement e : data.getAsJsonArray("promotions")) {
            Promotion p = g.fromJson(e, Promotion.class);
            if (p.usedBy == null) p.usedBy = new HashSet<>();
            promotions.put(p.promotionCode.toUpperCase(), p);
        }
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            JsonObject o = e.getAsJsonObject();
            Account a = g.fromJson(o, Account.class);
            a.id = "C" + (nextId++);
            for (JsonElement w : arr(o, "wallet_history")) {
                JsonObject wo = w.getAsJsonObject();
                WalletLine line = walletLine(a, wo.get("amount").getAsInt(), wo.get("type").getAsInt());
                line.createdAt = wo.get("created_at").getAsString();
            }
            JsonObject pl = o.has("places") ? o.getAsJsonObject("places") : new JsonObject();
            if (pl.has("home")) a.home = seedPlace(HOME, pl.get("home").getAsString());
            if (pl.has("work")) a.work = seedPlace(WORK, pl.get("work").getAsString());
            for (JsonElement p : arr(pl, "favorites")) a.favorites.add(seedPlace(FAVOURITE, p.getAsString()));
            for (JsonElement p : arr(pl, "recents")) a.recents.add(seedPlace(RECENT, p.getAsString()));
            accounts.put(a.phone, a);
        }
        for (JsonElement e : data.getAsJsonArray("notifications")) {
            JsonObject o = e.getAsJsonObject();
            String to = o.get("to").getAsString();
            for (Account a : accounts.values()) {
                if (to.equals("*") || to.equals(a.phone)) {
                    notify(a, o.get("title").getAsString(), o.get("body").getAsString(), o.get("type").getAsInt(),
                            o.get("role").getAsInt()).sendDate = o.get("send_date").getAsString();
                }
            }
        }
        for (JsonElement e : data.getAsJsonArray("trips")) seedTrip(e.getAsJsonObject());
    }

    /** The app config that POST config serves (version, payment gateways, pages). */
    public synchronized JsonObject config() {
        return data.getAsJsonObject("config");
    }

    /** The state seeded from the data file on the class path (stubserver/data.json). */
    public static State load() {
        try (Reader r = new InputStreamReader(State.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)) {
            return new State(new Gson().fromJson(r, JsonObject.class));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- time

    /** Now, in milliseconds, as this server's clock sees it (see advanceClock). */
    public synchronized long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    /** Moves this server's clock forward, e.g. past an SMS code's expiry. */
    public synchronized void advanceClock(long millis) {
        clockOffset += millis;
    }

    /** Dates go out as the app reads them: "yyyy-MM-dd HH:mm:ss", GMT. */
    static String fmt(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone("GMT"));
        return f.format(new Date(millis));
    }

    static long parse(String date) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            return f.parse(date).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException(date);
        }
    }

    // ---- accounts, sessions, codes

    /**
     * A phone number in the one form accounts are kept under, "+84912345678", or null when it is
     * not a phone number. Spaces and dashes are dropped; a leading 0 or 84 means Vietnam.
     */
    public static String phone(String raw) {
        if (raw == null) return null;
        String digits = raw.replaceAll("[^0-9]", "");
        boolean plus = raw.trim().startsWith("+");
        if (!plus && digits.startsWith("0")) digits = "84" + digits.substring(1);
        else if (!plus && !digits.startsWith("84")) digits = "84" + digits;
        if (digits.length() < 9 || digits.length() > 15) return null;
        return "+" + digits;
    }

    public synchronized Account account(String phone) {
        return accounts.get(phone(phone));
    }

    public synchronized List<Account> accounts() {
        return new ArrayList<>(accounts.values());
    }

    public synchronized Account accountByInviteCode(String code) {
        for (Account a : accounts.values()) if (a.inviteCode != null && a.inviteCode.equalsIgnoreCase(code)) return a;
        return null;
    }

    /**
     * The Google or Facebook id a sign-in token stands for: the one a test registered with
     * mapSocialToken, else the token itself.
     */
    public synchronized String socialId(String kind, String token) {
        String id = socialTokens.get(kind + ":" + token);
        return id != null ? id : token;
    }

    /** Lets a sign-in token ("google" or "facebook") stand for the given account id. */
    public synchronized void mapSocialToken(String kind, String token, String socialId) {
        socialTokens.put(kind + ":" + token, socialId);
    }

    public synchronized Account accountBySocial(String kind, String token) {
        String id = socialId(kind, token);
        for (Account a : accounts.values()) {
            if (id.equals(kind.equals("google") ? a.googleId : a.facebookId)) return a;
        }
        return null;
    }

    /** A new account, with its own invite code, an empty wallet and the notices sent to everyone. */
    public synchronized Account createAccount(String phone, String password, String fullName) {
        Account a = new Account();
        a.id = "C" + (nextId++);
        a.phone = phone(phone);
        a.password = password;
        a.fullName = fullName;
        String letters = fold(fullName == null ? "" : fullName).replaceAll("[^a-z]", "").toUpperCase();
        do {
            a.inviteCode = (letters.length() > 4 ? letters.substring(0, 4) : letters) + (100 + random.nextInt(900));
        } while (accountByInviteCode(a.inviteCode) != null);
        for (JsonElement e : data.getAsJsonArray("notifications")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("to").getAsString().equals("*")) {
                notify(a, o.get("title").getAsString(), o.get("body").getAsString(), o.get("type").getAsInt(), o.get("role").getAsInt());
            }
        }
        accounts.put(a.phone, a);
        return a;
    }

    /**
     * Signs the account in: a new token. Sessions of the account on other devices end with code
     * 140 (signed in elsewhere); an older session of the same device simply ends.
     */
    public synchronized Session login(Account a, String deviceId) {
        for (Session s : new ArrayList<>(sessions.values())) {
            if (!s.phone.equals(a.phone) || s.endedWith != 0) continue;
            if (deviceId != null && s.deviceId != null && !deviceId.equals(s.deviceId)) s.endedWith = 140;
            else sessions.remove(s.token);
        }
        Session s = new Session();
        s.token = UUID.randomUUID().toString().replace("-", "");
        s.phone = a.phone;
        s.deviceId = deviceId;
        sessions.put(s.token, s);
        return s;
    }

    public synchronized Session session(String token) {
        return token == null ? null : sessions.get(token);
    }

    public synchronized void endSession(String token) {
        sessions.remove(token);
    }

    /** The live token of the account (the last sign-in), or null. */
    public synchronized String tokenOf(String phone) {
        String token = null;
        for (Session s : sessions.values()) if (s.phone.equals(phone(phone)) && s.endedWith == 0) token = s.token;
        return token;
    }

    /** Issues a 6-digit SMS code for the phone ("register" or "reset"), replacing an older one. */
    public synchronized String issueCode(String phone, String purpose) {
        Code c = new Code();
        c.code = String.format("%06d", random.nextInt(1000000));
        c.purpose = purpose;
        c.expires = now() + data.get("sms_code_ttl_seconds").getAsLong() * 1000;
        codes.put(phone(phone), c);
        return c.code;
    }

    /** The SMS code last sent to the phone, or null (what the person would read on the phone). */
    public synchronized String smsCode(String phone) {
        Code c = codes.get(phone(phone));
        return c == null ? null : c.code;
    }

    /** 0 when the code is right; 121 when it is wrong or none was sent; 124 when it expired. */
    public synchronized int checkCode(String phone, String code, String purpose) {
        Code c = codes.get(phone(phone));
        if (c == null || !c.purpose.equals(purpose) || code == null || !c.code.equals(code.trim())) return 121;
        if (now() > c.expires) return 124;
        c.verifiedAt = now();
        return 0;
    }

    /** Whether the phone passed checkCode for the purpose within the code lifetime. */
    public synchronized boolean codeVerified(String phone, String purpose) {
        Code c = codes.get(phone(phone));
        return c != null && c.purpose.equals(purpose) && c.verifiedAt != 0
                && now() - c.verifiedAt < data.get("sms_code_ttl_seconds").getAsLong() * 1000;
    }

    public synchronized void clearCode(String phone) {
        codes.remove(phone(phone));
    }

    // ---- places

    public synchronized List<GPlace> places() {
        return new ArrayList<>(places.values());
    }

    public synchronized GPlace place(String placeId) {
        return placeId == null ? null : places.get(placeId);
    }

    private PlaceRec seedPlace(int type, String placeId) {
        GPlace g = places.get(placeId);
        return placeRec(type, g.lat, g.lng, g.name + ", " + g.address, g.placeId);
    }

    private PlaceRec placeRec(int type, double lat, double lng, String geocode, String placeId) {
        PlaceRec p = new PlaceRec();
        p.id = nextId++;
        p.type = type;
        p.lat = lat;
        p.lng = lng;
        p.geocode = geocode;
        p.placeId = placeId;
        return p;
    }

    /**
     * Saves a place of the account. Home and work are single; a favourite or recent place with
     * the same Google place id (or the given id) is updated in place; recents keep the newest 10.
     * A recent place saved as favourite is also added to the favourites. Null for another type.
     */
    public synchronized PlaceRec savePlace(Account a, int type, double lat, double lng, String geocode, String placeId,
                                           boolean favourite, Integer id) {
        if (type == HOME || type == WORK) {
            PlaceRec p = placeRec(type, lat, lng, geocode, placeId);
            if (type == HOME) a.home = p; else a.work = p;
            return p;
        }
        if (type != FAVOURITE && type != RECENT) return null;
        List<PlaceRec> list = type == FAVOURITE ? a.favorites : a.recents;
        PlaceRec p = null;
        for (PlaceRec q : list) {
            if ((id != null && q.id == id) || (placeId != null && !placeId.isEmpty() && placeId.equals(q.placeId))) p = q;
        }
        if (p == null) p = placeRec(type, lat, lng, geocode, placeId);
        else { p.lat = lat; p.lng = lng; p.geocode = geocode; p.placeId = placeId; }
        list.remove(p);
        list.add(0, p);
        if (type == RECENT) {
            while (a.recents.size() > 10) a.recents.remove(a.recents.size() - 1);
            if (favourite) savePlace(a, FAVOURITE, lat, lng, geocode, placeId, true, null);
        }
        return p;
    }

    /** Removes home or work, or the favourite or recent place with the id; false when absent. */
    public synchronized boolean removePlace(Account a, int type, Integer id) {
        if (type == HOME || type == WORK) {
            boolean had = (type == HOME ? a.home : a.work) != null;
            if (type == HOME) a.home = null; else a.work = null;
            return had;
        }
        List<PlaceRec> list = type == FAVOURITE ? a.favorites : type == RECENT ? a.recents : null;
        if (list == null || id == null) return false;
        for (PlaceRec p : list) if (p.id == id) return list.remove(p);
        return false;
    }

    // ---- drivers, services, prices

    public synchronized Driver driver(String id) {
        return id == null ? null : drivers.get(id);
    }

    public synchronized List<Driver> drivers() {
        return new ArrayList<>(drivers.values());
    }

    /** The service of data.json with the id, or null. */
    public JsonObject service(int id) {
        for (JsonElement e : data.getAsJsonArray("services")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    /** The region of data.json named like the app names it ("Hà Nội", "hanoi"), or null. */
    public JsonObject region(String name) {
        String key = name == null ? "" : fold(name).replaceAll("[^a-z0-9]", "");
        for (JsonElement e : data.getAsJsonArray("regions")) {
            if (e.getAsJsonObject().get("name").getAsString().equals(key)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The rate price (a region's "rate_prices" entry) of the service in the region nearest the point. */
    JsonObject ratePrice(int serviceId, double lat, double lng) {
        JsonObject best = null;
        double bestKm = Double.MAX_VALUE;
        for (JsonElement e : data.getAsJsonArray("regions")) {
            JsonObject r = e.getAsJsonObject();
            for (JsonElement rp : r.getAsJsonArray("rate_prices")) {
                if (rp.getAsJsonObject().get("service_id").getAsInt() != serviceId) continue;
                double km = km(lat, lng, r.get("lat").getAsDouble(), r.get("lng").getAsDouble());
                if (km < bestKm) {
                    bestKm = km;
                    best = rp.getAsJsonObject();
                }
            }
        }
        return best;
    }

    /**
     * The fare of the service over the stops by the rules the app shows it with (its PriceUtil), from
     * the price row its rate price names, and the surcharge within it: {fare, surcharge}. The route
     * is measured leg by leg in whole metres, as the directions answer it. Within min_distance:
     * base_price. A row without price_over steps: base_price plus price_per_km past min_distance,
     * rounded down to 1000. Else base_price, price_per_km up to the first step, then each step's
     * rate from its km on (each part cut to whole dong), plus the surcharge times the service's
     * weight, times the region's rate, rounded up to 1000.
     */
    public synchronized int[] fare(int serviceId, List<Stop> stops) {
        Stop start = stops.get(0);
        JsonObject rp = ratePrice(serviceId, start.lat, start.lng), row = null;
        for (JsonElement p : data.getAsJsonArray("prices")) {
            if (rp != null && p.getAsJsonObject().get("id").getAsInt() == rp.get("price_id").getAsInt()) row = p.getAsJsonObject();
        }
        if (row == null) return new int[]{0, 0};
        int metres = 0;
        for (int i = 1; i < stops.size(); i++) metres += (int) Math.round(km(stops.get(i - 1).lat, stops.get(i - 1).lng, stops.get(i).lat, stops.get(i).lng) * 1000);
        float km = metres / 1000f, min = row.get("min_distance").getAsFloat();
        int base = row.get("base_price").getAsInt(), perKm = row.get("price_per_km").getAsInt();
        JsonArray steps = row.getAsJsonArray("price_over");
        if (km <= min) return new int[]{base, 0};
        if (steps.size() == 0) return new int[]{(int) ((km - min) * perKm + base) / 1000 * 1000, 0};
        int price = base + (int) ((Math.min(km, Float.parseFloat(steps.get(0).getAsString().split(" ")[0])) - min) * perKm);
        for (int i = 0; i < steps.size(); i++) {
            String[] kr = steps.get(i).getAsString().split(" ");
            float from = Float.parseFloat(kr[0]), to = i + 1 < steps.size() ? Float.parseFloat(steps.get(i + 1).getAsString().split(" ")[0]) : Float.MAX_VALUE;
            if (km > from) price += (int) ((Math.min(km, to) - from) * Integer.parseInt(kr[1]));
        }
        int withSurcharge = (int) (price + service(serviceId).get("weight").getAsFloat() * row.get("surcharge").getAsInt());
        return new int[]{(int) Math.ceil(withSurcharge * rp.get("rate_price").getAsInt() / 1000.0) * 1000, withSurcharge - price};
    }

    // ---- trips (the booking socket server drives these)

    /** A new booking, waiting for a driver. */
    public synchronized Trip newTrip(String phone, int serviceId, List<Stop> stops, int paymentId, String promotionCode, String note) {
        Trip t = new Trip();
        t.bookingId = "PX" + fmt(now()).substring(2, 10).replace("-", "") + String.format("%03d", nextId++ % 1000);
        t.phone = phone(phone);
        t.serviceId = serviceId;
        t.stops.addAll(stops);
        t.paymentId = paymentId;
        t.promotionCode = promotionCode == null || promotionCode.isEmpty() ? null : promotionCode.toUpperCase();
        t.note = note;
        t.currency = data.get("currency").getAsString();
        t.status = FINDING;
        t.bookTime = fmt(now());
        trips.put(t.bookingId, t);
        return t;
    }

    public synchronized Trip trip(String bookingId) {
        return bookingId == null ? null : trips.get(bookingId);
    }

    /** The account's trips, newest first. */
    public synchronized List<Trip> trips(String phone) {
        List<Trip> out = new ArrayList<>();
        for (Trip t : trips.values()) if (t.phone.equals(phone(phone))) out.add(0, t);
        return out;
    }

    /** The account's trip still under way (waiting, driver coming or arrived, on the road), or null. */
    public synchronized Trip activeTrip(String phone) {
        for (Trip t : trips(phone)) if (t.status < FINISHED) return t;
        return null;
    }

    /** The account's last finished trip, or null. */
    public synchronized Trip lastFinishedTrip(String phone) {
        for (Trip t : trips(phone)) if (t.status == FINISHED) return t;
        return null;
    }

    /** The free driver of the service nearest to the point, leaving out the account's black list; null if none. */
    public synchronized Driver nearestDriver(double lat, double lng, int serviceId, String phone) {
        Account a = account(phone);
        Driver best = null;
        for (Driver d : drivers.values()) {
            if (d.busyWith != null || (serviceId > 0 && d.serviceId != serviceId)) continue;
            boolean banned = false;
            if (a != null) for (BlackItem b : a.blackList) banned |= b.driverId.equals(d.id);
            if (!banned && (best == null || km(lat, lng, d.lat, d.lng) < km(lat, lng, best.lat, best.lng))) best = d;
        }
        return best;
    }

    public synchronized void assignDriver(String bookingId, String driverId) {
        Trip t = trips.get(bookingId);
        Driver d = drivers.get(driverId);
        t.driverId = d.id;
        t.status = COMING;
        d.busyWith = bookingId;
    }

    /** Moves the driver; on a trip under way the point is added to the trip's track. */
    public synchronized void moveDriver(String driverId, double lat, double lng) {
        Driver d = drivers.get(driverId);
        d.lat = lat;
        d.lng = lng;
        Trip t = trip(d.busyWith);
        if (t != null && t.status == ON_TRIP) t.tracks.add(new double[]{lat, lng});
    }

    public synchronized void driverArrived(String bookingId) {
        trips.get(bookingId).status = ARRIVED;
    }

    public synchronized void startTrip(String bookingId) {
        Trip t = trips.get(bookingId);
        t.status = ON_TRIP;
        t.startTime = fmt(now());
        Driver d = drivers.get(t.driverId);
        t.tracks.add(d != null ? new double[]{d.lat, d.lng} : new double[]{t.stops.get(0).lat, t.stops.get(0).lng});
    }

    /**
     * Ends the trip at its destination: distance along the track (or the stops), time, the fare of
     * its route (fee, surcharge) and promotion discount; paid from the wallet when chosen and the balance covers
     * it (else it falls back to cash). The driver is free again.
     */
    public synchronized Trip finishTrip(String bookingId) {
        Trip t = trips.get(bookingId);
        t.status = FINISHED;
        t.finishTime = fmt(now());
        Stop end = t.stops.get(t.stops.size() - 1);
        if (!t.tracks.isEmpty()) t.tracks.add(new double[]{end.lat, end.lng});
        settle(t);
        Driver d = drivers.get(t.driverId);
        if (d != null) {
            d.busyWith = null;
            d.lat = end.lat;
            d.lng = end.lng;
        }
        Account a = account(t.phone);
        if (a != null && t.paymentId == PAY_WALLET) {
            int due = t.totalPrice + t.surcharge - t.discount;
            if (a.walletStatus == 1 && a.balance >= due) walletLine(a, due, TRIP_PAYMENT);
            else t.paymentId = PAY_CASH;
        }
        return t;
    }

    /** Cancels the trip: by 1 the customer, 2 the driver. */
    public synchronized void cancelTrip(String bookingId, int by, String reason) {
        Trip t = trips.get(bookingId);
        t.status = CANCELLED;
        t.cancel = by;
        t.cancelReason = reason;
        t.finishTime = fmt(now());
        Driver d = drivers.get(t.driverId);
        if (d != null && bookingId.equals(d.busyWith)) d.busyWith = null;
    }

    /** A chat message of the trip: type 1 from the customer, 2 from the driver. */
    public synchronized Chat addChat(String bookingId, int type, String content) {
        Chat c = new Chat();
        c.id = nextId++;
        c.type = type;
        c.content = content;
        c.sentDate = now();
        c.sequenceNumber = c.id;
        trips.get(bookingId).chat.add(c);
        return c;
    }

    private void settle(Trip t) {
        double km = 0;
        List<double[]> path = new ArrayList<>(t.tracks);
        if (path.size() < 2) {
            path.clear();
            for (Stop s : t.stops) path.add(new double[]{s.lat, s.lng});
        }
        for (int i = 1; i < path.size(); i++) km += km(path.get(i - 1)[0], path.get(i - 1)[1], path.get(i)[0], path.get(i)[1]);
        t.distance = Math.round(km * 10) / 10f;
        t.time = t.startTime != null ? (parse(t.finishTime) - parse(t.startTime)) / 60000f
                : (float) (km / data.getAsJsonObject("speeds_kmh").get("driving").getAsDouble() * 60);
        int[] fare = fare(t.serviceId, t.stops);
        t.surcharge = fare[1];
        Promotion p = t.promotionCode == null ? null : promotions.get(t.promotionCode);
        t.discount = p == null ? 0 : discount(p, fare[0], t.serviceId, t.paymentId);
        if (p != null && t.discount > 0) p.usedBy.add(t.phone);
        // the fee: the app adds the surcharge and takes off the discount itself
        t.totalPrice = fare[0] - t.surcharge;
    }

    private void seedTrip(JsonObject o) {
        List<Stop> stops = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray("stops")) {
            GPlace g = places.get(e.getAsString());
            stops.add(new Stop(g.lat, g.lng, g.name + ", " + g.address, g.placeId));
        }
        Trip t = newTrip(o.get("phone").getAsString(), o.get("service_id").getAsInt(), stops, o.get("payment_id").getAsInt(),
                str(o, "promotion_code"), str(o, "note"));
        trips.remove(t.bookingId);
        t.bookingId = o.get("booking_id").getAsString();
        trips.put(t.bookingId, t);
        t.driverId = str(o, "driver_id");
        t.bookTime = str(o, "book_time");
        t.startTime = str(o, "start_time");
        t.finishTime = str(o, "finish_time");
        for (JsonElement e : arr(o, "chat")) {
            Chat c = addChat(t.bookingId, e.getAsJsonObject().get("type").getAsInt(), e.getAsJsonObject().get("content").getAsString());
            c.sentDate = parse(e.getAsJsonObject().get("sent_date").getAsString());
        }
        if (o.get("status").getAsString().equals("cancelled")) {
            t.status = CANCELLED;
            t.cancel = o.get("cancel").getAsInt();
            t.cancelReason = str(o, "cancel_reason");
            t.finishTime = t.bookTime;
        } else {
            t.status = FINISHED;
            settle(t);
            if (o.has("rate")) t.rate = o.get("rate").getAsFloat();
            t.comment = str(o, "comment");
        }
    }

    // ---- notifications, wallet, orders, promotions, black list

    /** Adds a notification to the account's list (newest first). */
    public synchronized Notice notify(Account a, String title, String body, int type, int role) {
        Notice n = new Notice();
        n.id = nextId++;
        n.title = title;
        n.body = body;
        n.type = type;
        n.role = role;
        n.sendDate = fmt(now());
        a.notices.add(0, n);
        return n;
    }

    /** Adds a wallet history line and moves the balance: up for a top-up, down for a trip. */
    public synchronized WalletLine walletLine(Account a, int amount, int type) {
        WalletLine w = new WalletLine();
        w.amount = amount;
        w.type = type;
        w.currency = data.get("currency").getAsString();
        w.createdAt = fmt(now());
        a.walletHistory.add(0, w);
        a.balance += type == TOP_UP ? amount : -amount;
        return w;
    }

    /** A top-up order for the payment page, waiting for Confirm or Cancel. */
    public synchronized Order createOrder(Account a, int amount, String gateway, String bankCode) {
        Order o = new Order();
        o.id = "OD" + (nextId++);
        o.phone = a.phone;
        o.amount = amount;
        o.gateway = gateway;
        o.bankCode = bankCode;
        o.createdAt = fmt(now());
        orders.put(o.id, o);
        return o;
    }

    public synchronized Order order(String id) {
        return id == null ? null : orders.get(id);
    }

    public synchronized List<Order> orders() {
        return new ArrayList<>(orders.values());
    }

    /**
     * Pays a pending order (what the payment page's Confirm does): the balance rises, a history
     * line and a notification (role 3, wallet) are added. False when the order is not pending.
     */
    public synchronized boolean confirmOrder(String id) {
        Order o = order(id);
        if (o == null || !o.status.equals("PENDING")) return false;
        o.status = "PAID";
        Account a = account(o.phone);
        walletLine(a, o.amount, TOP_UP);
        notify(a, "Nạp tiền thành công", "Ví của bạn vừa được nạp " + String.format("%,d", o.amount).replace(',', '.')
                + " " + data.get("currency").getAsString() + ".", 1, 3);
        return true;
    }

    public synchronized boolean cancelOrder(String id) {
        Order o = order(id);
        if (o == null || !o.status.equals("PENDING")) return false;
        o.status = "CANCELLED";
        return true;
    }

    public synchronized Promotion promotion(String code) {
        return code == null ? null : promotions.get(code.trim().toUpperCase());
    }

    public synchronized boolean expired(Promotion p) {
        return now() > parse(p.endTime);
    }

    public synchronized boolean started(Promotion p) {
        return now() >= parse(p.startTime);
    }

    /** The discount the promotion gives a fare: percent (type 1) or amount (type 2), capped; 0 when it does not apply. */
    public synchronized int discount(Promotion p, int fare, int serviceId, int paymentId) {
        if (fare < p.aboveAmount || !p.listService.contains(serviceId) || !p.listPayment.contains(paymentId)) return 0;
        int d = p.type == 1 ? fare * p.value / 100 : p.value;
        return Math.min(Math.min(d, p.maxDiscount), fare);
    }

    public synchronized boolean blackListed(Account a, String driverId) {
        for (BlackItem b : a.blackList) if (b.driverId.equals(driverId)) return true;
        return false;
    }

    // ---- files, requests

    /** Keeps an uploaded file; the name it is served under (/files/name). */
    public synchronized String storeFile(byte[] bytes, String ext) {
        String name = "f" + (nextId++) + (ext == null ? "" : ext);
        files.put(name, bytes);
        return name;
    }

    public synchronized byte[] file(String name) {
        return files.get(name);
    }

    synchronized void saw(Seen s) {
        requests.add(s);
        if (requests.size() > 500) requests.remove(0);
    }

    /** Every request seen, oldest first (the last 500). */
    public synchronized List<Seen> requests() {
        return Collections.unmodifiableList(new ArrayList<>(requests));
    }

    /** The last request whose path ends with the suffix, or null. */
    public synchronized Seen lastRequest(String pathSuffix) {
        for (int i = requests.size() - 1; i >= 0; i--) if (requests.get(i).path.endsWith(pathSuffix)) return requests.get(i);
        return null;
    }

    // ---- helpers

    /** Distance in km between two points (haversine). */
    public static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0088 * 2 * Math.asin(Math.sqrt(h));
    }

    /** Lower case without Vietnamese accents, one char for one char, so offsets stay valid. */
    public static String fold(String s) {
        StringBuilder b = new StringBuilder(s.length());
        for (char c : s.toCharArray()) {
            char f = c == 'đ' || c == 'Đ' ? 'd' : java.text.Normalizer.normalize(String.valueOf(c), java.text.Normalizer.Form.NFD).charAt(0);
            b.append(Character.toLowerCase(f));
        }
        return b.toString();
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    static JsonArray arr(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
    }
}
