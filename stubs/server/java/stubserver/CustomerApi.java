package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.AppServer.Refused;
import stubserver.AppServer.Req;
import stubserver.AppServer.Upload;
import stubserver.State.Account;
import stubserver.State.BlackItem;
import stubserver.State.Chat;
import stubserver.State.Driver;
import stubserver.State.Notice;
import stubserver.State.PlaceRec;
import stubserver.State.Promotion;
import stubserver.State.Stop;
import stubserver.State.Trip;
import stubserver.State.WalletLine;

import static stubserver.AppServer.map;
import static stubserver.AppServer.ok;

/**
 * Replaces the app's own server: the /api/customer/ endpoints of the app's ApiService, answering
 * with the keys of the app's reply models. Error codes are those of the app's ErrorCodes: 100
 * session expired, 101 sign-in needed, 110 wrong phone number, 111 phone not registered, 112
 * phone registered, 113 not verified (message: the phone), 114/115 Facebook/Google account not
 * registered, 121 wrong password or code, 124 code expired, 140 signed in elsewhere, 150 already
 * in the black list, 160 payment refused, 236 promotion already used. Also used: 230 social
 * account linked to another account, 234 unknown promotion, 235 promotion expired or used up,
 * 404 not found / not allowed.
 */
final class CustomerApi {
    private static final String C = "/api/customer/";
    private final AppServer server;
    private final State st;

    CustomerApi(AppServer server) {
        this.server = server;
        this.st = server.state();
    }

