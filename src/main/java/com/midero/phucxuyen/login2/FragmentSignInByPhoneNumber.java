/*
 * Runs a two-step phone sign-in screen as the LoginView of a LoginPresenterImpl. One layout holds
 * both steps: showPhoneNumberRegistered hides the phone block and shows the password field and
 * forgot button, and navigateBack reverses that; setupViews reads the phone block's visibility to
 * tell which step is on screen. Clicks wired in initData go to the presenter, and the presenter's
 * callbacks here navigate onward: to MainActivity with a stored token, to verification, to sign-up
 * with the collected user, or through ForgetPwDialog to a password change. State shared across
 * these callbacks is the user profile, one reused argument bundle, the forgetPassword flag and
 * isRunning, which is true only between onResume and onPause.
 */
package com.midero.phucxuyen.login2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.R;
import com.midero.phucxuyen.apihelper.ApiService;
import com.midero.phucxuyen.apihelper.model.LoginResponse;
import com.midero.phucxuyen.apihelper.model.UserProfile;
import com.midero.phucxuyen.base.BaseActivity;
import com.midero.phucxuyen.base.BaseMvpFragment;
import com.midero.phucxuyen.changepassword2.ChangePasswordFragment;
import com.midero.phucxuyen.constant.ErrorCodes;
import com.midero.phucxuyen.dialog.ForgetPwDialog;
import com.midero.phucxuyen.screen.mainactivity.MainActivity;
import com.midero.phucxuyen.screen.verifycode.FragmentVerifyCode;
import com.midero.phucxuyen.signup.FragmentSignUp;
import com.midero.phucxuyen.utils.DebugLog;
import com.midero.phucxuyen.utils.DialogUtils;
import com.midero.phucxuyen.utils.KeyboardUtils;
import com.midero.phucxuyen.utils.SnackbarUtils;
import com.midero.phucxuyen.utils.TouchFeedbackUtils;
import com.midero.phucxuyen.utils.Utils;
import com.midero.phucxuyen.utils.place.PlaceInteractorImpl;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FragmentSignInByPhoneNumber
    extends BaseMvpFragment<LoginPresenter, BaseActivity<?>>
    implements LoginView, ForgetPwDialog.IForgetPwDialog {
  public static final Companion Companion = new Companion(null);

  /**
   * Set by ForgotPasswordClickListener and cleared by showMessage as soon as it is read, so each
   * click opens the dialog once.
   */
  private boolean forgetPassword;
  /**
   * Both this and countryCode are written only through their setters; their getters throw while
   * the field is still null.
   */
  private String phoneNumber;
  private String countryCode;
  /**
   * Null unless the arguments carried the number; initViews uses it to prefill the phone field.
   */
  private String phoneNumberWithoutCountryCode;
  /**
   * Maps view id (boxed Integer) to view; created on first lookup and emptied in onDestroyView so
   * views from a destroyed hierarchy are not returned.
   */
  private HashMap viewCache2;
  /**
   * Starts with nine empty strings; only the phone number is filled here, by showErrorWithCode or
   * openVerification, before the object is serialized for sign-up or verification.
   */
  private final UserProfile user = new UserProfile("", "", "", "", "", "", "", "", "");

  private boolean isRunning;
  /**
   * One instance serves as the arguments of every sign-up or verify fragment built from it, so a
   * key put for one navigation is still present in the next.
   */
  private final Bundle userInfoBundle = new Bundle();

  /**
   * These static accessors let the package's click listener classes reach the activity and the
   * fragment's private flags.
   */
  public static final BaseActivity getBaseActivity(FragmentSignInByPhoneNumber fragment) {
    return fragment.getTypedActivity();
  }

  public final UserProfile getUser() {
    return this.user;
  }

  public static final void sendUserInfoToSignUp(FragmentSignInByPhoneNumber fragment) {
    fragment.sendUserInfoToFragmentSignUp();
  }

  /**
   * The user is written into the bundle at call time, so any phone number recorded earlier travels
   * with it; the fragment is added through the activity's back-stack helper, whereas the verify
   * path replaces the container.
   */
  private final void sendUserInfoToFragmentSignUp() {
    FragmentSignUp fragmentSignUp = FragmentSignUp.Companion.newInstance();
    userInfoBundle.putSerializable("key object user", user);
    DebugLog.INSTANCE.debug(user.toString());
    fragmentSignUp.setArguments(userInfoBundle);
    getTypedActivity().addToBackStackAnimationContainerViewId(fragmentSignUp, this);
  }

  private final void sendUserInfoToFragmentVerify() {
    userInfoBundle.putSerializable("key user to verify", user);
    FragmentVerifyCode fragmentVerifyCode = FragmentVerifyCode.Companion.newInstance();
    fragmentVerifyCode.setArguments(userInfoBundle);
    getTypedActivity().replaceWithAnimationAtContainerViewId(fragmentVerifyCode);
  }

  /**
   * A null bundle or a missing key leaves the field as it was.
   */
  private final void readPhoneNumberFromBundle(Bundle bundle) {
    if (bundle != null && bundle.containsKey("key phone number without countrycode to sign in")) {
      phoneNumberWithoutCountryCode =
          bundle.getString("key phone number without countrycode to sign in");
    }
  }

  /**
   * Throws an UninitializedPropertyAccessException naming the field when setCountryCode has not
   * run yet.
   */
  public final String getCountryCode() {
    String str = this.countryCode;
    if (str != null) {
      return str;
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("countryCode");
      throw null;
    }
  }

  public final String getPhoneNumber() {
    String str = this.phoneNumber;
    if (str != null) {
      return str;
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("phoneNumber");
      throw null;
    }
  }

  public static final void setRunning(FragmentSignInByPhoneNumber fragment, boolean z) {
    fragment.isRunning = z;
  }

  public static final void setForgetPassword(FragmentSignInByPhoneNumber fragment, boolean z) {
    fragment.forgetPassword = z;
  }

  public static final boolean isForgetPassword(FragmentSignInByPhoneNumber fragment) {
    return fragment.forgetPassword;
  }

  public final void setPhoneNumber(String str) {
    this.phoneNumber = str;
  }

  public final void setCountryCode(String str) {
    this.countryCode = str;
  }

  public static final boolean isRunningOf(FragmentSignInByPhoneNumber fragment) {
    return fragment.isRunning;
  }

  /**
   * Example: the first call for an id misses the map, calls findViewById and stores the result,
   * and a second call for that id returns the stored view. With no view attached it returns null
   * and caches nothing, and a null found by findViewById is stored but looked up again on the next
   * call.
   */
  @Override public View getCachedView(int i) {
    if (viewCache2 == null) viewCache2 = new HashMap();
    View view = (View) viewCache2.get(i);
    if (view == null) {
      View view2 = getView();
      if (view2 == null) return null;
      view = view2.findViewById(i);
      viewCache2.put(i, view);
    }
    return view;
  }

  public static final class Companion {
    @NotNull public final FragmentSignInByPhoneNumber newInstance() {
      Bundle bundle = new Bundle();
      FragmentSignInByPhoneNumber fragmentSignInByPhoneNumber = new FragmentSignInByPhoneNumber();
      fragmentSignInByPhoneNumber.setArguments(bundle);
      return fragmentSignInByPhoneNumber;
    }

    private Companion() {
    }

    public Companion(
        DefaultConstructorMarker marker) {
      this();
    }
  }

  @Override protected int getLayoutResId() {
    return R.layout.fragment_sign_in_by_phone_number;
  }

  /**
   * Order matters: touch feedback, then focus and optional prefill of the phone field, then the
   * phone keyboard consumer runs 345 ms later on the main thread.
   */
  @Override public void initViews() {
    TouchFeedbackUtils touchFeedbackUtils = TouchFeedbackUtils.instance;
    Button button = (Button) getCachedView(R.id.btnSignUpByPhoneNumber);
    touchFeedbackUtils.setButtonTextTouchFeedback(button);
    TouchFeedbackUtils touchFeedbackUtils2 = TouchFeedbackUtils.instance;
    Button button2 = (Button) getCachedView(R.id.btnForgotPasswordByPhoneNumber);
    touchFeedbackUtils2.setButtonTextTouchFeedback(button2);
    EditText editText =
        (TextInputEditText) getCachedView(R.id.edtPhoneNumberSignInByPhoneNumber);
    // A missing phone field raises a NullPointerException here instead of failing later at
    // requestFocus.
    if (editText == null) {
      Intrinsics.throwNpe();
      throw null;
    }
    editText.requestFocus();
    String phoneNumber = this.phoneNumberWithoutCountryCode;
    if (phoneNumber != null) {
      ((TextInputEditText) getCachedView(R.id.edtPhoneNumberSignInByPhoneNumber)).setText(phoneNumber);
    }
    // Run the follow-up on the main thread after a short delay
    io.reactivex.Observable.timer(345L, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ShowPhoneKeyboardConsumer(this));
  }

  @Override public void handleIntentExtras(@Nullable Bundle bundle) {
    // 16 = SOFT_INPUT_ADJUST_RESIZE
    getTypedActivity().getWindow().setSoftInputMode(16);
    // bundle may be null; the reader then leaves phoneNumberWithoutCountryCode unset.
    readPhoneNumberFromBundle(bundle);
  }

  /**
   * Stores the token on the application instance, starts MainActivity and finishes the host
   * activity, which removes it from the task. A null application instance raises a
   * NullPointerException.
   */
  @Override public void showSignInSuccess(@NotNull LoginResponse response) {
    Intrinsics.checkParameterIsNotNull(response, "loginResponse");
    DebugLog debugLog = DebugLog.INSTANCE;
    String tag = "LoginResponse: " + response.toString();
    debugLog.debug(tag);
    MideroApplication instance = MideroApplication.Companion.getInstance();
    if (instance != null) {
      instance.setToken(response.getToken());
      Intent intent = new Intent(getActivity(), MainActivity.class);
      startActivity(intent);
      BaseActivity activity = getTypedActivity();
      activity.finish();
      return;
    }
    Intrinsics.throwNpe();
    throw null;
  }

  /**
   * A non-null message is shown as a 2000 ms notify snackbar on the root layout and logged; with
   * no context attached this throws instead.
   */
  @Override public void showErrorWithCode(int code, @Nullable String message, @NotNull String phoneNumber) {
    Intrinsics.checkParameterIsNotNull(phoneNumber, "phoneNumber");
    if (message != null) {
      SnackbarUtils snackbarUtils = SnackbarUtils.INSTANCE;
      Context context = getContext();
      if (context != null) {
        Context it = context;
        Intrinsics.checkExpressionValueIsNotNull(it, "context!!");
        RelativeLayout relaytiveLayoutSignInByPhoneNumber = (RelativeLayout) getCachedView(R.id.relaytiveLayoutSignInByPhoneNumber);
        Intrinsics.checkExpressionValueIsNotNull(relaytiveLayoutSignInByPhoneNumber, "relaytiveLayoutSignInByPhoneNumber");
        snackbarUtils.showNotifySnackbar(it, (View) relaytiveLayoutSignInByPhoneNumber, message, 2000, SnackbarUtils.INSTANCE.getNOTIFY());
        DebugLog debugLog = DebugLog.INSTANCE;
        String tag = message;
        debugLog.debug(tag);
      } else {
        Intrinsics.throwNpe();
        throw null;
      }
    }
    // Returns unless both hold: the code is the phone-not-registered code and the number is
    // non-empty. For example, that code with "" changes nothing, and only a non-empty number is
    // copied into user for the sign-up step.
    if (code != ErrorCodes.INSTANCE.getPhoneNotRegisteredCode() || !(!TextUtils.isEmpty(phoneNumber))) {
      return;
    }
    user.setPhoneNumber(phoneNumber);
  }

  /**
   * Each listener keeps a reference to this fragment and calls back through its public or static
   * members.
   */
  @Override public void initData() {
    ((Button) getCachedView(R.id.btnSignUpByPhoneNumber)).setOnClickListener(new SignUpClickListener(this));
    ((ImageView) getCachedView(R.id.imgBackSignInByPhoneNumber)).setOnClickListener(new BackClickListener(this));
    ((Button) getCachedView(R.id.btnNextSignInByPhoneNumber)).setOnClickListener(new PhoneSignInClickListener(this));
    ((Button) getCachedView(R.id.btnForgotPasswordByPhoneNumber)).setOnClickListener(new ForgotPasswordClickListener(this));
  }

  // Back navigation: return from the password step to the phone step, otherwise leave the screen
  @Override public void setupViews() {
    DebugLog.INSTANCE.debug("onBackPress");
    LinearLayout linearPhoneNumberSignInByPhoneNumber =
        (LinearLayout) getCachedView(R.id.linearPhoneNumberSignInByPhoneNumber);
    Intrinsics.checkExpressionValueIsNotNull(linearPhoneNumberSignInByPhoneNumber, "linearPhoneNumberSignInByPhoneNumber");
    // A hidden phone layout means the password step is showing.
    if (linearPhoneNumberSignInByPhoneNumber.getVisibility() != View.VISIBLE) {
      navigateBack();
      return;
    }
    // The keyboard is hidden only while the fragment is resumed; popping the back stack runs
    // either way.
    if (isRunning) KeyboardUtils.INSTANCE.hideKeyboard(getTypedActivity());
    getTypedActivity().getSupportFragmentManager().popBackStack();
  }

  /**
   * The forgot-password button (forgetPassword set) asks for the number in ForgetPwDialog; the
   * sign-up button and a number not registered yet open sign-up with the user entered so far.
   */
  @Override public void showMessage(@Nullable String countryCode, @Nullable String phoneNumber) {
    // The flag is cleared before resetView opens ForgetPwDialog, so the next call, for example
    // from the sign-up button, takes the else branch. The else branch posts ShowKeyboardRunnable
    // to the view's queue, so it runs later on the main thread, and it throws if there is no view.
    if (forgetPassword) {
      forgetPassword = false;
      getPresenter2().resetView();
    } else {
      getView().post(new ShowKeyboardRunnable(this));
    }
  }

  /**
   * Left empty: messages reported this way produce nothing on this screen.
   */
  @Override public void showMessageWithCode(int messageId, int type) {
  }

  /**
   * Dismisses the progress dialog opened by showMessage(int) or onClickConfirmForgetPwDialog.
   */
  @Override public void showLoading() {
    DialogUtils.instance.dismissProgressDialog();
  }

  /**
   * Opens a progress dialog with the given string resource; when detached it silently does
   * nothing, unlike most methods here, which throw.
   */
  @Override public void showMessage(int message) {
    Context context = getContext();
    if (context != null) {
      DialogUtils dialogUtils = DialogUtils.instance;
      Intrinsics.checkExpressionValueIsNotNull(context, "it");
      dialogUtils.showProgressDialog(context, message);
    }
  }

  @Override public void showMessageWithText(int code, @Nullable String message) {
    if (message != null) {
      // The not-verified code shows no snackbar, only the log, and then opens the SMS code screen.
      if (code != ErrorCodes.INSTANCE.getUnverifiedCode()) {
        SnackbarUtils snackbarUtils = SnackbarUtils.INSTANCE;
        Context context = getContext();
        if (context != null) {
          Context it = context;
          Intrinsics.checkExpressionValueIsNotNull(it, "context!!");
          RelativeLayout relaytiveLayoutSignInByPhoneNumber = (RelativeLayout) getCachedView(R.id.relaytiveLayoutSignInByPhoneNumber);
          Intrinsics.checkExpressionValueIsNotNull(relaytiveLayoutSignInByPhoneNumber, "relaytiveLayoutSignInByPhoneNumber");
          snackbarUtils.showNotifySnackbar(it, (View) relaytiveLayoutSignInByPhoneNumber, message, 2000, SnackbarUtils.INSTANCE.getNOTIFY());
        } else {
          Intrinsics.throwNpe();
          throw null;
        }
      }
      DebugLog debugLog = DebugLog.INSTANCE;
      // The log line is the message with the code appended, e.g. "Not verified" with code 3 logs
      // "Not verified3".
      String tag = message + code;
      debugLog.debug(tag);
    }
    // This check sits outside the null test, so the unverified code opens verification even
    // without a message.
    if (code == ErrorCodes.INSTANCE.getUnverifiedCode()) sendUserInfoToFragmentVerify();
  }

  @Override public void fetchSession(@NotNull Context context, @Nullable ApiService apiService, @NotNull PlaceInteractorImpl utils, @Nullable LoginResponse loginResponse) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    Intrinsics.checkParameterIsNotNull(utils, "utils");
    // The dialog uses an error title, the error_100 text and exit/retry buttons.
    // ActivityDialogCallback receives the context, API service, place helper and login response to
    // act on the chosen button.
    DialogUtils.instance.showConfirmDialog(context, R.string.error, R.string.error_100,
        R.string.exit,
        R.string.retry,
        false,
        false, new ActivityDialogCallback(this, context, apiService, utils, loginResponse));
  }

  @Override public void openVerification(@NotNull String countryCode, @NotNull String phoneNumber) {
    Intrinsics.checkParameterIsNotNull(countryCode, "countryCode");
    Intrinsics.checkParameterIsNotNull(phoneNumber, "phoneNumberWithoutCountryCode");
    // The number is not registered: sign-up opens with it (showMessage).
    user.setPhoneNumber(phoneNumber);
    showMessage(countryCode, phoneNumber);
  }

  /**
   * Each call builds a new presenter bound to this view.
   */
  @Override @NotNull public LoginPresenter getBasePresenter() {
    return new LoginPresenterImpl(this);
  }

  /**
   * Shows a verifying progress dialog, then asks the presenter to reset the password for the
   * number typed in the dialog, with null as the second argument. With no context attached it
   * throws before any request is made.
   */
  @Override public void onClickConfirmForgetPwDialog(@NotNull String phoneNumber) {
    Intrinsics.checkParameterIsNotNull(phoneNumber, "phoneNumber");
    DialogUtils dialogUtils = DialogUtils.instance;
    Context context = getContext();
    if (context != null) {
      Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
      dialogUtils.showProgressDialog(context, R.string.verifying_phone_number);
      getPresenter2().requestPasswordReset(phoneNumber, null);
    } else {
      Intrinsics.throwNpe();
      throw null;
    }
  }

  /**
   * Restores the phone step: the phone block is shown and both the password field and the forgot
   * button are hidden, the exact inverse of showPhoneNumberRegistered.
   */
  @Override public void navigateBack() {
    LinearLayout linearLayout = (LinearLayout) getCachedView(R.id.linearPhoneNumberSignInByPhoneNumber);
    Intrinsics.checkExpressionValueIsNotNull(linearLayout, "linearPhoneNumberSignInByPhoneNumber");
    linearLayout.setVisibility(View.VISIBLE);
    TextInputLayout textInputLayout =
        (TextInputLayout) getCachedView(R.id.textInputLayoutPasswordSignInByPhoneNumber);
    Intrinsics.checkExpressionValueIsNotNull(textInputLayout, "textInputLayoutPasswordSignInByPhoneNumber");
    textInputLayout.setVisibility(View.GONE);
    Button button = (Button) getCachedView(R.id.btnForgotPasswordByPhoneNumber);
    Intrinsics.checkExpressionValueIsNotNull(button, "btnForgotPasswordByPhoneNumber");
    button.setVisibility(View.GONE);
  }

  /**
   * Replaces this screen with ChangePasswordFragment; the full number and countryCode travel under
   * the two string keys below, and countryCode may be null.
   */
  @Override public void showForgetPasswordSent(@NotNull String phoneNumber, @Nullable String countryCode) {
    Intrinsics.checkParameterIsNotNull(phoneNumber, "phoneNumber");
    ChangePasswordFragment changePasswordFragment = new ChangePasswordFragment();
    Bundle bundle = new Bundle();
    bundle.putString("key phone number to change password", phoneNumber);
    bundle.putString("key phone number without country code to change password", countryCode);
    changePasswordFragment.setArguments(bundle);
    getTypedActivity().replaceWithAnimationAtContainerViewId(changePasswordFragment);
  }

  /**
   * Switches to the password step and focuses the password field. The keyboard is requested twice,
   * once immediately through KeyboardUtils and once 345 ms later through
   * ShowPasswordKeyboardConsumer on the main thread.
   */
  @Override public void showPhoneNumberRegistered(@NotNull String phoneNumber) {
    Intrinsics.checkParameterIsNotNull(phoneNumber, "phoneNumberWithoutCountryCode");
    LinearLayout linearPhoneNumberSignInByPhoneNumber =
        (LinearLayout) getCachedView(R.id.linearPhoneNumberSignInByPhoneNumber);
    Intrinsics.checkExpressionValueIsNotNull(linearPhoneNumberSignInByPhoneNumber, "linearPhoneNumberSignInByPhoneNumber");
    linearPhoneNumberSignInByPhoneNumber.setVisibility(View.GONE);
    TextInputLayout textInputLayout =
        (TextInputLayout) getCachedView(R.id.textInputLayoutPasswordSignInByPhoneNumber);
    Intrinsics.checkExpressionValueIsNotNull(textInputLayout, "textInputLayoutPasswordSignInByPhoneNumber");
    textInputLayout.setVisibility(View.VISIBLE);
    ((TextInputEditText) getCachedView(R.id.edtPasswrodSignInByPhoneNumber)).requestFocus();
    Button button = (Button) getCachedView(R.id.btnForgotPasswordByPhoneNumber);
    Intrinsics.checkExpressionValueIsNotNull(button, "btnForgotPasswordByPhoneNumber");
    button.setVisibility(View.VISIBLE);
    io.reactivex.Observable.timer(345L, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
        new ShowPasswordKeyboardConsumer(this));
    KeyboardUtils keyboardUtils = KeyboardUtils.INSTANCE;
    Context context = getContext();
    if (context != null) {
      Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
      TextInputEditText edtPasswrodSignInByPhoneNumber =
          (TextInputEditText) getCachedView(R.id.edtPasswrodSignInByPhoneNumber);
      Intrinsics.checkExpressionValueIsNotNull(edtPasswrodSignInByPhoneNumber, "edtPasswrodSignInByPhoneNumber");
      keyboardUtils.showKeyboard(context, (View) edtPasswrodSignInByPhoneNumber);
    } else {
      Intrinsics.throwNpe();
      throw null;
    }
  }

  /**
   * Unlike sendUserInfoToFragmentVerify, only the number string is passed, under its own key, and
   * a fresh bundle is used.
   */
  @Override public void showNotice(@NotNull String phoneNumber) {
    Intrinsics.checkParameterIsNotNull(phoneNumber, "phoneNumber");
    FragmentVerifyCode verificationCodeFragment =
        FragmentVerifyCode.Companion.newInstance();
    Bundle bundle = new Bundle();
    bundle.putString("key phone number to verify", phoneNumber);
    verificationCodeFragment.setArguments(bundle);
    getTypedActivity().replaceWithAnimationAtContainerViewId(verificationCodeFragment);
  }

  /**
   * Opens ForgetPwDialog prefilled with the network country of the context, with this fragment as
   * callback so confirming reaches onClickConfirmForgetPwDialog; it throws if the fragment is
   * detached.
   */
  @Override public void resetView() {
    Context context = getContext();
    if (context != null) {
      Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
      Utils.Companion companion = Utils.Companion;
      Context context2 = getContext();
      if (context2 != null) {
        Intrinsics.checkExpressionValueIsNotNull(context2, "context!!");
        String countryCode = companion.getNetworkCountry(context2);
        new ForgetPwDialog(context, this, countryCode).showDialog();
      } else {
        Intrinsics.throwNpe();
        throw null;
      }
    } else {
      Intrinsics.throwNpe();
      throw null;
    }
  }

  /**
   * Only logs the request code; the result code and data are not used.
   */
  @Override
  public void onActivityResult(int i, int i2, @Nullable Intent intent) {
    super.onActivityResult(i, i2, intent);
    DebugLog debugLog = DebugLog.INSTANCE;
    String tag = "RequestCode: " + i;
    debugLog.debug(tag);
  }

  @Override public void onDestroy() {
    // The presenter is told before super.onDestroy runs.
    getPresenter2().onDestroy();
    super.onDestroy();
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Runs after super.onDestroyView, so the next lookup finds views of the newly inflated layout.
    clearViewCache();
  }

  @Override public void onPause() {
    // Cleared before super.onPause and set after super.onResume, so the flag is true only while
    // the fragment is fully resumed.
    isRunning = false;
    super.onPause();
  }

  @Override public void onResume() {
    super.onResume();
    isRunning = true;
  }

  @Override public void clearViewCache() {
    HashMap hashMap = viewCache2;
    // The map is emptied, not discarded, so getCachedView reuses it.
    if (hashMap != null) hashMap.clear();
  }
}
