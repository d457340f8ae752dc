package com.midero.phucxuyen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.midero.phucxuyen.animation.SignInFragment;
import com.midero.phucxuyen.dialog.NotifyingDialog;
import com.midero.phucxuyen.screen.mainactivity.MainActivity;
import com.midero.phucxuyen.screen.splash.SplashActivity;
import com.midero.phucxuyen.testing.AppDriver;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The sign-in screen's checks and the server's refusals. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private AppDriver app;

    @Before
    public void start() {
        app = new AppDriver();
    }

    @After
    public void stop() {
        app.stop();
    }

    private void waitForToast(String text) {
        app.waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private boolean passwordStep() {
        return app.view(R.id.linearEnterPasswordv2).getVisibility() == View.VISIBLE
                && !app.view(R.id.edtPhoneNumberSignInV2).isEnabled();
    }

    /**
     * A malformed number and a short password are refused on the device; a wrong password shows
     * the server's message and keeps the password step, as does a login the server does not
     * answer; "Change number" goes back to the number.
     */
    @Test
    public void refusalsKeepTheUserOnTheSignInScreen() throws Exception {
        app.launch(SplashActivity.class);
        app.waitForFragment(SignInFragment.class);
        app.type(R.id.edtPhoneNumberSignInV2, "12ab");
        app.click(R.id.btnSubmitSignInV2);
        waitForToast("Re-enter the phone number");
        assertNull(app.server.state().lastRequest("/check-phone"));

        // no answer from the server: the failure is told and the number step stays
        int port = app.server.port();
        app.server.stop();
        app.type(R.id.edtPhoneNumberSignInV2, "0" + AppDriver.PHONE);
        app.click(R.id.btnSubmitSignInV2);
        app.waitUntil("the failure told", () -> !"Re-enter the phone number".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(passwordStep());
        app.server.start(port);

        app.type(R.id.edtPhoneNumberSignInV2, "0" + AppDriver.PHONE);
        app.click(R.id.btnSubmitSignInV2);
        app.waitUntil("password step", this::passwordStep);
        assertEquals("+84" + AppDriver.PHONE, app.server.state().lastRequest("/check-phone").params.get("phone_number"));
        app.type(R.id.edtPasswordSignInV2, "123");
        app.click(R.id.btnSubmitSignInV2);
        waitForToast("The password must have at least 6 characters");
        assertNull(app.server.state().lastRequest("/login"));

        app.type(R.id.edtPasswordSignInV2, "999999");
        app.click(R.id.btnSubmitSignInV2);
        waitForToast("Wrong password");
        assertTrue(passwordStep());
        assertFalse(app.current() instanceof MainActivity);

        // no answer to the login: the progress closes, the failure is told and the password step stays
        app.server.stop();
        app.click(R.id.btnSubmitSignInV2);
        app.waitUntil("the login's failure told", () -> !"Wrong password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof NotifyingDialog && d.isShowing()));
        assertTrue(passwordStep());
        app.server.start(port);

        app.click(R.id.btnEditPhoneNumberSignInV2);
        app.waitUntil("phone step", () -> app.view(R.id.edtPhoneNumberSignInV2).isEnabled());
    }
}
