/*
 * Drives sign-up and password recovery through the sign-in, OTP, sign-up form and new-password
 * screens. The helpers chain in a fixed order: launch, submit the number, wait for the OTP screen,
 * read the code recorded for "+84" plus the number, then submit it. New numbers go from the number
 * straight to the OTP step. The known AppDriver.PHONE shows the password step first, and "Forgot
 * password?" leads on to the OTP screen. Results are checked against the server's recorded
 * accounts and requests, toasts, fragments and the form's enabled state.
 */
package com.midero.phucxuyen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.firebase.auth.PhoneAuthProvider;
import android.view.View;
import android.webkit.WebView;
import com.midero.phucxuyen.animation.SignInFragment;
import com.midero.phucxuyen.createpassword.CreatePasswordFragment;
import com.midero.phucxuyen.screen.mainactivity.MainActivity;
import com.midero.phucxuyen.screen.splash.SplashActivity;
import com.midero.phucxuyen.screen.status.WebviewFragment;
import com.midero.phucxuyen.signup2.SignUpV2Fragment;
import com.midero.phucxuyen.testing.AppDriver;
import com.midero.phucxuyen.verificationotp.VerificationOtpFragment;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** New account and forgotten password: OTP, sign up, new password, terms page. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    /**
     * Typed without a country prefix; lookups below add "+84", which is the form under which the
     * sent code and the server's account are keyed.
     */
    private static final String NEW_PHONE = "933222111";
    private AppDriver app;

    @Before
    public void start() {
        app = new AppDriver();
    }

    @After
    public void stop() {
        app.stop();
    }

    /** Launches the program and submits the phone number on the sign-in screen. */
    private void enterPhone(String phone) {
        app.launch(SplashActivity.class);
        app.waitForFragment(SignInFragment.class);
        app.type(R.id.edtPhoneNumberSignInV2, phone);
        // Which screen follows depends on the number: an unknown number goes to OTP, a known one
        // to the password step.
        app.click(R.id.btnSubmitSignInV2);
    }

    /** On the OTP screen, types the code the phone got and submits it. */
    private void enterCode(String phone) {
        app.waitForFragment(VerificationOtpFragment.class);
        // The code arrives asynchronously; waiting first keeps the next line from typing null.
        app.waitUntil("a code sent", () -> PhoneAuthProvider.lastCodeFor("+84" + phone) != null);
        app.type(R.id.edtOtpVerificationOtp, PhoneAuthProvider.lastCodeFor("+84" + phone));
        app.click(R.id.btnSubmitVerificationOtp);
    }

    /**
     * Only valid for numbers without an account, which go from the number straight to OTP.
     */
    private void passOtp(String phone) {
        enterPhone(phone);
        enterCode(phone);
    }

    /** Known number: the password step, then "Forgot password?" to the OTP screen. */
    private void forgotPassword() {
        enterPhone(AppDriver.PHONE);
        app.waitUntil("password step", () -> app.view(R.id.linearEnterPasswordv2).getVisibility() == View.VISIBLE);
        app.click(R.id.btnForgotPasswordSignInV2);
    }

    private void signInWith(String password) {
        // The wait is repeated on each call because after a refused password the step must be
        // visible again before typing.
        app.waitUntil("password step", () -> app.view(R.id.linearEnterPasswordv2).getVisibility() == View.VISIBLE);
        app.type(R.id.edtPasswordSignInV2, password);
        app.click(R.id.btnSubmitSignInV2);
    }

    /**
     * Only the latest toast is compared, so a check must follow a toast with different text, or it
     * passes at once.
     */
    private void waitForToast(String text) {
        app.waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void newAccountFromOtpToSignedIn() {
        passOtp(NEW_PHONE);
        app.waitForFragment(SignUpV2Fragment.class);
        app.type(R.id.edtUserNameSignUpV2, "Nguyen Van B");
        app.type(R.id.edtPasswordSignUpV2, "secret7");
        app.click(R.id.btnSubmitSignUpV2);
        // Sign-up ends by switching activities, so the wait is on the current activity, not on a
        // fragment.
        app.waitUntil("main screen", () -> app.current() instanceof MainActivity);
        assertNotNull(app.server.state().account("+84" + NEW_PHONE));
        assertEquals("Nguyen Van B", app.server.state().account("+84" + NEW_PHONE).fullName);
        // After sign-up the password is kept in private shared preferences under these file and
        // key names.
        assertEquals("secret7", app.current().getSharedPreferences("sharedpreferences_file", 0).getString("key_password_shared", null));
    }

    @Test
    public void newPasswordFromOtpToSignInWithIt() {
        forgotPassword();
        enterCode(AppDriver.PHONE);
        app.waitForFragment(CreatePasswordFragment.class);
        app.type(R.id.edtPasswordCreateNewPassword, "newpass1");
        app.type(R.id.edtRetypePasswordCreateNewPassword, "newpass1");
        app.click(R.id.btnSubmitCreateNewPassword);
        waitForToast("Your password was changed");
        app.waitForFragment(SignInFragment.class);
        // The server's account record holds the new password as soon as the success toast and
        // sign-in screen appear.
        assertEquals("newpass1", app.server.state().account("+84" + AppDriver.PHONE).password);
        // No number is typed here; the submit relies on the sign-in screen still holding the known
        // number, then signInWith waits for the password step.
        app.click(R.id.btnSubmitSignInV2);
        signInWith(AppDriver.PASSWORD);
        // The old password from AppDriver is now refused, and the new one below lets the user in.
        waitForToast("Wrong password");
        signInWith("newpass1");
        app.waitUntil("main screen", () -> app.current() instanceof MainActivity);
    }

    @Test
    public void termsPageOpens() {
        passOtp(NEW_PHONE);
        app.waitForFragment(SignUpV2Fragment.class);
        app.click(R.id.tvTermSignUpV2);
        WebviewFragment page = app.waitForFragment(WebviewFragment.class);
        // The shadow reports the URL the WebView last loaded, so the page is checked without
        // rendering it.
        String url = shadowOf((WebView) page.getView().findViewById(R.id.webview)).getLastLoadedUrl();
        // The terms page must come from the stub server's base URL, under the /pages/terms path.
        assertTrue(url, url.startsWith(app.server.baseUrl()) && url.contains("/pages/terms"));
        // Back from the terms page returns to the sign-up form, not to the sign-in screen.
        app.current().onBackPressed();
        app.waitForFragment(SignUpV2Fragment.class);
    }

    /** A number the phone service can't send to: the failure dialog's Retry starts over. */
    @Test
    public void otpFailureGoesBackToTheSplash() {
        // A number already carrying the "+84" prefix; for this number the code cannot be sent, so
        // the failure dialog shows.
        enterPhone("+849123456");
        app.waitForText("The code could not be verified. Please try again.");
        // Kept so the test can see that Retry finishes this activity and that a new one takes its
        // place.
        android.app.Activity start = app.current();
        app.clickText("Retry");
        // Checked right after the click, so the activity must be finishing synchronously.
        assertTrue(start.isFinishing());
        app.waitUntil("the program starts over", () -> app.current() != start);
        app.waitForFragment(SignInFragment.class);
    }

    /** A wrong code stays on the OTP screen, a resent code passes; the sign-up form's checks. */
    @Test
    public void checksRefuseBadInput() {
        enterPhone(NEW_PHONE);
        app.waitForFragment(VerificationOtpFragment.class);
        app.waitUntil("a code sent", () -> PhoneAuthProvider.lastCodeFor("+84" + NEW_PHONE) != null);
        final String code = PhoneAuthProvider.lastCodeFor("+84" + NEW_PHONE);
        // Picks a code that is certainly wrong: if the sent code is "000000", "111111" is typed
        // instead.
        app.type(R.id.edtOtpVerificationOtp, code.equals("000000") ? "111111" : "000000");
        app.click(R.id.btnSubmitVerificationOtp);
        waitForToast("Please check the code");
        assertNotNull(app.fragment(VerificationOtpFragment.class));

        // Resend stays disabled until a timeout passes; waitUntil keeps the clock running until it
        // is enabled.
        app.waitUntil("resend offered after the timeout", () -> app.view(R.id.btnResendVerificationOtp).isEnabled());
        app.click(R.id.btnResendVerificationOtp);
        // The resent code must differ from the first before it is typed, or the old code would be
        // submitted.
        app.waitUntil("a new code", () -> !code.equals(PhoneAuthProvider.lastCodeFor("+84" + NEW_PHONE)));
        app.type(R.id.edtOtpVerificationOtp, PhoneAuthProvider.lastCodeFor("+84" + NEW_PHONE));
        app.click(R.id.btnSubmitVerificationOtp);
        app.waitForFragment(SignUpV2Fragment.class);
        // The submit button's enabled state reflects the form's checks, so each case is tested
        // without clicking.
        View submit = app.view(R.id.btnSubmitSignUpV2);
        app.type(R.id.edtPasswordSignUpV2, "secret7");
        // A valid password alone is not enough; an empty name keeps the button disabled.
        assertFalse("no name", submit.isEnabled());
        app.type(R.id.edtUserNameSignUpV2, "Nguyen Van B");
        // Five characters are refused, while the seven of "secret7" are accepted.
        app.type(R.id.edtPasswordSignUpV2, "short");
        assertFalse("short password", submit.isEnabled());
        app.type(R.id.edtPasswordSignUpV2, "sec ret7");
        assertFalse("space in password", submit.isEnabled());
        app.type(R.id.edtPasswordSignUpV2, "secret7");
        assertTrue(submit.isEnabled());
    }

    /** The new password's checks: length, spaces, then the two fields must match. */
    @Test
    public void badNewPasswordsAreRefused() {
        forgotPassword();
        enterCode(AppDriver.PHONE);
        app.waitForFragment(CreatePasswordFragment.class);
        app.type(R.id.edtPasswordCreateNewPassword, "new1");
        app.type(R.id.edtRetypePasswordCreateNewPassword, "new1");
        app.click(R.id.btnSubmitCreateNewPassword);
        waitForToast("The password must have at least 6 characters");
        app.type(R.id.edtPasswordCreateNewPassword, "new pass1");
        app.type(R.id.edtRetypePasswordCreateNewPassword, "new pass1");
        app.click(R.id.btnSubmitCreateNewPassword);
        waitForToast("The password must not contain spaces");
        app.type(R.id.edtPasswordCreateNewPassword, "newpass1");
        app.type(R.id.edtRetypePasswordCreateNewPassword, "newpass2");
        app.click(R.id.btnSubmitCreateNewPassword);
        waitForToast("The passwords do not match");
        // None of the three refused attempts reached the server's change-password endpoint.
        assertNull(app.server.state().lastRequest("/change-password"));
        assertNotNull(app.fragment(CreatePasswordFragment.class));
    }
}
