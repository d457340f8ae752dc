package com.midero.phucxuyen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import com.midero.phucxuyen.animation.SignInFragment;
import com.midero.phucxuyen.apihelper.model.UserProfile;
import com.midero.phucxuyen.base.BaseActivity;
import com.midero.phucxuyen.changepassword2.ChangePasswordFragment;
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
import stubserver.State;

@RunWith(RobolectricTestRunner.class)
public class OlderSignInTest {
    private AppDriver app;

    @Before
    public void start() {
        app = new AppDriver();
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(e -> e.printStackTrace(System.out));
    }

    @After
    public void stop() {
        app.stop();
    }

    private LoginFragment openLogin() {
        app.launch(SplashActivity.class);
        app.waitForFragment(SignInFragment.class);
        ((BaseActivity<?>) app.current()).replaceWithAnimationAtContainerViewId(new LoginFragment());
        return app.waitForFragment(LoginFragment.class);
    }

    private void toPasswordStep(String phone) {
        app.click(R.id.btnSignInByPhoneNumber);
        app.waitForFragment(FragmentSignInByPhoneNumber.class);
        app.type(R.id.edtPhoneNumberSignInByPhoneNumber, phone);
        app.click(R.id.btnNextSignInByPhoneNumber);
    }

    /** An SMS from "Verify" as the network delivers it (GSM PDU, alphanumeric sender). */
    static void deliverSms(String body) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        byte[] from = pack("Verify");
        pdu.write(0); pdu.write(4); pdu.write(12); pdu.write(0xD0); pdu.write(from, 0, from.length);
        pdu.write(0); pdu.write(0);
        byte[] time = {0x52, 0x10, 0x10, 0x21, 0x43, 0x65, 0x00};
        pdu.write(time, 0, time.length);
        byte[] text = pack(body);
        pdu.write(body.length()); pdu.write(text, 0, text.length);
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
        sms.putExtra("pdus", new Object[] {pdu.toByteArray()});
        sms.putExtra("format", "3gpp");
        RuntimeEnvironment.getApplication().sendBroadcast(sms);
    }

    private static byte[] pack(String s) {
        byte[] out = new byte[(s.length() * 7 + 7) / 8];
        for (int i = 0; i < s.length(); i++) {
            int bit = i * 7, c = s.charAt(i) & 0x7f;
            out[bit / 8] |= (byte) (c << (bit % 8));
            if (bit % 8 > 1) out[bit / 8 + 1] |= (byte) (c >> (8 - bit % 8));
        }
        return out;
    }

    @Test
    public void phoneAndPassword() {
        openLogin();
        toPasswordStep("0" + AppDriver.PHONE);
        app.waitUntil("password step", () -> app.view(R.id.textInputLayoutPasswordSignInByPhoneNumber).getVisibility() == View.VISIBLE);
        app.type(R.id.edtPasswrodSignInByPhoneNumber, AppDriver.PASSWORD);
        app.click(R.id.btnNextSignInByPhoneNumber);
        app.waitUntil("main", () -> app.current() instanceof MainActivity);
    }

    @Test
    public void forgot() {
        android.telephony.TelephonyManager tm = (android.telephony.TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.TELEPHONY_SERVICE);
        org.robolectric.Shadows.shadowOf(tm).setNetworkCountryIso("vn");
        openLogin();
        toPasswordStep("0" + AppDriver.PHONE);
        app.waitUntil("password step", () -> app.view(R.id.textInputLayoutPasswordSignInByPhoneNumber).getVisibility() == View.VISIBLE);
        app.click(R.id.btnForgotPasswordByPhoneNumber);
        System.out.println("DLG: " + app.visibleTexts());
        app.type(R.id.edtPhoneNumberChangePw, "0" + AppDriver.PHONE);
        app.click(R.id.btnConfirmForgetPwDialog);
        app.waitForFragment(ChangePasswordFragment.class);
        System.out.println("CP: " + app.visibleTexts() + app.server.state().requests());
        app.type(R.id.edtNewPasswordForgetPw, "654321");
        app.type(R.id.edtReEnterNewPasswordChangePw, "654321");
        app.click(R.id.btnConfirmChangePw);
        app.waitForFragment(FragmentSignInByPhoneNumber.class);
        System.out.println("L2: " + app.visibleTexts() + app.server.state().account(AppDriver.PHONE).password);
    }

    @Test
    public void signUp() {
        openLogin();
        toPasswordStep("0977000111");
        app.waitForFragment(FragmentSignUp.class);
        System.out.println("SU: " + app.visibleTexts());
        app.type(R.id.edtUserNameSignUp, "Le Van C");
        app.type(R.id.edtPasswordSignUp, "abcdef");
        app.type(R.id.edtConfirmPasswordSignUp, "abcdef");
        app.click(R.id.btnSignUpSignUp);
        app.waitUntil("main", () -> app.current() instanceof MainActivity);
        System.out.println("ACC: " + app.server.state().account("977000111").fullName);
    }

    @Test
    public void unverified() {
        String code = app.server.state().issueCode("901112233", "register");
        openLogin();
        toPasswordStep("0901112233");
        app.waitUntil("password step", () -> app.view(R.id.textInputLayoutPasswordSignInByPhoneNumber).getVisibility() == View.VISIBLE);
        app.type(R.id.edtPasswrodSignInByPhoneNumber, "111222");
        app.click(R.id.btnNextSignInByPhoneNumber);
        app.waitForFragment(FragmentVerifyCode.class);
        System.out.println("VC: " + app.visibleTexts());
        deliverSms("Your code is " + code);
        app.waitUntil("verified", () -> app.server.state().account("901112233").verified);
        app.waitUntil("main", () -> app.current() instanceof MainActivity);
        for (int i = 0; i < 30; i++) app.idle();
        System.out.println("AFTER: " + app.visibleTexts() + app.server.state().requests());
    }
}