    void register() {
        // start and sign-in
        server.route("GET", C + "redirect-server", this::redirect);
        server.route("POST", C + "config", this::config);
        server.route("GET", C + "terms", r -> ok(map("link_policy", "{base}/pages/terms?language=" + r.lang())));
        server.route("POST", C + "register/check-phone", this::checkPhone);
        server.route("POST", C + "login", this::login);
        server.route("POST", C + "logout", r -> { auth(r); st.endSession(r.header("x-access-token")); return ok(null); });
        server.route("POST", C + "forget-password", this::forgetPassword);
        server.route("POST", C + "forget-password/verify", r -> verify(r, "reset"));
        server.route("POST", C + "forget-password/change-password", this::changeForgotten);
        server.route("POST", C + "register", this::registerAccount);
        server.route("POST", C + "register/verify", r -> verify(r, "register"));
        server.route("POST", C + "register/resend-verify", this::resendVerify);
        server.route("POST", C + "reset-password", this::resetPassword);
        server.route("POST", C + "check-password", r -> {
            if (!auth(r).password.equals(r.p("password"))) throw new Refused(121, t(r, "Sai mật khẩu", "Wrong password"));
            return ok(null);
        });
        // main and account
        server.route("GET", C + "get-last-trip", r -> {
            Trip t = st.lastFinishedTrip(auth(r).phone);
            return ok(map("journey_info", t == null ? null : journeyInfo(t)));
        });
        server.route("GET", C + "resume-trip", this::resumeTrip);
        server.route("POST", C + "update-account", this::updateAccount);
        server.route("POST", C + "update-account/update-google", r -> link(r, "google", r.given("google_token")));
        server.route("POST", C + "update-account/update-facebook", r -> link(r, "facebook", r.given("facebook_token")));
        server.route("POST", C + "update-account/remove-google", r -> { Account a = auth(r); a.googleId = null; return ok(loginData(a, null)); });
        server.route("POST", C + "update-account/remove-facebook", r -> { Account a = auth(r); a.facebookId = null; return ok(loginData(a, null)); });
        server.route("POST", C + "invite/add", this::invite);
        server.route("POST", C + "update-device-token", r -> { auth(r).deviceToken = r.given("device_token"); return ok(null); });
        // places
        server.route("GET", C + "place", this::places);
        server.route("POST", C + "place/add", this::addPlace);
        server.route("POST", C + "place/remove", r -> {
            Integer id = r.given("id") == null ? null : r.i("id", -1);
            if (!st.removePlace(auth(r), r.i("type", -1), id)) throw new Refused(404, t(r, "Không tìm thấy địa điểm", "No such place"));
            return ok(null);
        });
        // trips
        server.route("GET", C + "get-service", this::getService);
        server.route("GET", C + "get-rate-price", this::ratePrice);
        server.route("GET", C + "news", r -> ok(map("news", st.data.get("news"))));
        server.route("POST", C + "check-trip-status", r -> {
            Trip t = ownTrip(r, auth(r), r.p("booking_id"));
            return ok(map("payment_id", t.paymentId, "distance", t.distance, "discount", t.discount, "total_price", t.totalPrice,
                    "cancel_reason", t.cancelReason, "status", State.APP_STATUS[t.status], "surcharge", t.surcharge, "currency", t.currency));
        });
        server.route("POST", C + "switchboard/call", r -> { ownTrip(r, auth(r), r.p("bookingId")).switchboardCalls++; return ok(null); });
        server.route("POST", C + "history", this::history);
        server.route("POST", C + "history/detail", r -> ok(tripHistory(ownTrip(r, auth(r), r.p("booking_id")))));
        server.route("POST", C + "history/delete", r -> {
            Trip t = ownTrip(r, auth(r), r.p("booking_id"));
            if (t.status < State.FINISHED) throw new Refused(404, t(r, "Chuyến đi chưa kết thúc", "The trip is not over"));
            t.deleted = true;
            return ok(null);
        });
        server.route("POST", C + "history/feedback", this::feedback);
        server.route("POST", C + "rating", this::rating);
        server.route("GET", C + "black-list", this::blackList);
        server.route("POST", C + "black-list/add", this::addBlackList);
        server.route("POST", C + "black-list/delete", r -> {
            Account a = auth(r);
            for (BlackItem b : a.blackList) {
                if (b.driverId.equals(r.p("driver_id"))) { a.blackList.remove(b); return ok(null); }
            }
            throw new Refused(404, t(r, "Tài xế không có trong danh sách", "The driver is not in the list"));
        });
        server.route("GET", C + "chat", this::chat);
        // notifications, rewards, wallet
        server.route("POST", C + "notify-history", this::notifications);
        server.route("POST", C + "notify-detail", r -> {
            Notice n = notice(r, auth(r));
            n.seen = true;
            return ok(map("notify_detail", map("notify_id", n.id, "title", n.title, "body", n.body, "type", n.type,
                    "created", n.sendDate, "status", n.seen ? 1 : 0, "send_date", n.sendDate)));
        });
        server.route("POST", C + "notify-delete", r -> { Account a = auth(r); a.notices.remove(notice(r, a)); return ok(null); });
        server.route("GET", C + "get-promotion", this::promotion);
        server.route("GET", C + "wallet", r -> {
            Account a = auth(r);
            JsonObject w = st.data.getAsJsonObject("wallet");
            return ok(map("currency", st.data.get("currency").getAsString(), "balance", a.balance, "status", a.walletStatus,
                    "min_amount_recharge", w.get("min_amount_recharge"), "max_amount_recharge", w.get("max_amount_recharge")));
        });
        server.route("GET", C + "wallet/history", r -> {
            List<Object> list = new ArrayList<>();
            for (WalletLine w : page(auth(r).walletHistory, r.i("page", 0), size("wallet"))) {
                list.add(map("amount", w.amount, "type", w.type, "currency", w.currency, "created_at", w.createdAt));
            }
            return ok(map("list", list));
        });
    }

    // ---- sessions

    /**
     * The signed-in account of the request's x-access-token: 101 without a token, 100 for an
     * unknown or ended one, 140 when the account has since signed in on another device.
     */
    Account auth(Req r) {
        String token = r.header("x-access-token");
        if (token == null) throw new Refused(101, t(r, "Vui lòng đăng nhập", "Please sign in"));
        State.Session s = st.session(token);
        if (s == null) throw new Refused(100, t(r, "Phiên đăng nhập đã hết hạn", "Your session has expired"));
        if (s.endedWith != 0) {
            throw new Refused(s.endedWith, t(r, "Tài khoản đã đăng nhập trên thiết bị khác", "The account signed in on another device"));
        }
        return st.account(s.phone);
    }

    private void checkAppCode(Req r) {
        String code = r.header("app-code") != null ? r.header("app-code") : r.p("app_code");
        for (JsonElement e : st.data.getAsJsonArray("app_codes")) if (e.getAsString().equals(code)) return;
        throw new Refused(404, t(r, "Ứng dụng không được hỗ trợ", "Unknown app code") + ": " + code);
    }

