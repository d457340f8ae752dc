/*
 * Tests the wallet: balance and paged history, top-up through payment gateways, failure when the
 * server is down, and the wallet as the trip's payment method. Each test takes the server state's
 * account for AppDriver.PHONE, changes it directly (wallet lines, balance) before driving the UI
 * through WalletSteps and BookingSteps, and then checks the visible texts together with the
 * server's orders, trips, socket messages and the account itself. Amounts follow from the
 * account's opening balance of 150,000 VND and its two history lines.
 */
package com.midero.phucxuyen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import com.midero.phucxuyen.chargemoney.ChargeMoneyFragment;
import com.midero.phucxuyen.payment.FragmentPayment;
import com.midero.phucxuyen.screen.mainactivity.MainActivity;
import com.midero.phucxuyen.screen.map.MapFragment;
import com.midero.phucxuyen.ui.paymentmethod.FragmentPaymentMethod;
import com.midero.phucxuyen.testing.AppDriver;
import com.midero.phucxuyen.testing.BookingSteps;
import com.midero.phucxuyen.testing.DrawerSteps;
import com.midero.phucxuyen.testing.WalletSteps;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import stubserver.State;

/** The wallet: balance and history, top-up, payment method. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private AppDriver app;
    private WalletSteps steps;
    /**
     * Read and written directly by the tests; the balance assertions after app actions rely on
     * this being the state's own record.
     */
    private State.Account account;

    @Before
    public void start() {
        app = new AppDriver();
        steps = new WalletSteps(app);
        account = app.server.state().account(AppDriver.PHONE);
    }

    @After
    public void stop() {
        // the map's animations (nineoldandroids, kept per thread) would end in the next test
        com.nineoldandroids.animation.ValueAnimator.clearAllAnimations();
        app.stop();
    }

    private int historyRows() {
        // Counts the adapter's items, including rows not currently laid out on screen.
        return ((RecyclerView) app.view(R.id.recyclerAllPaymentHistories)).getAdapter().getItemCount();
    }

    @Test
    public void walletShowsBalanceAndHistoryByPagesAndTopsUpThroughTheGatewaysApp() {
        for (int i = 0; i < 10; i++) {
            // Ten lines of 20,000 on top of the opening 150,000 give the 350,000 VND awaited
            // below, and two old lines plus these ten give the 12 history lines.
            app.server.state().walletLine(account, 20000, State.TOP_UP);
        }
        steps.openWallet();
        app.waitForText("350,000 VND");
        // 12 lines: the first page of 10, the next one as the list's end comes near
        RecyclerView history = (RecyclerView) app.view(R.id.recyclerAllPaymentHistories);
        app.waitUntil("the first page", () -> historyRows() == 10);
        // Scrolling far down brings the list's end near, which is what triggers loading the next
        // page.
        history.scrollBy(0, 5000);
        app.waitUntil("the second page", () -> historyRows() == 12);
        history.scrollBy(0, 5000);
        // Scrolls to the bottom again so the oldest line's timestamp becomes visible text.
        app.waitForText("2019-05-02 09:15:00");

        app.click(R.id.btnChargeMoneyPayment);
        app.waitForFragment(ChargeMoneyFragment.class);
        steps.topUp("100000", "Ví MoMo");
        app.waitUntil("the order made", () -> !app.server.state().orders().isEmpty());
        State.Order order = app.server.state().orders().get(0);
        assertEquals("MOMO", order.gateway);
        assertEquals(100000, order.amount);
        // The order is made with the chosen gateway and amount, and stays PENDING until the server
        // confirms it.
        assertEquals("PENDING", order.status);

        // paid in the gateway's app; the history pulled again shows it on top
        assertTrue(app.server.state().confirmOrder(order.id));
        RecyclerView list = (RecyclerView) app.view(R.id.recyclerAllPaymentHistories);
        // The list must be back at the top before the pull, since a swipe-refresh layout only
        // refreshes when its child cannot scroll up.
        list.scrollBy(0, -5000);
        app.idle();
        steps.pullDown(app.view(R.id.swipeRefreshLayoutAllPaymentHistories));
        // The refresh reloads the first page only, so the count drops back to 10 and the newest
        // line comes first.
        app.waitUntil("the new line", () -> historyRows() == 10 && app.visibleTexts().contains("[" + account.walletHistory.get(0).createdAt + "][100,000 VND]"));

        // the server's notice of the top-up (role 3), tapped: the wallet opens with the new balance
        Intent push = new Intent(app.current(), MainActivity.class)
                .putExtra("id", String.valueOf(account.notices.get(0).id)).putExtra("role", "3");
        // onNewIntent is protected, so it is called reflectively with the notice's id and role
        // "3".
        ReflectionHelpers.callInstanceMethod(app.current(), "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent.class, push));
        // 350,000 plus the confirmed 100,000 gives 450,000.
        app.waitForText("450,000 VND");
    }

    /** A wallet the server does not answer for tells the failure. */
    @Test
    public void aWalletTheServerDoesNotAnswerForTellsTheFailure() throws Exception {
        DrawerSteps drawer = new DrawerSteps(app);
        MainActivity main = drawer.signInToMap();
        int port = app.server.port();
        app.server.stop();
        drawer.open(main, main.getString(R.string.midero_pay));
        app.waitForFragment(FragmentPayment.class);
        app.waitUntil("the failure told", () -> app.visibleTexts().contains("Failed to connect"));
        // The server is restarted on the same port so the app's stored address still reaches it.
        app.server.start(port);
    }

    @Test
    public void topUpByBankOpensTheGatewaysPageAndAConfirmedPaymentRaisesTheBalance() throws Exception {
        steps.openWallet();
        app.waitForText("150,000 VND");
        app.click(R.id.btnChargeMoneyPayment);
        app.waitForFragment(ChargeMoneyFragment.class);
        // The preset amount's label uses a dot as its thousands separator.
        app.clickText("200.000");
        app.click(R.id.btnChooseMoneyResource);
        app.clickText("Thẻ ATM nội địa");
        app.click(R.id.btnContinueChargeMoney);

        String page = steps.webPage();
        // The expected URL is exact: the amount in plain digits, an empty bank_code for this
        // gateway, and the app's current token.
        assertEquals(app.server.baseUrl() + "/pay/web?amount=200000&bank_code=&payment_gateway=ATM&token=" + MideroApplication.instance.getToken(), page);
        String order = steps.openPage(page);
        // Opening the gateway page does not change the balance; only the confirm below does.
        assertEquals(150000, account.balance);
        steps.press(order, "confirm");
        steps.back();
        // 150,000 plus the confirmed 200,000 gives 350,000.
        app.waitForText("350,000 VND");
    }

    @Test
    public void topUpWantsAnAmountOfFiveDigitsAndABankAndACancelledPaymentLeavesTheWallet() throws Exception {
        steps.openWallet();
        app.waitForText("150,000 VND");
        app.click(R.id.btnChargeMoneyPayment);
        app.waitForFragment(ChargeMoneyFragment.class);
        app.click(R.id.btnContinueChargeMoney);
        assertEquals("Please enter an amount", ShadowToast.getTextOfLatestToast());
        app.type(R.id.edtAmountOption, "9000");
        app.click(R.id.btnContinueChargeMoney);
        // A four-digit amount gets the same refusal as an empty field.
        assertEquals("Please enter an amount", ShadowToast.getTextOfLatestToast());
        app.type(R.id.edtAmountOption, "50000");
        app.click(R.id.btnContinueChargeMoney);
        // 50,000 passes the amount check, so the next refusal is about the missing gateway.
        assertEquals("Please choose a payment gateway", ShadowToast.getTextOfLatestToast());
        assertTrue(app.fragment(ChargeMoneyFragment.class) != null);

        app.click(R.id.btnChooseMoneyResource);
        app.clickText("Thẻ Visa / Master");
        app.click(R.id.btnContinueChargeMoney);
        String order = steps.openPage(steps.webPage());
        steps.press(order, "cancel");
        steps.back();
        // Two wallet requests: one on opening, one after returning from the cancelled payment.
        app.waitUntil("the wallet loaded again", () -> app.server.state().requests().stream().filter(r -> r.path.endsWith("/wallet")).count() == 2);
        app.waitForText("150,000 VND");
        assertEquals("CANCELLED", app.server.state().order(order).status);
        // Only the account's two opening lines remain; a cancelled order adds no history.
        assertEquals(2, historyRows());
    }

    @Test
    public void walletChosenOnTheMapGoesWithTheBookingAndPaysTheTrip() {
        BookingSteps booking = new BookingSteps(app);
        MapFragment map = booking.openMap();
        booking.chooseStops("Hồ Tây");
        booking.requestDriver("Xe 4 chỗ");
        // The private field is read reflectively; it reaches 2 once the wallet has been weighed
        // against the fare.
        app.waitUntil("the wallet judged against the fare", () -> (int) ReflectionHelpers.getField(map, "paymentMethodCount") == 2);
        app.click(R.id.btnOptionsBookingInfoMap);
        app.waitForFragment(FragmentPaymentMethod.class);
        String wallet = app.current().getString(R.string.midero_pay) + ": 150,000 VND";
        app.waitForText(wallet);
        // the balance covers the fare: the wallet comes ticked, and closing the screen keeps it
        RecyclerView methods = (RecyclerView) app.view(R.id.recyclerViewPaymentMethodPayment);
        // Child 1 is the wallet's row; its check icon shows it is already selected.
        assertTrue(methods.getChildAt(1).findViewById(R.id.imgCheckCreditCardItemCreditCard).isShown());
        steps.back();
        app.waitUntil("back on the map", () -> app.fragment(FragmentPaymentMethod.class) == null);
        booking.bookNow();
        // The booking sent over the socket carries the wallet as its payment id.
        assertEquals(State.PAY_WALLET, app.socket.lastReceived("booking").data().get("payment_id").getAsInt());

        app.socket.step();
        String bookingId = app.server.state().activeTrip(AppDriver.PHONE).bookingId;
        // Steps the stub socket's trip for up to 100 steps until the booking reaches FINISHED.
        assertTrue(app.socket.stepUntil(bookingId, State.FINISHED, 100));
        State.Trip trip = app.server.state().trip(bookingId);
        assertEquals(State.PAY_WALLET, trip.paymentId);
        // The trip's 50,000 fare comes off the 150,000 balance, leaving 100,000.
        assertEquals("the fare the map showed", 150000 - 50000, account.balance);
    }

    @Test
    public void aWalletShortOfTheFareIsToppedUpByBankFromThePaymentScreenBeforeItCanBeChosen() throws Exception {
        // Set below the fare, so the wallet cannot be chosen until it is topped up.
        account.balance = 10000;
        BookingSteps booking = new BookingSteps(app);
        MapFragment map = booking.openMap();
        booking.chooseStops("Ga Hà Nội");
        booking.requestDriver("Xe 4 chỗ");
        app.click(R.id.btnOptionsBookingInfoMap);
        String wallet = app.current().getString(R.string.midero_pay) + ": ";
        app.waitForText(wallet + "10,000 VND");
        // short of the fare: tapping the wallet asks to charge money, which opens the top-up
        app.clickText(wallet + "10,000 VND");
        booking.clickInDialog(app.current().getString(R.string.charge_money));
        app.waitForFragment(ChargeMoneyFragment.class);
        steps.topUp("50000", "Thẻ ATM nội địa");
        String page = steps.webPage();
        // Topping up from the payment-method screen builds its gateway URL with bank_code=ATM and
        // the current token.
        assertEquals("https://spay.example/api/customer/order/create_payment_url?amount=50000&bank_code=ATM&token=" + MideroApplication.instance.getToken(), page);
        steps.press(steps.openPage(page), "confirm");
        steps.back();
        // back on the methods, loaded again: the wallet now covers the fare and is handed to the map
        app.waitForText(wallet + "60,000 VND");
        app.clickText(wallet + "60,000 VND");
        app.waitUntil("back on the map", () -> app.fragment(FragmentPaymentMethod.class) == null);
        // Choosing the wallet closes the methods screen and sets the map's payment id to the
        // wallet.
        assertEquals(State.PAY_WALLET, map.getPaymentId());
    }
}
