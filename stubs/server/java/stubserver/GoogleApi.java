/*
 * Answers the app's Google Maps web-service requests from the places in State. register binds five
 * GET paths to handlers, which search or look up GPlace entries, sort them by haversine distance
 * and build Google-shaped JSON maps. directions joins the points into straight legs timed by
 * data.json speeds.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import stubserver.AppServer.Req;
import stubserver.State.GPlace;

import static stubserver.AppServer.map;

/**
 * Replaces Google's web services the app calls: Places autocomplete, details and nearby search,
 * Geocoding and Directions (/maps/api/...), with the places of data.json as the map. Replies are
 * bare, as Google's: {"status": "OK" | "ZERO_RESULTS" | "NOT_FOUND" | "INVALID_REQUEST" |
 * "REQUEST_DENIED", ...}. Routes are straight lines between the points, their length by haversine
 * and their duration at the data file's speed for the travel mode.
 */
final class GoogleApi {
    private final AppServer server;
    private final State st;

    GoogleApi(AppServer server) {
        this.server = server;
        this.st = server.state();
    }

    void register() {
        server.route("GET", "/maps/api/place/autocomplete/json", this::autocomplete);
        server.route("GET", "/maps/api/place/details/json", this::details);
        server.route("GET", "/maps/api/place/nearbysearch/json", this::nearby);
        server.route("GET", "/maps/api/geocode/json", this::geocode);
        server.route("GET", "/maps/api/directions/json", this::directions);
    }

    private static Map<String, Object> status(String status) {
        return map("status", status);
    }

    private static boolean denied(Req r) {
        // Any non-null key is accepted in this stub, unlike Google, which answers REQUEST_DENIED
        // for a key that is not valid.
        return r.given("key") == null;
    }

    /** The known places matching the text: every word of it starts a word of the name or address, accents ignored. */
    private List<GPlace> search(String text) {
        String[] words = State.fold(text).trim().split("[^\\p{L}\\p{N}]+");
        List<GPlace> out = new ArrayList<>();
        for (GPlace p : st.places()) {
            String hay = " " + State.fold(p.name + ", " + p.address).replaceAll("[^\\p{L}\\p{N}]+", " ");
            boolean all = true;
            for (String w : words) all &= w.isEmpty() || hay.contains(" " + w);
            if (all) out.add(p);
        }
        return out;
    }

    /** Whether every word of the text starts a word of the place's name. */
    private static boolean named(GPlace p, String text) {
        String hay = " " + State.fold(p.name).replaceAll("[^\\p{L}\\p{N}]+", " ");
        for (String w : State.fold(text).trim().split("[^\\p{L}\\p{N}]+")) if (!w.isEmpty() && !hay.contains(" " + w)) return false;
        return true;
    }

    private static void byDistance(List<GPlace> places, double[] from) {
        if (from != null) {
            Collections.sort(places, Comparator.comparingDouble(p -> State.km(from[0], from[1], p.lat, p.lng)));
        }
    }

    private Object autocomplete(Req r) {
        if (denied(r)) return status("REQUEST_DENIED");
        String input = r.given("input");
        if (input == null) return status("INVALID_REQUEST");
        String components = r.given("components");
        List<GPlace> found = search(input);
        // Any country filter other than vn empties the result here, because every place is treated
        // as in Vietnam, whereas Google filters by the country named.
        if (components != null && components.toLowerCase().startsWith("country:") && !components.toLowerCase().endsWith(":vn")) {
            found.clear();
        }
        byDistance(found, CustomerApi.latLng(r.given("location")));
        // Places whose own name holds the words come first (a stable sort keeps them by distance).
        Collections.sort(found, Comparator.comparingInt(p -> named(p, input) ? 0 : 1));
        List<Object> predictions = new ArrayList<>();
        String first = State.fold(input).trim().split("\\s+")[0];
        for (GPlace p : found.subList(0, Math.min(5, found.size()))) {
            String description = p.name + ", " + p.address;
            int at = Math.max(0, State.fold(description).indexOf(first));
            List<Object> terms = new ArrayList<>();
            int offset = 0;
            for (String term : description.split(", ")) {
                terms.add(map("offset", offset, "value", term));
                offset += term.length() + 2;
            }
            int inName = State.fold(p.name).indexOf(first);
            predictions.add(map("description", description, "id", p.placeId, "place_id", p.placeId, "reference", p.placeId,
                    "matched_substrings", Collections.singletonList(map("length", first.length(), "offset", at)),
                    "structured_formatting", map("main_text", p.name, "secondary_text", p.address, "main_text_matched_substrings",
                            inName < 0 ? new ArrayList<>() : Collections.singletonList(map("length", first.length(), "offset", inName))),
                    "terms", terms, "types", p.types));
        }
        return map("predictions", predictions, "status", predictions.isEmpty() ? "ZERO_RESULTS" : "OK");
    }

