/*
 * Drives the older sign-in screens against the stub server, from LoginFragment through the
 * phone-and-password step, sign-up, the forgotten password and the SMS code screen. openLogin
 * launches the splash screen and swaps LoginFragment into the activity's container; enterPhone and
 * signInOnLogin2 then work the two steps of login2, which share one Next button. receiveSms builds
 * a raw 3GPP SMS-DELIVER PDU carrying the server's current code and broadcasts it, so the code
 * screen is fed as a real phone would feed it. Assertions check the server's recorded requests and
 * account state once the main screen is up.
 */
package com.midero.phucxuyen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import com.midero.phucxuyen.animation.SignInFragment;
import com.midero.phucxuyen.apihelper.model.UserProfile;
import com.midero.phucxuyen.base.BaseActivity;
import com.midero.phucxuyen.changepassword2.ChangePasswordFragment;
import com.midero.phucxuyen.dialog.NotifyingDialog;
import com.midero.phucxuyen.login2.FragmentSignInByPhoneNumber;
import com.midero.phucxuyen.login3.LoginFragment;
import com.midero.phucxuyen.screen.mainactivity.MainActivity;
import com.midero.phucxuyen.screen.splash.SplashActivity;
import com.midero.phucxuyen.screen.verifycode.FragmentVerifyCode;
import com.midero.phucxuyen.signup.FragmentSignUp;
import com.midero.phucxuyen.testing.AppDriver;
import java.io.ByteArrayOutputStream;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import stubserver.State;

/**
 * The older (v1) sign-in screens: login3's LoginFragment, login2's phone and password screen, the
 * SMS code screen, sign-up and the forgotten password. No screen of the program opens LoginFragment
 * (see README), so each test puts it in StartActivity as FragmentSignUp.transToFragmentLogIn does.
 */
@RunWith(RobolectricTestRunner.class)
public class OlderSignInTest {
    private static final String UNVERIFIED = "901112233"; // seed account, not verified, password 111222
    /**
     * A number with no account, used both to reach sign-up and to be refused by the
     * forgotten-password dialog.
     */
    private static final String NEW_PHONE = "977000111";
    private AppDriver app;

    @Before
    public void start() {
        app = new AppDriver();
    }

    @After
    public void stop() {
        app.stop();
    }

    private State state() {
        return app.server.state();
    }

    private LoginFragment openLogin() {
        // The splash screen must settle on SignInFragment first; only then is its activity the one
        // whose container takes the replacement.
        app.launch(SplashActivity.class);
        app.waitForFragment(SignInFragment.class);
        ((BaseActivity<?>) app.current()).replaceWithAnimationAtContainerViewId(new LoginFragment());
        return app.waitForFragment(LoginFragment.class);
    }

    /** On login2: types the number and waits for the password step. */
    private void enterPhone(String phone) {
        app.waitForFragment(FragmentSignInByPhoneNumber.class);
        // Numbers are typed with a leading 0 and reach the server as +84 followed by the bare
        // number, as phoneAndPasswordSignIn checks.
        app.type(R.id.edtPhoneNumberSignInByPhoneNumber, "0" + phone);
        app.click(R.id.btnNextSignInByPhoneNumber);
    }

    private void signInOnLogin2(String phone, String password) {
        enterPhone(phone);
        // The same Next button first checks the number and then submits the password, so the
        // second click must wait until the password field is showing.
        app.waitUntil("password step", () -> app.view(R.id.textInputLayoutPasswordSignInByPhoneNumber).getVisibility() == View.VISIBLE);
        app.type(R.id.edtPasswrodSignInByPhoneNumber, password);
        app.click(R.id.btnNextSignInByPhoneNumber);
    }

    private void waitForMain() {
        app.waitUntil("main screen", () -> app.current() instanceof MainActivity);
    }

    /** The SMS the server sends with the phone's code, from sender "Verify", as the network delivers it. */
    private void receiveSms(String phone) {
        // Reads the code the server holds for this phone at this moment, so the SMS always carries
        // the current code, including a freshly resent one.
        String body = "Your code is " + state().smsCode(phone);
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        // Packed address of the sender; how many semi-octets it takes must match what head
        // declares, so a different sender name means changing head too.
        byte[] from = gsm7("Verify");
        byte[] head = {0, 4, 12, (byte) 0xD0}; // no SMSC, SMS-DELIVER, 12 semi-octets alphanumeric
        // The final byte is the body's length in characters, not in packed bytes.
        byte[] tail = {0, 0, 0x52, 0x10, 0x10, 0x21, 0x43, 0x65, 0x00, (byte) body.length()};
        byte[] text = gsm7(body);
        pdu.write(head, 0, head.length);
        pdu.write(from, 0, from.length);
        pdu.write(tail, 0, tail.length);
        pdu.write(text, 0, text.length);
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
        // Delivered as the platform's SMS_RECEIVED broadcast, with the PDU array and 3gpp format
        // extras that the platform's SMS parsing reads.
        sms.putExtra("pdus", new Object[] {pdu.toByteArray()});
        sms.putExtra("format", "3gpp");
        RuntimeEnvironment.getApplication().sendBroadcast(sms);
        // Runs the broadcast receivers and anything they post before the caller waits for the main
        // screen.
        app.idle();
    }

