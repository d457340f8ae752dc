/*
 * Robolectric tests that drive the account screen through AppDriver. Each test then checks both
 * what the app shows and what the stub server stored. Every test builds its own AppDriver in start
 * and stops it in stop. openAccount must run first: it signs in, waits for the map, then opens the
 * account screen from the drawer's header. A screen the app starts for a result is answered with
 * answer, which has to come after the click that started it.
 */
package com.midero.phucxuyen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.midero.phucxuyen.account.AccountFragment;
import com.midero.phucxuyen.animation.SignInFragment;
import com.midero.phucxuyen.changepassword.VerifyPasswordFragment;
import com.midero.phucxuyen.changepassword2.ChangePasswordFragment;
import com.midero.phucxuyen.screen.mainactivity.MainActivity;
import com.midero.phucxuyen.screen.startactivity.StartActivity;
import com.midero.phucxuyen.testing.AppDriver;
import java.io.File;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubserver.State;

/** The account screen of the drawer's header: profile, photo, linked accounts, invite code, passwords, sign out. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * The second account the stub server knows, signed in with 654321. That same password is the
     * wrong one for the main account in profileChecksAndWrongCurrentPassword.
     */
    private static final String BINH = "987654321";
    private AppDriver app;
    private MainActivity main;

    @Before
    public void start() {
        app = new AppDriver();
    }

    @After
    public void stop() {
        app.stop();
    }

    /**
     * Reads the main account as the stub server holds it now, so asserts check what the app sent
     * rather than what the screen shows.
     */
    private State.Account account() {
        return app.server.state().account(AppDriver.PHONE);
    }

    private String text(int id) {
        return ((TextView) app.view(id)).getText().toString();
    }

    /** Signs in and opens the account screen from the drawer's header. */
    private void openAccount(String phone, String password) {
        main = app.signIn(phone, password);
        // Waiting for the map fragment makes sure the main screen is built before the header is
        // clicked.
        app.waitUntil("the map", () -> main.getSupportFragmentManager().findFragmentById(R.id.content_main_map) != null);
        app.click(R.id.linearHeader);
        app.waitForFragment(AccountFragment.class);
    }

    /** Signs in again on the sign-in screen the app went back to. */
    private void signInAgain(String password) {
        // Sign-in has two steps on one screen: the phone number comes first, and the password can
        // be typed only once the password row turns visible.
        app.waitForFragment(SignInFragment.class);
        app.type(R.id.edtPhoneNumberSignInV2, AppDriver.PHONE);
        app.click(R.id.btnSubmitSignInV2);
        app.waitUntil("password step", () -> app.view(R.id.linearEnterPasswordv2).getVisibility() == View.VISIBLE);
        app.type(R.id.edtPasswordSignInV2, password);
        app.click(R.id.btnSubmitSignInV2);
        app.waitUntil("main screen", () -> app.current() instanceof MainActivity);
    }

    /** Answers the screen the app started for a result (the gallery, Google's account chooser, Facebook's login page). */
    private void answer(String action, int resultCode, Intent data) {
        // Takes the latest activity started for a result. Robolectric returns null if none was
        // started, so calling this before the click fails on the next line. The action check
        // confirms the right screen was asked for before its result is delivered.
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(action, asked.intent.getAction());
        shadowOf(main).receiveResult(asked.intent, resultCode, data);
    }

    private void checkPassword(String password) {
        app.waitForFragment(VerifyPasswordFragment.class);
        app.type(R.id.edtOldPasswordVerifyPassword, password);
        app.click(R.id.btnConfirmVerifyPassword);
    }

    private void newPassword(String password, String again) {
        // Types both fields before confirming, so each rule in newPasswordRules is triggered by a
        // single press.
        app.type(R.id.edtNewPasswordForgetPw, password);
        app.type(R.id.edtReEnterNewPasswordChangePw, again);
        app.click(R.id.btnConfirmChangePw);
    }

    @Test
    public void changeNameAfterCheckingThePassword() {
        openAccount(AppDriver.PHONE, AppDriver.PASSWORD);
        app.click(R.id.fabEditAccount);
        checkPassword(AppDriver.PASSWORD);
        app.waitUntil("name editable", () -> app.view(R.id.edtNameAccount).isEnabled());
        // The name is typed with padding spaces, and the server's fullName below has none, so the
        // name is trimmed before it is saved.
        app.type(R.id.edtNameAccount, " Nguyễn Văn Ân ");
        // A second press of the same button saves, and the field turns read-only again.
        app.click(R.id.fabEditAccount);
        app.waitForText("Your account was updated");
        assertEquals("Nguyễn Văn Ân", account().fullName);
        assertFalse(app.view(R.id.edtNameAccount).isEnabled());
    }

    @Test
    public void changePhotoFromTheGallery() throws Exception {
        openAccount(AppDriver.PHONE, AppDriver.PASSWORD);
        app.click(R.id.imgAvatarAccount);
        app.click(R.id.btnFirstConfirmDialog); // Gallery
        // Writes a few bytes to picked.jpg in the app's cache and hands its file URI back as the
        // gallery's choice.
        File picture = new File(main.getCacheDir(), "picked.jpg");
        Files.write(picture.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        answer(Intent.ACTION_PICK, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        app.waitForText("Your account was updated");
        // The server must store an avatar path ending in .jpg; the assert message shows the actual
        // value otherwise.
        assertTrue(account().avatar, account().avatar.endsWith(".jpg"));
    }

    @Test
    public void linkAndUnlinkFacebook() {
        openAccount(AppDriver.PHONE, AppDriver.PASSWORD);
        app.click(R.id.btnLinkFacebookAccount);
        // The answered result carries the Facebook id fb-an and an email. The asserts below find
        // the id on the server and the email in the account's email field.
        answer(LoginManager.LOGIN_PAGE, Activity.RESULT_OK, LoginManager.signedIn("fb-an", "An", "Nguyen", "an@facebook.example"));
        app.waitUntil("Facebook linked", () -> text(R.id.btnLinkFacebookAccount).equals("Unlink Facebook"));
        assertEquals("fb-an", account().facebookId);
        assertEquals("an@facebook.example", text(R.id.edtEmailAccount));
        // The same button now unlinks, but only after the confirm dialog's second button is
        // pressed.
        app.click(R.id.btnLinkFacebookAccount);
        app.click(R.id.btnSecondConfirmDialog); // Confirm
        app.waitUntil("Facebook unlinked", () -> text(R.id.btnLinkFacebookAccount).equals("Link Facebook"));
        assertNull(account().facebookId);
    }

    /** Unlinking Google signs the person out, as the code does. */
    @Test
    public void linkAndUnlinkGoogle() {
        openAccount(BINH, "654321");
        app.click(R.id.btnLinkGoogle);
        answer(GoogleSignInClient.ACTION_SIGN_IN, Activity.RESULT_OK, GoogleSignIn.accountChosen("google-binh", "binh@gmail.example", "Binh Tran"));
        app.waitUntil("Google linked", () -> text(R.id.btnLinkGoogle).equals("Unlink Google"));
        // The Google id is read from BINH's record, not from the main account.
        assertEquals("google-binh", app.server.state().account(BINH).googleId);
        app.click(R.id.btnLinkGoogle);
        app.click(R.id.btnSecondConfirmDialog); // Confirm
        app.waitUntil("signed out", () -> app.current() instanceof StartActivity);
        assertNull(app.server.state().account(BINH).googleId);
    }

    @Test
    public void addInviteCode() {
        openAccount(AppDriver.PHONE, AppDriver.PASSWORD);
        app.click(R.id.tvInviteCodeAccount);
        // The invite code is a phone number: the same digits are shown on the screen and stored as
        // inviteBy.
        app.type(R.id.edtInputInputDialog, "0901112233");
        app.click(R.id.btnConfirmInputDialog);
        app.waitUntil("invite code shown", () -> text(R.id.tvInviteCodeAccount).equals("0901112233"));
        assertEquals("0901112233", account().inviteBy);
    }

    @Test
    public void checkAndChangePasswordThenSignInWithIt() {
        openAccount(AppDriver.PHONE, AppDriver.PASSWORD);
        app.click(R.id.tvChangePasswordAccount);
        checkPassword(AppDriver.PASSWORD);
        app.waitForFragment(ChangePasswordFragment.class);
        newPassword("abc789", "abc789");
        // Changing the password ends the session: the app returns to StartActivity, and signing in
        // with the new password then reaches MainActivity.
        app.waitUntil("back at the start", () -> app.current() instanceof StartActivity);
        assertEquals("abc789", account().password);
        signInAgain("abc789");
    }

    @Test
    public void deleteOnlyShowsASpinnerAndSignOutEndsFacebookToo() {
        // A current Facebook token is set first, so the sign-out check below can see it cleared.
        AccessToken.setCurrentAccessToken(new AccessToken("fb-an", "fb-an", new Bundle()));
        openAccount(AppDriver.PHONE, AppDriver.PASSWORD);
        // Delete only raises a dialog; the null /delete request below shows that no deletion is
        // sent.
        app.click(R.id.tvDeleteAccount);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        app.click(R.id.tvSignOutAccount);
        app.click(R.id.btnSecondConfirmDialog); // Sign out
        app.waitUntil("signed out", () -> app.current() instanceof StartActivity);
        // Sign-out reaches the server as /logout and also clears Facebook's current token.
        assertNotNull(app.server.state().lastRequest("/logout"));
        assertNull(app.server.state().lastRequest("/delete"));
        assertNull(AccessToken.getCurrentAccessToken());
    }

    @Test
    public void profileChecksAndWrongCurrentPassword() {
        openAccount(AppDriver.PHONE, AppDriver.PASSWORD);
        app.click(R.id.fabEditAccount);
        // 12345 has five characters, one short of six, so it fails the length rule.
        checkPassword("12345");
        app.waitForText("The password must have at least 6 characters");
        // 654321 is long enough but belongs to BINH, so it fails as wrong and the name field stays
        // locked.
        checkPassword("654321");
        app.waitForText("Wrong password");
        assertFalse(app.view(R.id.edtNameAccount).isEnabled());
        checkPassword(AppDriver.PASSWORD);
        app.waitUntil("name editable", () -> app.view(R.id.edtNameAccount).isEnabled());
        // An empty name and then a malformed email are each refused with a message, and no
        // /update-account request is made for either.
        app.type(R.id.edtNameAccount, "");
        app.click(R.id.fabEditAccount);
        app.waitForText("Enter your name");
        app.type(R.id.edtNameAccount, "An");
        app.type(R.id.edtEmailAccount, "an@");
        app.click(R.id.fabEditAccount);
        app.waitForText("Please enter a valid email");
        assertNull(app.server.state().lastRequest("/update-account"));

        app.click(R.id.tvInviteCodeAccount);
        // Letters in the code give a toast and no change.
        app.type(R.id.edtInputInputDialog, "12ab");
        app.click(R.id.btnConfirmInputDialog);
        assertEquals("Re-enter the phone number", ShadowToast.getTextOfLatestToast());
        app.click(R.id.tvInviteCodeAccount);
        // A well-formed number that the stub server refuses shows the generic error and leaves
        // inviteBy empty.
        app.type(R.id.edtInputInputDialog, "0977777777");
        app.click(R.id.btnConfirmInputDialog);
        app.waitForText("Something went wrong. Please try again.");
        assertNull(account().inviteBy);
    }

    @Test
    public void newPasswordRules() {
        openAccount(AppDriver.PHONE, AppDriver.PASSWORD);
        app.click(R.id.tvChangePasswordAccount);
        checkPassword(AppDriver.PASSWORD);
        app.waitForFragment(ChangePasswordFragment.class);
        // An empty password and a three-character one both fail the length rule, but with
        // different wording: "must have" versus "needs".
        newPassword("", "");
        app.waitForText("The password must have at least 6 characters");
        // abc 789 is long enough but contains a space.
        newPassword("abc 789", "abc 789");
        app.waitForText("The password must not contain spaces");
        // abc780 differs from abc789 only in its last digit.
        newPassword("abc789", "abc780");
        app.waitForText("The passwords do not match");
        newPassword("abc", "abc");
        app.waitForText("The password needs at least 6 characters");
        // None of the four attempts changed the stored password.
        assertEquals(AppDriver.PASSWORD, account().password);
    }
}
