package com.midero.phucxuyen.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import com.midero.phucxuyen.R;
import com.midero.phucxuyen.payment.FragmentPayment;
import com.midero.phucxuyen.screen.mainactivity.MainActivity;
import com.midero.phucxuyen.screen.status.WebviewFragment;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.robolectric.util.ReflectionHelpers;

/** What a person does with the wallet: the top-up screens, the pull to refresh, and the gateway's page the web view shows. */
public final class WalletSteps {
    private final AppDriver app;

    public WalletSteps(AppDriver app) {
        this.app = app;
    }

    /** Signs in; from the map, the drawer's wallet row opens the wallet. */
    public FragmentPayment openWallet() {
        MainActivity main = new DrawerSteps(app).signInToMap();
        new DrawerSteps(app).open(main, main.getString(R.string.midero_pay));
        return app.waitForFragment(FragmentPayment.class);
    }

    /** A finger pulling the view down from its top (pull to refresh). */
    public void pullDown(View v) {
        float x = v.getWidth() / 2f;
        touch(v, MotionEvent.ACTION_DOWN, x, 10);
        for (int y = 40; y <= 800; y += 40) {
            touch(v, MotionEvent.ACTION_MOVE, x, y);
        }
        touch(v, MotionEvent.ACTION_UP, x, 800);
        // The spinner's view animation ends, and Android then calls the view's onAnimationEnd,
        // where the layout tells its listener; Robolectric runs view animations itself and skips
        // that call, so it is made here as Android makes it.
        View spinner = ReflectionHelpers.getField(v, "mCircleView");
        app.waitUntil("the spinner in place", () -> spinner.getAnimation() == null);
        ReflectionHelpers.callInstanceMethod(spinner, "onAnimationEnd");
        app.idle();
    }

    private void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
        app.idle();
    }

    /** On the top-up screen: the amount typed, the bank picked from the list, Continue. */
    public void topUp(String amount, String bank) {
        app.type(R.id.edtAmountOption, amount);
        app.click(R.id.btnChooseMoneyResource);
        app.clickText(bank);
        app.click(R.id.btnContinueChargeMoney);
    }

    /** The address the web page screen was given to show. */
    public String webPage() {
        WebviewFragment page = app.waitForFragment(WebviewFragment.class);
        WebView web = page.getView().findViewById(R.id.webview);
        app.waitUntil("a page loaded", () -> shadowOf(web).getLastLoadedUrl() != null);
        return shadowOf(web).getLastLoadedUrl();
    }

    /**
     * The gateway's page at that address, as the web view would fetch it (Robolectric's WebView
     * fetches nothing); an outside gateway's host stands for the stub server's. Returns the order.
     */
    public String openPage(String address) throws IOException {
        URL url = new URL(address);
        String html = fetch(app.server.baseUrl() + url.getFile(), "GET");
        Matcher m = Pattern.compile("id=\"order\">([^<]+)<").matcher(html);
        if (!m.find()) {
            throw new AssertionError("no order on the page: " + html);
        }
        return m.group(1);
    }

    /** A press on the page's Confirm or Cancel button (its form's post). */
    public void press(String orderId, String button) throws IOException {
        fetch(app.server.baseUrl() + "/pay/" + button + "?order=" + orderId, "POST");
    }

    /** The device's back key. */
    public void back() {
        app.current().onBackPressed();
        app.idle();
    }

    private static String fetch(String address, String method) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(address).openConnection();
        c.setRequestMethod(method);
        try (java.util.Scanner in = new java.util.Scanner(c.getInputStream(), "UTF-8")) {
            return in.useDelimiter("\\A").hasNext() ? in.next() : "";
        }
    }
}