    /**
     * Packs each character into 7 bits, back to back from bit 0. The value of each char is written
     * as it is, so only characters whose GSM default alphabet code equals their Java value come
     * through unchanged; letters, digits and space do.
     */
    private static byte[] gsm7(String s) {
        // Rounds 7 bits per character up to whole bytes: "Verify" gives 6 times 7 is 42, plus 7 is
        // 49, divided by 8 is 6 bytes.
        byte[] out = new byte[(s.length() * 7 + 7) / 8];
        for (int i = 0; i < s.length(); i++) {
            int bit = i * 7, c = s.charAt(i);
            // Puts the character's low bits at its offset in the current byte; anything shifted
            // past bit 7 is dropped by the byte cast and written by the next step.
            out[bit / 8] |= (byte) (c << (bit % 8));
            // At offsets 0 and 1 all 7 bits fit in one byte. For i = 1, bit is 7, so only the
            // character's lowest bit lands in bit 7 of out[0] and the other six go to out[1]
            // through c >> 1.
            if (bit % 8 > 1) {
                out[bit / 8 + 1] |= (byte) (c >> (8 - bit % 8));
            }
        }
        return out;
    }

    @Test
    public void phoneAndPasswordSignIn() {
        openLogin();
        app.click(R.id.btnSignInByPhoneNumber);
        signInOnLogin2(AppDriver.PHONE, "999999");
        // The wrong password leaves the screen on the password step, so the right one is typed
        // into the same field and submitted again.
        app.waitForText("Wrong password");
        app.type(R.id.edtPasswrodSignInByPhoneNumber, AppDriver.PASSWORD);
        app.click(R.id.btnNextSignInByPhoneNumber);
        waitForMain();
        assertEquals("+84" + AppDriver.PHONE, state().lastRequest("/login").params.get("phone_number"));
    }

    /** What Google Sign-In hands the screen for the seed account (its id token stands for it). */
    @Test
    public void socialSignIn() {
        LoginFragment login = openLogin();
        // Calls the screen's result callback directly with the profile; "google-an" is the seed
        // account's token, which the server receives as google_token.
        login.onPaymentResult(new UserProfile("", "google-an", "Nguyễn Văn An", "an.nguyen@example.com", "", "", "", "google-an", ""));
        waitForMain();
        assertEquals("google-an", state().lastRequest("/login").params.get("google_token"));
    }

    /** A Facebook account no account uses: sign-up opens with its name, and the new account keeps it. */
    @Test
    public void socialSignUp() {
        LoginFragment login = openLogin();
        // No account on the server carries "fb-new", so instead of signing in the screen opens
        // sign-up, with the profile's name already filled in.
        login.onPaymentResult(new UserProfile("fb-new", "", "Le Van C", "", "", "", "fb-new", "", ""));
        FragmentSignUp signUp = app.waitForFragment(FragmentSignUp.class);
        assertTrue(app.visibleTexts().contains("[Le Van C]"));
        app.type(R.id.edtPhoneNumberSignUp, "0" + NEW_PHONE);
        app.type(R.id.edtPasswordSignUp, "abcdef");
        app.type(R.id.edtConfirmPasswordSignUp, "abcdef");
        app.click(R.id.btnSignUpSignUp);
        waitForMain();
        assertEquals("fb-new", state().account(NEW_PHONE).facebookId);
    }