    static String t(Req r, String vi, String en) {
        return r.vi() ? vi : en;
    }

    private String phoneOf(Req r) {
        String phone = State.phone(r.p("phone_number"));
        if (phone == null) throw new Refused(110, t(r, "Số điện thoại không đúng", "Wrong phone number"));
        return phone;
    }

    private Account registered(Req r) {
        Account a = st.account(phoneOf(r));
        if (a == null) throw new Refused(111, t(r, "Số điện thoại chưa được đăng ký", "This phone number is not registered"));
        return a;
    }

    private void checkNewPassword(Req r, String password) {
        if (password == null || password.length() < 6) {
            throw new Refused(121, t(r, "Mật khẩu cần ít nhất 6 ký tự", "The password needs at least 6 characters"));
        }
    }

    // ---- start and sign-in

    private Object redirect(Req r) {
        checkAppCode(r);
        if (st.region(r.p("region_name")) == null) {
            throw new Refused(404, t(r, "Chưa có dịch vụ ở khu vực này", "No service in this region") + ": " + r.p("region_name"));
        }
        return ok(map("address", server.address(r)));
    }

    /**
     * The app config of data.json, with mode and type from the caller's trips: mode 1 with type 2
     * (driver on the way) or 3 (on the road) while a trip is under way; mode 0 (ask for the last
     * trip) when the last finished trip is not rated; else mode 1, type 0 (straight to the map).
     */
    private Object config(Req r) {
        checkAppCode(r);
        Account a = r.header("x-access-token") == null ? null : auth(r);
        st.lastConfig = new java.util.LinkedHashMap<>(r.params);
        JsonObject cfg = st.data.getAsJsonObject("config").deepCopy();
        Trip active = a == null ? null : st.activeTrip(a.phone);
        Trip last = a == null ? null : st.lastFinishedTrip(a.phone);
        cfg.addProperty("mode", active == null && last != null && last.rate == null ? 0 : 1);
        cfg.addProperty("type", active == null ? 0 : active.status == State.ON_TRIP ? 3 : 2);
        return ok(cfg);
    }

    private Object checkPhone(Req r) {
        if (st.account(phoneOf(r)) != null) {
            throw new Refused(112, t(r, "Số điện thoại đã được đăng ký", "This phone number is already registered"));
        }
        return ok(map("verify_by", st.data.get("verify_by").getAsString()));
    }

    private Object login(Req r) {
        String google = r.given("google_token"), facebook = r.given("facebook_token");
        Account a;
        if (google != null || facebook != null) {
            a = google != null ? st.accountBySocial("google", google) : st.accountBySocial("facebook", facebook);
            if (a == null && google != null) throw new Refused(115, t(r, "Tài khoản Google chưa được đăng ký", "No account uses this Google account"));
            if (a == null) throw new Refused(114, t(r, "Tài khoản Facebook chưa được đăng ký", "No account uses this Facebook account"));
        } else {
            a = registered(r);
            if (!a.password.equals(r.p("password"))) throw new Refused(121, t(r, "Sai mật khẩu", "Wrong password"));
        }
        if (!a.verified) throw new Refused(113, a.phone);
        if (r.given("device_token") != null) a.deviceToken = r.given("device_token");
        String device = r.given("device_id") != null ? r.given("device_id") : r.header("x-secret-key");
        return ok(loginData(a, st.login(a, device).token));
    }

    /** LoginResponse: the session token (when given) and the account. */
    static Map<String, Object> loginData(Account a, String token) {
        return map("token", token, "customer_id", a.id, "full_name", a.fullName, "phone_number", a.phone, "email", a.email,
                "avatar", a.avatar, "facebook_id", a.facebookId, "google_id", a.googleId, "invite_by", a.inviteBy);
    }

    private Object forgetPassword(Req r) {
        st.issueCode(registered(r).phone, "reset");
        return ok(null);
    }