    private Map<String, Object> location(GPlace p) {
        return map("lat", p.lat, "lng", p.lng);
    }

    private Map<String, Object> geometry(GPlace p) {
        // location_type and the viewport of ±0.0013 degrees are fixed here, unlike Google, which
        // derives both from the place.
        return map("location", location(p), "location_type", "ROOFTOP", "viewport",
                map("northeast", map("lat", p.lat + 0.0013, "lng", p.lng + 0.0013), "southwest", map("lat", p.lat - 0.0013, "lng", p.lng - 0.0013)));
    }

    /** Name, district, province (administrative_area_level_1, as the app reads it) and country. */
    private List<Object> components(GPlace p) {
        JsonObject provinces = st.data.getAsJsonObject("provinces");
        List<Object> list = new ArrayList<>();
        list.add(map("long_name", p.name, "short_name", p.name, "types", Collections.singletonList("point_of_interest")));
        list.add(map("long_name", p.district, "short_name", p.district, "types", java.util.Arrays.asList("administrative_area_level_2", "political")));
        list.add(map("long_name", p.province, "short_name", provinces.has(p.province) ? provinces.get(p.province).getAsString() : p.province,
                "types", java.util.Arrays.asList("administrative_area_level_1", "political")));
        list.add(map("long_name", "Việt Nam", "short_name", "VN", "types", java.util.Arrays.asList("country", "political")));
        return list;
    }

    private Object details(Req r) {
        if (denied(r)) return status("REQUEST_DENIED");
        String id = r.given("placeid") != null ? r.given("placeid") : r.given("place_id");
        if (id == null) return status("INVALID_REQUEST");
        GPlace p = st.place(id);
        if (p == null) return status("NOT_FOUND");
        // utc_offset is always 420 minutes here, unlike Google, which gives each place its own
        // offset.
        return map("html_attributions", new ArrayList<>(), "status", "OK", "result", map("address_components", components(p),
                "adr_address", p.address, "formatted_address", p.name + ", " + p.address, "geometry", geometry(p), "icon", "{base}/img/place.png",
                "id", p.placeId, "name", p.name, "place_id", p.placeId, "reference", p.placeId, "scope", "GOOGLE", "types", p.types,
                "url", "{base}/maps/place?place_id=" + p.placeId, "utc_offset", 420, "vicinity", p.address));
    }

    /** Places by distance from location; within radius (metres) when given, else the nearest 20. */
    private Object nearby(Req r) {
        if (denied(r)) return status("REQUEST_DENIED");
        double[] at = CustomerApi.latLng(r.given("location"));
        if (at == null) return status("INVALID_REQUEST");
        List<GPlace> found = new ArrayList<>();
        for (GPlace p : st.places()) {
            // With no radius every place qualifies in this stub, unlike Google, which rejects a
            // nearby search that has neither radius nor rankby=distance.
            if (r.given("radius") == null || State.km(at[0], at[1], p.lat, p.lng) * 1000 <= r.i("radius", 0)) found.add(p);
        }
        byDistance(found, at);
        List<Object> results = new ArrayList<>();
        for (GPlace p : found.subList(0, Math.min(20, found.size()))) {
            results.add(map("geometry", map("location", location(p)), "name", p.name, "place_id", p.placeId, "vicinity", p.address, "types", p.types));
        }
        return map("results", results, "status", results.isEmpty() ? "ZERO_RESULTS" : "OK");
    }