    @Test
    public void signUpForANewNumber() {
        openLogin();
        app.click(R.id.btnSignInByPhoneNumber);
        enterPhone(NEW_PHONE);
        app.waitForFragment(FragmentSignUp.class);
        // The number comes from the previous step, so sign-up shows it without letting it be
        // edited.
        assertFalse(app.view(R.id.edtPhoneNumberSignUp).isEnabled());
        app.type(R.id.edtUserNameSignUp, "Le Van C");
        app.type(R.id.edtPasswordSignUp, "abcdef");
        app.type(R.id.edtConfirmPasswordSignUp, "abcdef");
        app.click(R.id.btnSignUpSignUp);
        waitForMain();
        State.Account a = state().account(NEW_PHONE);
        assertEquals("Le Van C", a.fullName);
        // Signing up this way marks the account verified with no SMS step.
        assertTrue(a.verified);
        // Also checks that no NotifyingDialog is still up over the main screen.
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof NotifyingDialog && d.isShowing()));
        // The password typed at sign-up is kept in the app's shared preferences under this key.
        assertEquals("abcdef", app.current().getSharedPreferences("sharedpreferences_file", 0).getString("key_password_shared", null));
    }

    /** An unregistered number is refused; a registered one gets a new password and signs in with it. */
    @Test
    public void forgottenPassword() {
        TelephonyManager phone = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        // Sets the network country to vn for the telephony service before any screen opens.
        Shadows.shadowOf(phone).setNetworkCountryIso("vn");
        openLogin();
        app.click(R.id.btnSignInByPhoneNumber);
        enterPhone(AppDriver.PHONE);
        // Waits for the forgotten-password button, which shows only at the password step.
        app.waitUntil("password step", () -> app.view(R.id.btnForgotPasswordByPhoneNumber).getVisibility() == View.VISIBLE);
        app.click(R.id.btnForgotPasswordByPhoneNumber);
        app.type(R.id.edtPhoneNumberChangePw, "0" + NEW_PHONE);
        app.click(R.id.btnConfirmForgetPwDialog);
        // An unregistered number is refused in place; the test then reopens the dialog from the
        // same button for the second try.
        app.waitForText("This phone number is not registered");

        app.click(R.id.btnForgotPasswordByPhoneNumber);
        app.type(R.id.edtPhoneNumberChangePw, "0" + AppDriver.PHONE);
        app.click(R.id.btnConfirmForgetPwDialog);
        app.waitForFragment(ChangePasswordFragment.class);
        app.type(R.id.edtNewPasswordForgetPw, "654321");
        app.type(R.id.edtReEnterNewPasswordChangePw, "654321");
        app.click(R.id.btnConfirmChangePw);
        signInOnLogin2(AppDriver.PHONE, "654321");
        waitForMain();
        // Only the server's stored password is checked; signing in with it above shows the app
        // uses it as well.
        assertEquals("654321", state().account(AppDriver.PHONE).password);
    }

    /** Signing in to an account not verified yet asks for the server's SMS code, read from the SMS. */
    @Test
    public void smsCodeVerifiesTheAccount() {
        // Makes the server hold a register code for the unverified account before the code screen
        // asks for it.
        state().issueCode(UNVERIFIED, "register");
        openLogin();
        app.click(R.id.btnSignInByPhoneNumber);
        signInOnLogin2(UNVERIFIED, "111222");
        app.waitForFragment(FragmentVerifyCode.class);
        receiveSms(UNVERIFIED);
        waitForMain();
        assertTrue(state().account(UNVERIFIED).verified);
    }

    /** A wrong code and an expired one are refused; a new code is offered only after the wait. */
    @Test
    public void smsCodeRefusalsAndResend() {
        // Keeps the first code so that later steps can use it once it has expired and can tell
        // when a resend has replaced it.
        String first = state().issueCode(UNVERIFIED, "register");
        openLogin();
        app.click(R.id.btnSignInByPhoneNumber);
        signInOnLogin2(UNVERIFIED, "111222");
        app.waitForFragment(FragmentVerifyCode.class);
        // The resend link stays hidden until the waiting bar has run.
        assertEquals(View.GONE, app.view(R.id.tvResend).getVisibility());
        // Picks a code that surely differs from the real one, whatever digits the server chose.
        app.type(R.id.edtVerifyCode, first.equals("000000") ? "111111" : "000000");
        app.waitForText("The code is not valid");
        // Moves the server's clock 301 seconds forward, so the code that was right before is now
        // refused as expired.
        state().advanceClock(301_000);
        app.type(R.id.edtVerifyCode, first);
        app.waitForText("The code has expired");
        assertFalse(state().account(UNVERIFIED).verified);

        for (int progress : new int[] {30, 60, 90}) { // the wait takes 50 s; each step fits a wait
            // Split into three waits so that each waitUntil only covers part of the wait, as the
            // existing comment says.
            app.waitUntil("resend wait", () -> ((android.widget.ProgressBar) app.view(R.id.progressBarWaitingForVerify)).getProgress() >= progress);
        }
        app.waitUntil("resend offered", () -> app.view(R.id.tvResend).getVisibility() == View.VISIBLE);
        app.click(R.id.tvResend);
        // The server replaces the code on resend; waiting for it to differ from the first proves
        // the new one is in place before it is typed.
        app.waitUntil("new code", () -> !first.equals(state().smsCode(UNVERIFIED)));
        app.type(R.id.edtVerifyCode, state().smsCode(UNVERIFIED));
        waitForMain();
        assertTrue(state().account(UNVERIFIED).verified);
    }
}