    private Object verify(Req r, String purpose) {
        Account a = registered(r);
        int code = st.checkCode(a.phone, r.p("verify_code"), purpose);
        if (code == 121) throw new Refused(121, t(r, "Mã xác thực không đúng", "The code is not valid"));
        if (code == 124) throw new Refused(124, t(r, "Mã xác thực đã hết hạn", "The code has expired"));
        if (purpose.equals("register")) {
            a.verified = true;
            st.clearCode(a.phone);
        }
        return ok(null);
    }

    /**
     * A new password for a phone without a session: allowed once the phone passed the server's
     * SMS code, or when phones are verified on the device (verify_by FIREBASE).
     */
    private Object changeForgotten(Req r) {
        Account a = registered(r);
        if (!st.codeVerified(a.phone, "reset") && !"FIREBASE".equals(st.data.get("verify_by").getAsString())) {
            throw new Refused(124, t(r, "Vui lòng xác thực lại số điện thoại", "Verify the phone number again"));
        }
        checkNewPassword(r, r.p("new_password"));
        a.password = r.p("new_password");
        st.clearCode(a.phone);
        return ok(null);
    }

    /**
     * A new account from a UserRegistration. Verified at once when the app verified the phone
     * itself (verified 1); otherwise an SMS code is sent for register/verify.
     */
    private Object registerAccount(Req r) {
        checkAppCode(r);
        String phone = phoneOf(r);
        if (st.account(phone) != null) throw new Refused(112, t(r, "Số điện thoại đã được đăng ký", "This phone number is already registered"));
        checkNewPassword(r, r.p("password"));
        String google = r.given("google_id"), facebook = r.given("facebook_id");
        if ((google != null && st.accountBySocial("google", google) != null) || (facebook != null && st.accountBySocial("facebook", facebook) != null)) {
            throw new Refused(230, t(r, "Tài khoản mạng xã hội đã được liên kết", "The social account is linked to another account"));
        }
        Account a = st.createAccount(phone, r.p("password"), r.given("full_name"));
        a.email = r.given("email");
        a.googleId = google == null ? null : st.socialId("google", google);
        a.facebookId = facebook == null ? null : st.socialId("facebook", facebook);
        a.countryCode = r.given("country_code");
        a.regionName = r.given("region_name");
        Account inviter = r.given("invite_by") == null ? null : st.accountByInviteCode(r.given("invite_by"));
        a.inviteBy = inviter == null ? null : inviter.inviteCode;
        a.verified = "1".equals(r.p("verified"));
        if (!a.verified) st.issueCode(phone, "register");
        return ok(null);
    }

    private Object resendVerify(Req r) {
        Account a = registered(r);
        if (a.verified) throw new Refused(112, t(r, "Tài khoản đã được xác thực", "The account is already verified"));
        st.issueCode(a.phone, "register");
        return ok(null);
    }

    /** Change of password by a signed-in user: the current one (password) must match. */
    private Object resetPassword(Req r) {
        Account a = auth(r);
        if (!a.password.equals(r.p("password"))) throw new Refused(121, t(r, "Sai mật khẩu", "Wrong password"));
        checkNewPassword(r, r.p("new_password"));
        a.password = r.p("new_password");
        return ok(null);
    }

    // ---- main and account

    /** The trip under way with its driver; without one, only the service to reach (its socket host). */
    private Object resumeTrip(Req r) {
        Account a = auth(r);
        Trip t = st.activeTrip(a.phone);
        JsonObject svc = st.service(t == null ? 1 : t.serviceId);
        Map<String, Object> service = map("group_name", svc.get("name"), "name", svc.get("name"), "img_marker", svc.get("img_marker"),
                "host", st.serviceHost, "img_service", svc.get("image"), "img_selected", svc.get("img_selected"), "img_tab", svc.get("image"),
                "type_charged", svc.get("type_charged"), "id", svc.get("id"), "telephone", svc.get("telephone"), "draw_away_journey", 1);
        if (t == null) return ok(map("service", service));
        Driver d = st.driver(t.driverId);
        Stop first = t.stops.get(0), last = t.stops.get(t.stops.size() - 1);
        List<Object> waypoints = new ArrayList<>();
        for (Stop s : t.stops) waypoints.add(map("x", s.lat, "y", s.lng, "geocode", s.geocode));
        Map<String, Object> m = map("booking_id", t.bookingId, "start_address", first.geocode, "end_address", last.geocode,
                "start_point", first.lat + " " + first.lng, "end_point", last.lat + " " + last.lng, "start_time", t.startTime != null ? t.startTime : t.bookTime,
                "payment_id", t.paymentId, "note", t.note, "currency", t.currency, "total_price", t.totalPrice, "distance", t.distance,
                "discount", t.discount, "service", service, "promotion_code", t.promotionCode, "code", String.valueOf(t.status), "waypoints", waypoints);
        if (d != null) {
            m.putAll(map("driver_id", d.id, "license_plate", d.licensePlate, "driver_name", d.fullName, "phone_number", d.phone,
                    "avatar", d.avatar, "rating", String.valueOf(d.rating), "color", d.color, "model", d.model, "brand", d.brand));
        }
        return ok(m);
    }

