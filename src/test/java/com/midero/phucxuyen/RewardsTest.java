/*
 * Drives the rewards screen end to end. Before each test it signs in to the map, opens the rewards
 * entry from the drawer and waits for the rewards fragment, so every test starts by typing into
 * the code field. The first test follows one code from lookup to its details page, then to
 * booking, where the promotion ends up on the map. The second tries a used code, an unknown code
 * and an expired code, and then books from the card of a valid one.
 */
package com.midero.phucxuyen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import com.midero.phucxuyen.promotiondetails.PromotionDetailsFragment;
import com.midero.phucxuyen.rewards.FragmentRewards;
import com.midero.phucxuyen.screen.map.MapFragment;
import com.midero.phucxuyen.screen.mainactivity.MainActivity;
import com.midero.phucxuyen.testing.AppDriver;
import com.midero.phucxuyen.testing.DrawerSteps;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A promotion code checked on the rewards screen (opened from the drawer), its details, and "book
 * now" handing it to the map.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardsTest {
    /**
     * The promotion's title as shown on its card; the tests wait for it and click it by exact
     * visible text.
     */
    private static final String PX10 = "Giảm 10% chuyến nội thành";
    private AppDriver app;
    private MainActivity main;

    @Before
    public void start() {
        app = new AppDriver();
        main = new DrawerSteps(app).signInToMap();
        // The drawer entry is found by its label from string resources, so a changed label in
        // resources still matches.
        new DrawerSteps(app).open(main, main.getString(R.string.midero_reward));
        app.waitForFragment(FragmentRewards.class);
    }

    @After
    public void stop() {
        app.stop();
    }

    private String text(int id) {
        // The cast assumes the id belongs to a TextView; any other view type throws
        // ClassCastException here.
        return ((TextView) app.view(id)).getText().toString();
    }

    @Test
    public void checkACodeSeeItsDetailsAndBookWithIt() {
        app.type(R.id.edtPromotionCodeRewards, "px10");
        app.waitForText(PX10);
        // The code reaches the server exactly as typed, in lower case, while the card below shows
        // it upper-cased.
        assertEquals("px10", app.server.state().lastRequest("/get-promotion").params.get("promotion_code"));
        assertEquals("PX10", text(R.id.tvCodeItemReward));

        app.clickText(PX10);
        app.waitForFragment(PromotionDetailsFragment.class);
        assertEquals("PX10", text(R.id.tvPromotionCodePromotionDetails));
        // The leading space is part of the displayed text and must stay in the expected value.
        assertEquals(" 01/01/2019 To 31/12/2030", text(R.id.tvPromotionEffectiveTime));
        String remaining = text(R.id.tvPromotionTimeRemainingPromotionDetails);
        // The text must read "Remaining N Day", and split(" ")[1] yields N. With the end date
        // 31/12/2030, N > 365 holds only while the run date is more than a year before that end.
        assertTrue(remaining, remaining.matches("Remaining \\d+ Day") && Integer.parseInt(remaining.split(" ")[1]) > 365);

        app.click(R.id.btnBookNowPromotionDetails);
        MapFragment map = app.waitForFragment(MapFragment.class);
        assertEquals("PX10", map.getPromotion().getPromotion_code());
        assertTrue(MapFragment.isPromotionApplied(map));
        // Booking from the details replaces the rewards screen rather than stacking the map over
        // it.
        assertNull(app.fragment(FragmentRewards.class));
    }

    @Test
    public void usedUnknownAndExpiredCodesThenBookFromTheCard() {
        app.type(R.id.edtPromotionCodeRewards, "WELCOME");
        app.waitForText("Chào bạn mới");
        app.clickText("Chào bạn mới");
        // The used promotion's card still appears and can be clicked, but no details open.
        assertNull("a used promotion opens no details", app.fragment(PromotionDetailsFragment.class));

        app.type(R.id.edtPromotionCodeRewards, "NOPE");
        app.waitForText("No such promotion code");
        // An unknown code hides the list as well as showing the message.
        assertEquals(View.GONE, app.view(R.id.recyclerPromotions).getVisibility());
        app.type(R.id.edtPromotionCodeRewards, "tet2019");
        app.waitForText("The promotion has expired");

        app.type(R.id.edtPromotionCodeRewards, "PX10");
        app.waitForText(PX10);
        // A successful lookup must clear the expired message left by the previous code.
        assertTrue(!app.visibleTexts().contains("The promotion has expired"));
        // Clicks the card's own button, found by its text, rather than the details page's button.
        app.clickText("Book now");
        MapFragment map = app.waitForFragment(MapFragment.class);
        assertEquals("PX10", map.getPromotion().getPromotion_code());
    }
}
