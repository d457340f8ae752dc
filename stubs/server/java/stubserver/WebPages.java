package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import stubserver.AppServer.Raw;
import stubserver.AppServer.Refused;
import stubserver.AppServer.Req;
import stubserver.State.Account;
import stubserver.State.Order;

import static stubserver.AppServer.map;
import static stubserver.AppServer.ok;

/**
 * Replaces the payment gateways and the web pages the app opens: the order endpoint of a
 * gateway paid through its app (payment_type 1; the config's gateway deeplink posts here and gets
 * the page's address back), the top-up page of the config's payment url and of the spay address
 * (/api/customer/order/create_payment_url), a plain HTML stand-in for the bank's page with
 * Confirm and Cancel (the wallet is topped up only on Confirm), the terms / about / news pages of
 * data.json, uploaded files, and plain coloured squares for the images the data file names.
 */
final class WebPages {
    private final AppServer server;
    private final State st;

    WebPages(AppServer server) {
        this.server = server;
        this.st = server.state();
    }

    void register() {
        server.route("POST", "/pay/order", this::createOrder);
        server.route("GET", "/pay/web", r -> start(r, r.given("payment_gateway")));
        server.route("GET", "/api/customer/order/create_payment_url", r -> start(r, "SPAY"));
        server.route("GET", "/pay/page", r -> onOrder(r, "show"));
        server.route("*", "/pay/confirm", r -> onOrder(r, "confirm"));
        server.route("*", "/pay/cancel", r -> onOrder(r, "cancel"));
        server.route("GET", "/pages/*", this::textPage);
        server.route("GET", "/files/*", r -> {
            byte[] bytes = st.file(r.path.substring("/files/".length()));
            String name = r.path.toLowerCase();
            return bytes == null ? new Raw(404, "text/plain", "not found".getBytes(), null)
                    : new Raw(200, name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream", bytes, null);
        });
        server.route("GET", "/img/*", r -> new Raw(200, "image/png", square(r.path), null));
    }

    /** The account a payment request's token names (form field token, else the x-access-token header). */
    private Account payer(Req r) {
        String token = r.given("token") != null ? r.given("token") : r.header("x-access-token");
        State.Session s = st.session(token);
        if (s == null || s.endedWith != 0) throw new Refused(100, CustomerApi.t(r, "Phiên đăng nhập đã hết hạn", "Your session has expired"));
        return st.account(s.phone);
    }

    private int amount(Req r) {
        JsonObject w = st.data.getAsJsonObject("wallet");
        int min = w.get("min_amount_recharge").getAsInt(), max = w.get("max_amount_recharge").getAsInt();
        int amount = r.i("amount", -1);
        if (amount < min || amount > max) {
            throw new Refused(160, CustomerApi.t(r, "Số tiền nạp phải từ ", "The amount must be between ") + min + " - " + max);
        }
        return amount;
    }

    /** createOrderUrl of a gateway paid in its app: a pending order, and the page that stands for the gateway. */
    private Object createOrder(Req r) {
        String gateway = r.given("gateway");
        boolean known = false;
        for (JsonElement g : st.data.getAsJsonObject("config").getAsJsonObject("payment").getAsJsonArray("payment_gateways")) {
            known |= g.getAsJsonObject().get("code").getAsString().equals(gateway);
        }
        if (!known) throw new Refused(404, "Unknown gateway: " + gateway);
        Order o = st.createOrder(payer(r), amount(r), gateway, null);
        return ok(map("deeplink", "{base}/pay/page?order=" + o.id));
    }

    /** The config's payment url and the spay address: make the order, show its page (errors as a page). */
    private Object start(Req r, String gateway) {
        try {
            return page(st.createOrder(payer(r), amount(r), gateway, r.given("bank_code")));
        } catch (Refused e) {
            return html("Không thể thanh toán", "<p id=\"error\">" + esc(e.getMessage()) + "</p>");
        }
    }

    /** The page of the order named by the order parameter, after Confirm or Cancel when that is the action. */
    private Raw onOrder(Req r, String action) {
        Order o = st.order(r.given("order"));
        if (o == null) {
            Raw page = html("Không tìm thấy đơn hàng", "<p id=\"error\">No such order: " + esc(r.given("order")) + "</p>");
            return new Raw(404, page.type, page.body, null);
        }
        if (action.equals("show")) return page(o);
        return done(o, action.equals("confirm") ? st.confirmOrder(o.id) : st.cancelOrder(o.id));
    }

    private Raw page(Order o) {
        String body = "<p>Cổng thanh toán: <b>" + esc(o.gateway) + "</b>" + (o.bankCode == null ? "" : " / " + esc(o.bankCode)) + "</p>"
                + "<p>Đơn hàng: <span id=\"order\">" + o.id + "</span></p>"
                + "<p>Số tiền: <b id=\"amount\">" + o.amount + "</b> " + st.data.get("currency").getAsString() + "</p>"
                + "<p>Trạng thái: <span id=\"status\">" + o.status + "</span></p>";
        if (o.status.equals("PENDING")) {
            body += "<form method=\"post\" action=\"/pay/confirm?order=" + o.id + "\"><button id=\"confirm\" type=\"submit\">Xác nhận thanh toán</button></form>"
                    + "<form method=\"post\" action=\"/pay/cancel?order=" + o.id + "\"><button id=\"cancel\" type=\"submit\">Hủy</button></form>";
        }
        return html("Thanh toán", body);
    }

    private Raw done(Order o, boolean changed) {
        String what = o.status.equals("PAID") ? "Thanh toán thành công" : o.status.equals("CANCELLED") ? "Đã hủy thanh toán" : o.status;
        return html(what, "<p id=\"result\">" + (changed ? what : "Đơn hàng đã được xử lý trước đó: " + o.status) + "</p>"
                + "<p>Số tiền: " + o.amount + " " + st.data.get("currency").getAsString() + "</p>");
    }

    /** /pages/{name}?language=vi|en from data.json "pages". */
    private Object textPage(Req r) {
        JsonObject pages = st.data.getAsJsonObject("pages");
        String name = r.path.substring("/pages/".length());
        if (!pages.has(name)) return new Raw(404, "text/plain", ("no page " + name).getBytes(), null);
        String lang = r.given("language") != null && r.given("language").startsWith("en") ? "en" : "vi";
        JsonObject p = pages.getAsJsonObject(name);
        return html(p.getAsJsonObject("title").get(lang).getAsString(), "<p>" + esc(p.getAsJsonObject("text").get(lang).getAsString()) + "</p>");
    }

    private static Raw html(String title, String body) {
        return Raw.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h1>" + esc(title) + "</h1>" + body + "</body></html>");
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A 48x48 PNG in a colour taken from the name, standing for the art the data file names. */
    private static byte[] square(String name) throws IOException {
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.6f, 0.85f);
        for (int x = 0; x < 48; x++) for (int y = 0; y < 48; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