    /** Multipart: full_name, email, company, address, and a photo file kept and served under /files/. */
    private Object updateAccount(Req r) {
        Account a = auth(r);
        if (r.p("full_name") != null) a.fullName = r.p("full_name");
        if (r.p("email") != null) a.email = r.p("email");
        if (r.p("company") != null) a.company = r.p("company");
        if (r.p("address") != null) a.address = r.p("address");
        for (Upload u : r.files.values()) {
            String ext = u.filename.contains(".") ? u.filename.substring(u.filename.lastIndexOf('.')) : ".jpg";
            a.avatar = server.baseUrl() + "/files/" + st.storeFile(u.bytes, ext);
        }
        return ok(map("full_name", a.fullName, "email", a.email, "address", a.address, "company", a.company, "avatar", a.avatar));
    }

    private Object link(Req r, String kind, String token) {
        Account a = auth(r);
        if (token == null) throw new Refused(404, t(r, "Thiếu mã đăng nhập", "No sign-in token"));
        Account other = st.accountBySocial(kind, token);
        if (other != null && other != a) {
            throw new Refused(230, t(r, "Tài khoản đã được liên kết với số điện thoại khác", "The account is linked to another phone number"));
        }
        if (kind.equals("google")) a.googleId = st.socialId(kind, token);
        else a.facebookId = st.socialId(kind, token);
        return ok(loginData(a, null));
    }

    private Object invite(Req r) {
        Account a = auth(r);
        // The app sends the inviter's phone number (an invite code is taken too) and shows what it sent.
        String by = r.given("invite_by");
        Account inviter = by == null ? null : st.accountByInviteCode(by) != null ? st.accountByInviteCode(by) : st.account(by);
        if (a.inviteBy != null) throw new Refused(404, t(r, "Bạn đã nhập mã giới thiệu", "An invite code was already entered"));
        if (inviter == null || inviter == a) throw new Refused(404, t(r, "Mã giới thiệu không đúng", "Unknown invite code"));
        a.inviteBy = by;
        return ok(null);
    }

    // ---- places

    static Map<String, Object> placeData(PlaceRec p) {
        return p == null ? null : map("id", p.id, "coordinate", map("x", p.lat, "y", p.lng), "geocode", p.geocode, "place_id", p.placeId);
    }

    private Object places(Req r) {
        Account a = auth(r);
        List<Object> fav = new ArrayList<>(), recent = new ArrayList<>();
        for (PlaceRec p : a.favorites) fav.add(placeData(p));
        for (PlaceRec p : a.recents) recent.add(placeData(p));
        return ok(map("favorite", fav, "recent", recent, "home", placeData(a.home), "work", placeData(a.work)));
    }

    /** coordinate is "lat lng" (or "lat,lng"); without it, the Google place's position is used. */
    private Object addPlace(Req r) {
        Account a = auth(r);
        double[] at = latLng(r.given("coordinate"));
        State.GPlace g = st.place(r.given("place_id"));
        if (at == null && g != null) at = new double[]{g.lat, g.lng};
        if (at == null) throw new Refused(404, t(r, "Thiếu toạ độ", "No coordinate"));
        PlaceRec p = st.savePlace(a, r.i("type", -1), at[0], at[1], r.p("geocode"), r.given("place_id"), r.i("is_favorite", 0) == 1,
                r.given("id") == null ? null : r.i("id", -1));
        if (p == null) throw new Refused(404, t(r, "Loại địa điểm không đúng", "Unknown place type"));
        return ok(map("id", p.id));
    }

