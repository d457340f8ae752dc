package com.midero.phucxuyen.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.midero.phucxuyen.R;
import com.midero.phucxuyen.apihelper.model.AccountInfo;
import com.midero.phucxuyen.apihelper.model.UserProfile;
import com.midero.phucxuyen.base.BaseMvpFragment;
import com.midero.phucxuyen.dialog.InputDialog;
import com.midero.phucxuyen.login.FacebookLoginHelper;
import com.midero.phucxuyen.login.LoginPresenter;
import com.midero.phucxuyen.logout.GoogleLoginHelper;
import com.midero.phucxuyen.payment2.PaymentResultCallback;
import com.midero.phucxuyen.screen.mainactivity.MainActivity;
import com.midero.phucxuyen.utils.DebugLog;
import com.midero.phucxuyen.utils.DialogUtils;
import com.midero.phucxuyen.utils.ImageLoader;
import com.midero.phucxuyen.utils.SnackbarUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Account screen, opened from the drawer header. It shows the profile (avatar, name, email, phone,
 * invite code), edits name and email after the password was verified, changes the avatar from the
 * gallery or the camera, links and unlinks Google and Facebook, and signs out. The work is done by
 * AccountPresenter; the listeners of this package are wired in initData.
 */
public final class AccountFragment extends BaseMvpFragment<AccountView, MainActivity>
        implements DetailView, PaymentResultCallback {
    public static final Companion Companion = new Companion(null);
    /** Image argument of updateProfile when only the name and email are saved. */
    private static final int UPDATE_INFO_TYPE = 1;
    /** Image argument of updateProfile when a new avatar is uploaded. */
    private static final int UPDATE_AVATAR_TYPE = 2;
    /** Request code VerifyPasswordFragment answers to (see SaveAccountClickListener). */
    private static final int REQUEST_VERIFY_PASSWORD = 11;
    private static final int REQUEST_GOOGLE_SIGN_IN = 2016;
    private static final int REQUEST_PICK_GALLERY = 5012;
    private static final int REQUEST_TAKE_PHOTO = 5013;
    private static final int PERMISSION_GALLERY = 5002;
    private static final int PERMISSION_CAMERA = 5003;

    /** Set by LinkGoogleClickListener on every link attempt. */
    private GoogleLoginHelper googleSignInPresenter;
    /** The Facebook login helper, started by EditAccountClickListener. */
    private LoginPresenter callbackManager;
    /** True once VerifyPasswordFragment reported the right password; editing is allowed then. */
    private boolean passwordVerified;

    public static final GoogleLoginHelper getGoogleSignInPresenter(AccountFragment fragment) {
        return fragment.googleSignInPresenter;
    }

    public static final void setGoogleSignInPresenter(AccountFragment fragment, GoogleLoginHelper presenter) {
        fragment.googleSignInPresenter = presenter;
    }

    public static final LoginPresenter getCallbackManager(AccountFragment fragment) {
        return fragment.callbackManager;
    }

    public static final boolean isPasswordVerifiedOf(AccountFragment fragment) {
        return fragment.passwordVerified;
    }

    public static final void enableEditFields(AccountFragment fragment) {
        fragment.setEditFieldsEnabled(true);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_account;
    }

    @Override
    @NotNull
    public AccountView getBasePresenter() {
        return new AccountPresenter(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callbackManager = new FacebookLoginHelper(this);
        callbackManager.attach(requireContext());
    }

    @Override
    public void handleIntentExtras(@Nullable Bundle extras) {
    }

    @Override
    public void initViews() {
        setEditFieldsEnabled(false);
        getPresenter2().refreshAccount();
        showLinkStates();
    }

    @Override
    public void initData() {
        getCachedView(R.id.imgBackAccount).setOnClickListener(new BackClickListener(this));
        getCachedView(R.id.imgAvatarAccount).setOnClickListener(new PhotoPickerClickListener(this));
        getCachedView(R.id.fabEditAccount).setOnClickListener(new SaveAccountClickListener(this));
        getCachedView(R.id.btnLinkGoogle).setOnClickListener(new LinkGoogleClickListener(this));
        getCachedView(R.id.btnLinkFacebookAccount).setOnClickListener(new EditAccountClickListener(this));
        getCachedView(R.id.tvInviteCodeAccount).setOnClickListener(new InviteCodeClickListener(this));
        getCachedView(R.id.tvChangePasswordAccount).setOnClickListener(new LinkAccountClickListener(this));
        getCachedView(R.id.tvDeleteAccount).setOnClickListener(new DeleteAccountClickListener(this));
        getCachedView(R.id.tvSignOutAccount).setOnClickListener(new SignOutClickListener(this));
    }

    /**
     * Back: the account screen was added over the map with a back stack entry, so it is popped.
     */
    @Override
    public void setupViews() {
        getTypedActivity().popBackStack();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_VERIFY_PASSWORD) {
            if (resultCode == Activity.RESULT_OK) {
                passwordVerified = true;
                setEditFieldsEnabled(true);
            }
        } else if (requestCode == REQUEST_GOOGLE_SIGN_IN) {
            if (googleSignInPresenter != null) {
                googleSignInPresenter.handleActivityResult(getTypedActivity(), requestCode, resultCode, data);
            }
            getCachedView(R.id.btnLinkGoogle).setEnabled(true);
        } else if (requestCode == REQUEST_PICK_GALLERY) {
            if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                uploadAvatar(getRealPath(data.getData()));
            }
        } else if (requestCode == REQUEST_TAKE_PHOTO) {
            if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
                uploadAvatar(savePhoto((Bitmap) data.getExtras().get("data")));
            }
        } else if (callbackManager != null) {
            // Anything else may be the Facebook login; the helper forwards only Facebook's codes.
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NotNull String[] permissions, @NotNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (!isAdded() || !allGranted(grantResults)) {
            return;
        }
        // The presenter asked for these in startGalleryPicker and startCamera; once granted the
        // picker it could not open then is opened now.
        if (requestCode == PERMISSION_GALLERY) {
            getPresenter2().openGalleryPicker();
        } else if (requestCode == PERMISSION_CAMERA) {
            getPresenter2().openCamera();
        }
    }

    @Override
    public void onDestroy() {
        getPresenter2().onDestroy();
        if (callbackManager != null) {
            callbackManager.onDestroy();
        }
        if (googleSignInPresenter != null && getContext() != null) {
            googleSignInPresenter.attachContext(getContext());
        }
        super.onDestroy();
    }

    // Result of the Google or Facebook sign-in started by the link buttons.
    @Override
    public void onPaymentResult(@Nullable UserProfile userProfile) {
        getCachedView(R.id.btnLinkGoogle).setEnabled(true);
        if (userProfile == null) {
            return;
        }
        if (!TextUtils.isEmpty(userProfile.getGoogleToken())) {
            getPresenter2().saveAccount(userProfile.getGoogleToken(), userProfile.getEmail());
        } else if (!TextUtils.isEmpty(userProfile.getFacebookToken())) {
            getPresenter2().linkAccount(userProfile.getFacebookToken(), userProfile.getEmail());
        }
    }

    @Override
    public void showProgress() {
        showProgressBar();
    }

    @Override
    public void showProgressBar() {
        Context context = getContext();
        if (context != null) {
            DialogUtils.instance.showProgressDialog(context, -1);
        }
    }

    @Override
    public void hideProgressBar() {
        DialogUtils.instance.dismissProgressDialog();
    }

    @Override
    public void showLoading() {
        hideProgressBar();
    }

    /**
     * -1 opens the progress dialog before a request, 0 tells that the request succeeded, any
     * other code that it failed.
     */
    @Override
    public void showMessage(int messageRes) {
        if (messageRes == -1) {
            showProgressBar();
        } else if (messageRes == 0) {
            showSnackbar(R.string.account_updated);
        } else {
            showSnackbar(R.string.commonError);
        }
    }

    @Override
    public void showMessageWithCode(int errorCode, int messageRes) {
        showSnackbar(messageRes);
    }

    @Override
    public void showMessageWithText(int errorCode, @Nullable String message) {
        Context context = getContext();
        if (context != null && message != null) {
            SnackbarUtils.INSTANCE.showNotifySnackbar(context, getCachedView(R.id.coordinatorLayoutAccount), message, 2000, SnackbarUtils.INSTANCE.getNOTIFY());
        }
    }

    // An email that does not match the pattern.
    @Override
    public void showInvalidEmail() {
        showSnackbar(R.string.invalid_email);
        getCachedView(R.id.edtEmailAccount).requestFocus();
    }

    // An empty name.
    @Override
    public void showEmptyName() {
        showSnackbar(R.string.enter_your_name);
        getCachedView(R.id.edtNameAccount).requestFocus();
    }

    /**
     * Fills the profile and the link buttons; the arguments come in the order avatar, email, phone
     * number, full name, invite code.
     */
    @Override
    public void showProfile(@Nullable String avatar, @Nullable String email, @Nullable String phoneNumber, @Nullable String fullName, @Nullable String inviteCode) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        ImageLoader.INSTANCE.loadImage(context, avatar, (ImageView) getCachedView(R.id.imgAvatarAccount), R.drawable.ic_no_avatar, R.drawable.ic_no_avatar);
        ((EditText) getCachedView(R.id.edtNameAccount)).setText(fullName);
        ((EditText) getCachedView(R.id.edtEmailAccount)).setText(email);
        ((TextView) getCachedView(R.id.tvPhoneNumberAccount)).setText(phoneNumber);
        showMessage(inviteCode == null ? "" : inviteCode);
        showLinkStates();
    }

    // The update request has ended: the fields are locked again.
    @Override
    public void lockFields(@Nullable AccountInfo accountInfo) {
        setEditFieldsEnabled(false);
    }

    // Puts the stored name and email back after a failed update.
    @Override
    public void restoreNameAndEmail(@Nullable String fullName, @Nullable String email) {
        ((EditText) getCachedView(R.id.edtNameAccount)).setText(fullName);
        ((EditText) getCachedView(R.id.edtEmailAccount)).setText(email);
    }

    @Override
    public void showError(int errorCode) {
        showSnackbar(R.string.commonError);
    }

    // Signed out: back to the start screen.
    @Override
    public void openStartScreen() {
        getTypedActivity().transToStartActivity();
    }

    // Facebook unlinked.
    @Override
    public void refreshLinksAfterFacebookUnlink() {
        showLinkStates();
    }

    // Google unlinked.
    @Override
    public void refreshLinksAfterGoogleUnlink() {
        showLinkStates();
    }

    // Facebook linked.
    @Override
    public void refreshLinksAfterFacebookLink() {
        showLinkStates();
    }

    // Google linked.
    @Override
    public void refreshLinksAfterGoogleLink() {
        showLinkStates();
    }

    // Asks for the invite code: the phone number of the person who invited this user.
    @Override
    public void showInviteCodeDialog() {
        Context context = getContext();
        if (context != null) {
            InputDialog.Companion.create(context, getString(R.string.invite_code), getString(R.string.invite_code_hint), new PhoneNumberListener(this)).show();
        }
    }

    // Opens the camera once its permission is granted.
    @Override
    public void launchCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Context context = getContext();
        if (context != null && intent.resolveActivity(context.getPackageManager()) != null) {
            requireActivity().startActivityForResult(intent, REQUEST_TAKE_PHOTO);
        }
    }

    // Opens the gallery once its permission is granted; started from the activity, whose
    // onActivityResult hands the answer to this screen.
    @Override
    public void launchGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        requireActivity().startActivityForResult(intent, REQUEST_PICK_GALLERY);
    }

    // Shows the invite code.
    @Override
    public void showMessage(@NotNull String message) {
        ((TextView) getCachedView(R.id.tvInviteCodeAccount)).setText(TextUtils.isEmpty(message) ? getString(R.string.invite_code_hint) : message);
    }

    // Google is linked: asks before unlinking it.
    @Override
    public void showUnlinkGoogleDialog() {
        Context context = getContext();
        if (context != null) {
            DialogUtils.instance.showConfirmDialog(context, R.string.unlink_google, R.string.are_you_sure_to_unlink, R.string.cancel, R.string.confirm, false, true, new UnlinkListener(this));
        }
    }

    // Facebook is linked: asks before unlinking it.
    @Override
    public void showUnlinkFacebookDialog() {
        Context context = getContext();
        if (context != null) {
            DialogUtils.instance.showConfirmDialog(context, R.string.unlink_facebook, R.string.are_you_sure_to_unlink, R.string.cancel, R.string.confirm, false, true, new VerifyCancelListener(this));
        }
    }

    private void showSnackbar(int messageId) {
        Context context = getContext();
        if (context != null) {
            SnackbarUtils.INSTANCE.showNotifySnackbar(context, getCachedView(R.id.coordinatorLayoutAccount), messageId, 2000, SnackbarUtils.INSTANCE.getNOTIFY());
        }
    }

    /**
     * Editing: name and email become editable and the button switches to save (image level 2).
     */
    private void setEditFieldsEnabled(boolean enabled) {
        getCachedView(R.id.edtNameAccount).setEnabled(enabled);
        getCachedView(R.id.edtEmailAccount).setEnabled(enabled);
        ((FloatingActionButton) getCachedView(R.id.fabEditAccount)).setImageLevel(enabled ? 2 : 1);
        if (enabled) {
            getCachedView(R.id.edtNameAccount).requestFocus();
        }
    }

    private void showLinkStates() {
        ((TextView) getCachedView(R.id.btnLinkGoogle)).setText(getPresenter2().isGoogleLinked() ? R.string.unlink_google : R.string.link_google);
        ((TextView) getCachedView(R.id.btnLinkFacebookAccount)).setText(getPresenter2().isFacebookLinked() ? R.string.unlink_facebook : R.string.link_facebook);
    }

    private void uploadAvatar(@Nullable String path) {
        DebugLog.INSTANCE.debug("avatar: " + path);
        if (path != null) {
            getPresenter2().updateProfile(null, null, path, UPDATE_AVATAR_TYPE);
        }
    }

    // The file path behind a gallery uri, or null when the provider has none.
    @Nullable
    private String getRealPath(@NotNull Uri uri) {
        Context context = getContext();
        if (context == null) {
            return null;
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        }
        try {
            int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            return cursor.moveToFirst() && index >= 0 ? cursor.getString(index) : null;
        } finally {
            cursor.close();
        }
    }

    // The camera returns a thumbnail; it is written to the cache so it can be uploaded as a file.
    @Nullable
    private String savePhoto(@Nullable Bitmap bitmap) {
        Context context = getContext();
        if (bitmap == null || context == null) {
            return null;
        }
        File file = new File(context.getCacheDir(), "avatar.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            DebugLog.INSTANCE.debug(e.toString());
            return null;
        }
    }

    private static boolean allGranted(int[] grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final AccountFragment newInstance() {
            return new AccountFragment();
        }

        public final int getUpdateInfoType() {
            return UPDATE_INFO_TYPE;
        }
    }
}
