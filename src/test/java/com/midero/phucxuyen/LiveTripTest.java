package com.midero.phucxuyen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import com.midero.phucxuyen.chat.ChatFragment;
import com.midero.phucxuyen.driverinfo.DriverInfoFragment;
import com.midero.phucxuyen.screen.map.MapFragment;
import com.midero.phucxuyen.testing.AppDriver;
import com.midero.phucxuyen.testing.BookingSteps;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import stubserver.State;

/**
 * During and at the end of a live trip (JOBS.md jobs 21 to 25): the driver's card, the chat with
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
        assertDials(driver.phone, R.id.btnCallNowDriverInfo);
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
        assertDials(driver.phone, R.id.imgCallChat);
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

    // ---- steps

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
        steps.chooseStops("Ga Hà Nội");
        steps.requestDriver(service);
        steps.bookNow();
        app.socket.step();
        State.Driver driver = st.driver(trip().driverId);
        app.waitUntil("the driver's name", () -> app.visibleTexts().contains(driver.fullName));
        return driver;
    }

    /** Clicking the view opens the dialer with the number (the dialer is another app: nothing follows it). */
    private void assertDials(String number, int viewId) {
        android.app.Activity main = app.current();
        app.click(viewId);
        Intent dial = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(number, dial.getData().getSchemeSpecificPart());
    }

    private State.Trip trip() {
        return st.activeTrip(AppDriver.PHONE);
    }
}