    /** "lat lng", "lat,lng" → {lat, lng}, or null. */
    static double[] latLng(String s) {
        if (s == null) return null;
        String[] parts = s.trim().split("[,\\s]+");
        try {
            return parts.length == 2 ? new double[]{Double.parseDouble(parts[0]), Double.parseDouble(parts[1])} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // ---- trips

    private Object getService(Req r) {
        checkAppCode(r);
        JsonObject region = st.region(r.p("region_name"));
        if (region == null) throw new Refused(404, t(r, "Chưa có dịch vụ ở khu vực này", "No service in this region") + ": " + r.p("region_name"));
        List<Object> trips = new ArrayList<>();
        for (JsonElement e : region.getAsJsonArray("trips")) {
            JsonObject trip = e.getAsJsonObject();
            JsonArray services = new JsonArray();
            for (JsonElement id : trip.getAsJsonArray("services")) services.add(st.service(id.getAsInt()));
            trips.add(map("name", trip.get("name"), "address", trip.get("address"), "services", services));
        }
        return ok(map("region_id", region.get("id"), "switchboards", region.get("switchboards"), "trips", trips, "prices", st.data.get("prices")));
    }

    /** The rate prices of the region with the id, else of the region nearest to location. */
    private Object ratePrice(Req r) {
        JsonObject found = null;
        double[] at = latLng(r.given("location"));
        double best = Double.MAX_VALUE;
        for (JsonElement e : st.data.getAsJsonArray("regions")) {
            JsonObject region = e.getAsJsonObject();
            if (r.given("region_id") != null) {
                if (region.get("id").getAsInt() == r.i("region_id", -1)) found = region;
            } else if (at != null) {
                double km = State.km(at[0], at[1], region.get("lat").getAsDouble(), region.get("lng").getAsDouble());
                if (km < best) { best = km; found = region; }
            }
        }
        if (found == null) throw new Refused(404, t(r, "Không tìm thấy khu vực", "No such region"));
        return ok(map("rate_prices", found.get("rate_prices")));
    }

    /** The account's trip with the id: 404 when it is not one of theirs. */
    private Trip ownTrip(Req r, Account a, String bookingId) {
        Trip t = st.trip(bookingId);
        if (t == null || !t.phone.equals(a.phone)) throw new Refused(404, t(r, "Không tìm thấy chuyến đi", "No such trip") + ": " + bookingId);
        return t;
    }

    private int size(String what) {
        return st.data.getAsJsonObject("page_sizes").get(what).getAsInt();
    }

    /** The page (0 = first) of the list, empty past its end. */
    static <T> List<T> page(List<T> list, int page, int size) {
        int from = Math.max(0, page) * size;
        return from >= list.size() ? new ArrayList<T>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    /** Finished and cancelled trips, newest first, 0-based pages; with the reports and services to show them. */
    private Object history(Req r) {
        Account a = auth(r);
        List<Trip> done = new ArrayList<>();
        for (Trip t : st.trips(a.phone)) if (t.status >= State.FINISHED && !t.deleted) done.add(t);
        List<Object> histories = new ArrayList<>(), services = new ArrayList<>();
        for (Trip t : page(done, r.i("page", 0), size("history"))) {
            List<Object> waypoints = new ArrayList<>();
            for (Stop s : t.stops) waypoints.add(map("x", s.lat, "y", s.lng, "geocode", s.geocode));
            histories.add(map("booking_id", t.bookingId, "payment_id", t.paymentId, "cancel", t.cancel, "service_id", t.serviceId,
                    "book_time", t.bookTime, "start_time", t.startTime, "finish_time ", t.finishTime, "distance", t.distance,
                    "total_price", t.totalPrice, "surcharge", t.surcharge, "discount", t.discount, "currency", t.currency, "time", t.time,
                    "waypoints", waypoints, "type_charged", st.service(t.serviceId).get("type_charged"), "type", st.service(t.serviceId).get("type")));
        }
        for (JsonElement e : st.data.getAsJsonArray("services")) {
            JsonObject s = e.getAsJsonObject();
            services.add(map("id", s.get("id"), "type_charged", s.get("type_charged"), "name", s.get("name"), "img_selected", s.get("img_selected"),
                    "telephone", s.get("telephone")));
        }
        return ok(map("histories", histories, "reports", st.data.get("reports"), "services", services));
    }

    /** TripHistory: the driver, the rating, and the track (or the stops) to draw. */
    private Map<String, Object> tripHistory(Trip t) {
        Driver d = st.driver(t.driverId);
        List<Object> tracks = new ArrayList<>();
        if (t.tracks.isEmpty()) for (Stop s : t.stops) tracks.add(map("x", s.lat, "y", s.lng));
        for (double[] p : t.tracks) tracks.add(map("x", p[0], "y", p[1]));
        Map<String, Object> m = map("booking_id", t.bookingId, "rate", t.rate, "comment", t.comment, "reason_cancel", t.cancelReason,
                "promotion_code", t.promotionCode, "payment_id", t.paymentId, "tracks", tracks);
        if (d != null) {
            m.putAll(map("driver_id", d.id, "full_name", d.fullName, "avatar", d.avatar, "license_plate", d.licensePlate,
                    "brand", d.brand, "model", d.model, "color", d.color));
        }
        return m;
    }

    /** LastTripResponse.JourneyInfo of a finished trip. */
    private Map<String, Object> journeyInfo(Trip t) {
        Driver d = st.driver(t.driverId);
        List<Object> waypoints = new ArrayList<>();
        for (Stop s : t.stops) waypoints.add(map("x", s.lat, "y", s.lng, "geocode", s.geocode, "place_id", s.placeId));
        JsonObject svc = st.service(t.serviceId);
        Map<String, Object> m = map("booking_id", t.bookingId, "id", t.bookingId, "currency", t.currency, "discount", t.discount,
                "distance", t.distance, "rate", t.rate == null ? null : Math.round(t.rate), "time", t.time, "total_price", t.totalPrice,
                "type_charged", svc.get("type_charged"), "surcharge", t.surcharge, "payment_id", t.paymentId, "waypoints", waypoints,
                "promotion_code", t.promotionCode, "note", t.note, "img_selected", svc.get("img_selected"));
        if (d != null) {
            m.putAll(map("driver_name", d.fullName, "driver_avatar", d.avatar, "brand", d.brand, "model", d.model,
                    "license_plate", d.licensePlate, "color", d.color));
        }
        return m;
    }

    /**
     * A report on a trip: report_id from the data file's reports, or other_report text. The trip is
     * named by booking_id (or, as some callers send it, by customer_id).
     */
    private Object feedback(Req r) {
        Account a = auth(r);
        Trip t = st.trip(r.p("booking_id")) != null ? ownTrip(r, a, r.p("booking_id")) : ownTrip(r, a, r.p("customer_id"));
        int report = r.i("report_id", 0);
        boolean known = false;
        for (JsonElement e : st.data.getAsJsonArray("reports")) known |= e.getAsJsonObject().get("report_id").getAsInt() == report;
        if (!known && r.given("other_report") == null) throw new Refused(404, t(r, "Vui lòng chọn hoặc nhập nội dung", "Choose or write a report"));
        t.reportId = report;
        t.report = r.given("other_report");
        return ok(null);
    }

    private Object rating(Req r) {
        Trip t = ownTrip(r, auth(r), r.p("booking_id"));
        float rate;
        try {
            rate = Float.parseFloat(r.p("rate"));
        } catch (RuntimeException e) {
            rate = -1;
        }
        if (t.status != State.FINISHED) throw new Refused(404, t(r, "Chuyến đi chưa hoàn thành", "The trip is not finished"));
        if (rate < 1 || rate > 5) throw new Refused(404, t(r, "Điểm đánh giá từ 1 đến 5", "Rate from 1 to 5"));
        t.rate = rate;
        t.comment = r.p("comment");
        return ok(null);
    }

    private Object blackList(Req r) {
        List<Object> list = new ArrayList<>();
        for (BlackItem b : auth(r).blackList) list.add(map("driver_id", b.driverId, "driver_name", b.driverName, "note", b.note));
        return ok(map("data", list));
    }

    private Object addBlackList(Req r) {
        Account a = auth(r);
        Driver d = st.driver(r.p("driver_id"));
        if (d == null) throw new Refused(404, t(r, "Không tìm thấy tài xế", "No such driver"));
        if (st.blackListed(a, d.id)) throw new Refused(150, t(r, "Tài xế đã có trong danh sách chặn", "The driver is already in the black list"));
        BlackItem b = new BlackItem();
        b.driverId = d.id;
        b.driverName = d.fullName;
        b.note = r.p("note");
        a.blackList.add(b);
        return ok(null);
    }

    /** The trip's chat, newest first, 0-based pages. */
    private Object chat(Req r) {
        Trip t = ownTrip(r, auth(r), r.p("booking_id"));
        List<Chat> all = new ArrayList<>(t.chat);
        java.util.Collections.reverse(all);
        List<Object> list = new ArrayList<>();
        for (Chat c : page(all, r.i("page", 0), size("chat"))) {
            list.add(map("id", c.id, "type", c.type, "content", c.content, "sent_date", c.sentDate, "sequenceNumber", c.sequenceNumber));
        }
        return ok(map("list", list));
    }

    // ---- notifications, rewards

    /** The account's notifications of the type (0 = all), newest first; pages count from 1. */
    private Object notifications(Req r) {
        Account a = auth(r);
        int type = r.i("type", 0);
        List<Notice> of = new ArrayList<>();
        for (Notice n : a.notices) if (type == 0 || n.type == type) of.add(n);
        List<Object> list = new ArrayList<>();
        for (Notice n : page(of, Math.max(1, r.i("page", 1)) - 1, size("notifications"))) {
            list.add(map("notify_id", n.id, "title", n.title, "body", n.body, "send_date", n.sendDate, "seen", n.seen ? 1 : 0, "role", n.role));
        }
        return ok(map("notify_history", list));
    }

    private Notice notice(Req r, Account a) {
        for (Notice n : a.notices) if (n.id == r.i("notify_id", -1)) return n;
        throw new Refused(404, t(r, "Không tìm thấy thông báo", "No such notification"));
    }

    /** available: 1 while the account can still use it (started, not expired, not used up, not used by it). */
    private Map<String, Object> promotionData(Promotion p, Account a) {
        return map("id", p.id, "promotion_code", p.promotionCode, "name", p.name, "body", p.body, "type", p.type, "value", p.value,
                "max_discount", p.maxDiscount, "above_amount", p.aboveAmount, "start_time", p.startTime, "end_time", p.endTime,
                "quantity", p.quantity, "available", st.started(p) && !st.expired(p) && p.usedBy.size() < p.quantity && !p.usedBy.contains(a.phone) ? 1 : 0, "expiried", st.expired(p) ? 1 : 0,
                "region", p.region, "list_service", p.listService, "list_payment", p.listPayment, "image", p.image, "img_banner", p.imgBanner);
    }

    /**
     * With a code: that promotion, or 234 (unknown), 235 (expired, not started or used up; with
     * its data), 236 (already used by this account; with its data). Without: every promotion the
     * account can still use.
     */
    private Object promotion(Req r) {
        Account a = auth(r);
        String code = r.given("promotion_code");
        if (code == null) {
            List<Object> list = new ArrayList<>();
            for (Promotion p : st.promotions.values()) {
                if (st.started(p) && !st.expired(p) && p.usedBy.size() < p.quantity && !p.usedBy.contains(a.phone)) list.add(promotionData(p, a));
            }
            return ok(map("promotions", list));
        }
        Promotion p = st.promotion(code);
        if (p == null) throw new Refused(234, t(r, "Mã khuyến mãi không tồn tại", "No such promotion code"));
        Object data = map("promotions", java.util.Collections.singletonList(promotionData(p, a)));
        if (p.usedBy.contains(a.phone)) throw new Refused(236, t(r, "Bạn đã dùng mã khuyến mãi này", "You already used this promotion"), data);
        if (st.expired(p) || !st.started(p)) throw new Refused(235, t(r, "Mã khuyến mãi đã hết hạn", "The promotion has expired"), data);
        if (p.usedBy.size() >= p.quantity) throw new Refused(235, t(r, "Mã khuyến mãi đã hết lượt", "The promotion is used up"), data);
        return ok(data);
    }
}
