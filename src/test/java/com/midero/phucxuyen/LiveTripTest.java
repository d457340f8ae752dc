package com.midero.phucxuyen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.RatingBar;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;
import com.midero.phucxuyen.chat.ChatFragment;
import com.midero.phucxuyen.driverinfo.DriverInfoFragment;
import com.midero.phucxuyen.history.HistoryFragment;
import com.midero.phucxuyen.receipt.ConfirmFragment;
import com.midero.phucxuyen.screen.mainactivity.MainActivity;
import com.midero.phucxuyen.screen.map.MapFragment;
import com.midero.phucxuyen.testing.AppDriver;
import com.midero.phucxuyen.testing.BookingSteps;
import com.midero.phucxuyen.testing.DrawerSteps;
import com.midero.phucxuyen.tripdetail.TripDetailFragment;
import com.midero.phucxuyen.ui.ratedriver.RateDriverFragment;
import com.midero.phucxuyen.utils.Utils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;
import stubserver.State;

/**
 * During and at the end of a live trip: the driver's card, the chat with
 * the driver, the switchboards, rating the driver and the receipt.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveTripTest {
    private AppDriver app;
    private BookingSteps steps;
    private State st;

    @Before
    public void start() {
        com.nineoldandroids.animation.ValueAnimator.clearAllAnimations();
        app = new AppDriver();
        steps = new BookingSteps(app);
        st = app.server.state();
    }

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void driverCardShowsTheDriverAndCallsHim() {
        State.Driver driver = bookAndWaitForDriver("Xe 4 chỗ");
        app.click(R.id.imgDriverInfoBookingInfo);
        app.waitForFragment(DriverInfoFragment.class);
        String texts = app.visibleTexts();
        assertTrue(texts, texts.contains("[" + driver.fullName + "]"));
        assertTrue(texts, texts.contains("[" + driver.licensePlate + "]"));
        assertTrue(texts, texts.contains("[" + driver.brand + " - " + driver.model + " - " + driver.color + "]"));
        assertDials(driver.phone, () -> app.click(R.id.btnCallNowDriverInfo));
        app.click(R.id.btnOkFound);
        app.waitUntil("back on the map", () -> app.fragment(DriverInfoFragment.class) == null && app.fragment(MapFragment.class) != null);
    }

    @Test
    public void chatWithTheDriverFromHisCard() {
        State.Driver driver = bookAndWaitForDriver("Xe 4 chỗ");
        String bookingId = trip().bookingId;
        st.addChat(bookingId, 2, "Tôi nhận chuyến rồi");
        RecyclerView list = openChat();
        app.waitForText("Tôi nhận chuyến rồi");
        assertEquals(bookingId, st.lastRequest("/api/customer/chat").params.get("booking_id"));

        app.type(R.id.edtMessageChat, "Tôi mặc áo đỏ");
        app.click(R.id.btnSendChat);
        app.waitUntil("the message at the server", () -> lastChat(bookingId).content.equals("Tôi mặc áo đỏ"));
        app.socket.step(); // the driver answers
        State.Chat answer = lastChat(bookingId);
        assertEquals(2, answer.type);
        app.waitForText(answer.content);
        app.clickText("Anh đến đâu rồi?"); // a quick reply of the config
        app.waitUntil("the quick reply at the server", () -> lastChat(bookingId).content.equals("Anh đến đâu rồi?"));
        assertEquals(4, list.getAdapter().getItemCount());
        assertDials(driver.phone, () -> app.click(R.id.imgCallChat));
        app.click(R.id.imgCloseChat);
        app.waitUntil("back on the map", () -> app.fragment(ChatFragment.class) == null && app.fragment(MapFragment.class) != null);
    }

    /** Older messages come page by page (20 a page) while scrolling up, until an empty page; an empty message is not sent. */
    @Test
    public void chatPagesOlderMessagesAndSendsNoEmptyMessage() {
        bookAndWaitForDriver("Xe 4 chỗ");
        String bookingId = trip().bookingId;
        for (int i = 1; i <= 25; i++) {
            st.addChat(bookingId, i % 2 + 1, "Tin " + i);
        }
        RecyclerView list = openChat();
        app.waitUntil("the first page", () -> list.getAdapter().getItemCount() == 20);
        assertTrue(app.visibleTexts().contains("[Tin 25]"));
        list.scrollBy(0, -100000);
        app.waitUntil("the second page", () -> list.getAdapter().getItemCount() == 25);
        list.scrollBy(0, 100000);
        list.scrollBy(0, -100000);
        app.waitUntil("the empty page", () -> chatPages() == 3);
        list.scrollBy(0, 100000);
        list.scrollBy(0, -100000);
        app.idle();
        assertEquals("no page after the empty one", 3, chatPages());

        app.type(R.id.edtMessageChat, "   ");
        app.click(R.id.btnSendChat);
        app.idle();
        assertEquals(25, list.getAdapter().getItemCount());
        assertEquals("Tin 25", lastChat(bookingId).content);
    }

    /** The trip's end closes the chat left open; the rating of the driver follows. */
    @Test
    public void tripEndClosesTheChatAndTheDriverIsRated() {
        bookAndWaitForDriver("Xe 4 chỗ");
        String bookingId = trip().bookingId;
        openChat();
        assertTrue(app.socket.stepUntil(bookingId, State.FINISHED, 100));
        app.waitForFragment(RateDriverFragment.class);
        app.idle();
        assertNull(app.fragment(ChatFragment.class));
        assertTrue(app.fragment(RateDriverFragment.class) != null);
    }

    /** One switchboard for the service: the button calls it at once and the server hears of the call. */
    @Test
    public void switchboardOfTheServiceIsCalledDuringTheTrip() {
        bookAndWaitForDriver("Xe 4 chỗ");
        String bookingId = trip().bookingId;
        assertDials("02437000000", () -> app.click(R.id.btnSwitchboardBookingInfoMap));
        app.waitUntil("the call told to the server", () -> st.trip(bookingId).switchboardCalls == 1);
    }

    /** Several switchboards for the service are listed to choose from. */
    @Test
    public void severalSwitchboardsAreListedToChooseFrom() {
        steps.openMap();
        steps.chooseStops("Bãi Cháy");
        app.clickText("Hà Nội - Quảng Ninh");
        steps.requestDriver("Xe 16 chỗ Hà Nội - Quảng Ninh");
        app.click(R.id.btnSwitchboardBookingInfoMap);
        app.waitForText("02437000016");
        assertTrue(app.visibleTexts().contains("[02033800000]"));
        assertDials("02033800000", () -> app.clickText("02033800000"));
    }

    /** At the trip's end: sending without stars is refused; stars and a comment go to the server. */
    @Test
    public void driverRatedAtTheTripsEnd() {
        State.Driver driver = bookAndWaitForDriver("Xe 4 chỗ");
        String bookingId = trip().bookingId;
        assertTrue(app.socket.stepUntil(bookingId, State.FINISHED, 100));
        app.waitForFragment(RateDriverFragment.class);
        app.waitForText(driver.fullName);
        app.click(R.id.btnSubmitRateDriver);
        assertEquals(app.current().getString(R.string.please_rate_driver), ShadowToast.getTextOfLatestToast());
        assertTrue(app.fragment(RateDriverFragment.class) != null);

        RatingBar bar = (RatingBar) app.view(R.id.ratingBarRateDriver);
        long t = SystemClock.uptimeMillis();
        float x = bar.getWidth() * 0.7f;
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, 5, 0));
        float stars = bar.getRating();
        assertTrue(String.valueOf(stars), stars >= 1);
        app.type(R.id.edtCommentRateDriver, "Lái xe cẩn thận");
        app.click(R.id.btnSubmitRateDriver);
        app.waitUntil("the rating at the server", () -> st.trip(bookingId).rate != null);
        assertEquals(stars, st.trip(bookingId).rate, 0.01);
        assertEquals("Lái xe cẩn thận", st.trip(bookingId).comment);
        app.waitForFragment(MapFragment.class);
        app.waitForText(app.current().getString(R.string.thanks_for_supporting));
    }

    /**
     * The fare the map shows is the trip's fare in the history, its detail and its receipt (fee,
     * surcharge, discount, total, paid in cash): past the base distance, rounded up to 1000; and for
     * the long-distance service, whose price has a surcharge that a route within its minimum
     * distance does not pay.
     */
    @Test
    public void theMapsFareIsTheFareOfTheHistoryTheDetailAndTheReceipt() {
        steps.openMap();
        String city = finishTrip("Hồ Tây", null, "Xe 4 chỗ");
        assertEquals("50000", city); // 4.901 km: 20000 + 2.901 x 10000, up to 1000
        app.click(R.id.btnRateDriverComplete);
        String far = finishTrip("Bãi Cháy", "Hà Nội - Quảng Ninh", "Xe 16 chỗ Hà Nội - Quảng Ninh");
        assertEquals("250000", far); // within its 150 km: the base price alone

        new DrawerSteps(app).open((MainActivity) app.current(), app.current().getString(R.string.history));
        app.waitForFragment(HistoryFragment.class);
        RecyclerView list = (RecyclerView) app.view(R.id.recyclerViewHistory);
        for (int row = 0; row < 2; row++) {
            String fare = row == 0 ? far : city;
            String shown = Utils.Companion.formatNumber(Long.parseLong(fare)) + " " + st.trips("+84" + AppDriver.PHONE).get(0).currency;
            int r = row;
            app.waitUntil("the trip in the history", () -> list.getLayoutManager().findViewByPosition(r) != null);
            assertEquals(shown, ((TextView) list.getLayoutManager().findViewByPosition(row).findViewById(R.id.tvTotalPriceHistory)).getText().toString());
            list.getLayoutManager().findViewByPosition(row).findViewById(R.id.linearItemTripHistory).performClick();
            app.waitForFragment(TripDetailFragment.class);
            app.waitUntil("the trip's fare", () -> text(R.id.tvTotalPriceTripDetail).equals(shown));
            app.click(R.id.tvDetailsReceiptTripDetails);
            app.waitForFragment(ConfirmFragment.class);
            assertEquals(fare, text(R.id.tvTripFeeReceipt));
            assertEquals("0", text(R.id.tvSurchargeReceipt));
            assertEquals("0", text(R.id.tvDiscountReceipt));
            assertEquals(fare, text(R.id.tvTotalPriceReceipt));
            assertEquals(fare, text(R.id.tvPayByCashReceipt));
            assertEquals("0", text(R.id.tvPayByMideroPayCreditReceipt));
            app.current().onBackPressed();
            app.idle();
            app.current().onBackPressed();
            app.waitUntil("back in the history", () -> app.fragment(TripDetailFragment.class) == null && app.fragment(HistoryFragment.class) != null);
        }
    }

    /** From the map: the stop, the route of services (if given), the service; booked, driven to its end, not rated. Returns the fare the map showed. */
    private String finishTrip(String place, String route, String service) {
        book(place, route, service);
        String fare = MideroApplication.Companion.getInstance().getSelectedService().getPrice();
        assertTrue(app.socket.stepUntil(trip().bookingId, State.FINISHED, 300));
        app.waitForFragment(RateDriverFragment.class);
        app.click(R.id.btnCancelRateDriver);
        app.waitForFragment(MapFragment.class);
        return fare;
    }

    // ---- steps

    private String text(int id) {
        return ((TextView) app.view(id)).getText().toString();
    }

    /** From the map, the driver's card, then its chat button. */
    private RecyclerView openChat() {
        app.click(R.id.imgDriverInfoBookingInfo);
        app.waitForFragment(DriverInfoFragment.class);
        app.click(R.id.btnChatDriverInfo);
        app.waitForFragment(ChatFragment.class);
        return (RecyclerView) app.view(R.id.recyclerMessagesChat);
    }

    private State.Chat lastChat(String bookingId) {
        java.util.List<State.Chat> chat = st.trip(bookingId).chat;
        return chat.get(chat.size() - 1);
    }

    private int chatPages() {
        int n = 0;
        for (State.Seen s : st.requests()) {
            n += s.path.endsWith("/chat") ? 1 : 0;
        }
        return n;
    }

    /** Books a ride from the pickup to Ga Hà Nội; returns when the driver who took it shows on the map. */
    private State.Driver bookAndWaitForDriver(String service) {
        steps.openMap();
        return book("Ga Hà Nội", null, service);
    }

    /** From the map: the stop, the route of services (if given), the service, booked; returns when the driver who took it shows. */
    private State.Driver book(String place, String route, String service) {
        steps.chooseStops(place);
        if (route != null) {
            app.clickText(route);
        }
        steps.requestDriver(service);
        steps.bookNow();
        app.socket.step();
        State.Driver driver = st.driver(trip().driverId);
        app.waitUntil("the driver's name", () -> app.visibleTexts().contains(driver.fullName));
        return driver;
    }

    /** The click opens the dialer with the number (the dialer is another app: nothing follows it). */
    private void assertDials(String number, Runnable click) {
        android.app.Activity main = app.current();
        click.run();
        Intent dial = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(number, dial.getData().getSchemeSpecificPart());
    }

    private State.Trip trip() {
        return st.activeTrip(AppDriver.PHONE);
    }
}