    /** latlng: the known places within 30 km, nearest first; address: the places it names; place_id: that place. */
    private Object geocode(Req r) {
        if (denied(r)) return status("REQUEST_DENIED");
        double[] at = CustomerApi.latLng(r.given("latlng"));
        List<GPlace> found;
        if (at != null) {
            found = new ArrayList<>();
            for (GPlace p : st.places()) if (State.km(at[0], at[1], p.lat, p.lng) <= 30) found.add(p);
            byDistance(found, at);
        } else if (r.given("address") != null) {
            found = search(r.given("address"));
        } else if (r.given("place_id") != null) {
            found = new ArrayList<>();
            if (st.place(r.given("place_id")) != null) found.add(st.place(r.given("place_id")));
        } else {
            return status("INVALID_REQUEST");
        }
        List<Object> results = new ArrayList<>();
        for (GPlace p : found.subList(0, Math.min(5, found.size()))) {
            results.add(map("address_components", components(p), "formatted_address", p.name + ", " + p.address, "geometry", geometry(p),
                    "place_id", p.placeId, "types", p.types));
        }
        return map("results", results, "status", results.isEmpty() ? "ZERO_RESULTS" : "OK");
    }

    /** A point of a directions request: "lat,lng", "place_id:ID", or text naming a known place. */
    private double[] point(String s) {
        s = s.replaceFirst("^(via:)", "").trim();
        double[] at = CustomerApi.latLng(s);
        if (at != null) return at;
        GPlace p = s.startsWith("place_id:") ? st.place(s.substring(9)) : search(s).isEmpty() ? null : search(s).get(0);
        return p == null ? null : new double[]{p.lat, p.lng};
    }

    private Object directions(Req r) {
        // Directions makes no key check here, unlike Google, which denies a request without a
        // valid key.
        if (r.given("origin") == null || r.given("destination") == null) return status("INVALID_REQUEST");
        List<double[]> points = new ArrayList<>();
        List<String> names = new ArrayList<>();
        names.add(r.given("origin"));
        if (r.given("waypoints") != null) {
            // An optimize: entry is dropped and the waypoints keep their given order
            // (waypoint_order stays empty), unlike Google, which reorders them when optimize:true
            // is set.
            for (String w : r.given("waypoints").split("\\|")) if (!w.trim().isEmpty() && !w.startsWith("optimize:")) names.add(w);
        }
        names.add(r.given("destination"));
        for (String n : names) {
            double[] p = point(n);
            if (p == null) return map("status", "NOT_FOUND", "routes", new ArrayList<>());
            points.add(p);
        }
        String mode = r.given("mode") == null ? "driving" : r.given("mode");
        JsonObject speeds = st.data.getAsJsonObject("speeds_kmh");
        double speed = speeds.has(mode) ? speeds.get(mode).getAsDouble() : speeds.get("driving").getAsDouble();
        List<Object> legs = new ArrayList<>();
        for (int i = 1; i < points.size(); i++) {
            double[] a = points.get(i - 1), b = points.get(i);
            int metres = (int) Math.round(State.km(a[0], a[1], b[0], b[1]) * 1000);
            int seconds = (int) Math.round(metres / (speed / 3.6));
            legs.add(map("distance", map("text", metres < 1000 ? metres + " m" : String.format(java.util.Locale.US, "%.1f km", metres / 1000.0), "value", metres),
                    "duration", map("text", duration(seconds), "value", seconds),
                    "start_location", map("lat", a[0], "lng", a[1]), "end_location", map("lat", b[0], "lng", b[1]),
                    "start_address", names.get(i - 1), "end_address", names.get(i)));
        }
        Map<String, Object> route = map("summary", "", "legs", legs, "overview_polyline", map("points", polyline(points)),
                "warnings", new ArrayList<>(), "waypoint_order", new ArrayList<>());
        return map("status", "OK", "routes", Collections.singletonList(route));
    }

    static String duration(int seconds) {
        int mins = Math.max(1, Math.round(seconds / 60f));
        if (mins < 60) return mins + (mins == 1 ? " min" : " mins");
        int h = mins / 60, m = mins % 60;
        return h + (h == 1 ? " hour" : " hours") + (m == 0 ? "" : " " + m + (m == 1 ? " min" : " mins"));
    }

    /** Google's encoded polyline algorithm: 1e5 fixed point, deltas, zigzag, 5-bit chunks + 63. */
    static String polyline(List<double[]> points) {
        StringBuilder b = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            for (long delta : new long[]{lat - lastLat, lng - lastLng}) {
                long v = delta < 0 ? ~(delta << 1) : delta << 1;
                while (v >= 0x20) {
                    b.append((char) ((0x20 | (v & 0x1f)) + 63));
                    v >>= 5;
                }
                b.append((char) (v + 63));
            }
            lastLat = lat;
            lastLng = lng;
        }
        return b.toString();
    }
}
