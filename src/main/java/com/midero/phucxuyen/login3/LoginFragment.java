package com.midero.phucxuyen.login3;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.R;
import com.midero.phucxuyen.apihelper.ApiService;
import com.midero.phucxuyen.apihelper.model.LoginResponse;
import com.midero.phucxuyen.apihelper.model.UserProfile;
import com.midero.phucxuyen.base.BaseActivity;
import com.midero.phucxuyen.base.BaseFragment;
import com.midero.phucxuyen.constant.AppConstants;
import com.midero.phucxuyen.constant.ErrorCodes;
import com.midero.phucxuyen.dialog.ForgetPwDialog;
import com.midero.phucxuyen.login.FacebookLoginHelper;
import com.midero.phucxuyen.logout.GoogleSignInPresenter;
import com.midero.phucxuyen.screen.mainactivity.MainActivity;
import com.midero.phucxuyen.screen.verifycode.FragmentVerifyCode;
import com.midero.phucxuyen.changepassword2.ChangePasswordFragment;
import com.midero.phucxuyen.login2.FragmentSignInByPhoneNumber;
import com.midero.phucxuyen.signup.FragmentSignUp;
import com.midero.phucxuyen.utils.DebugLog;
import com.midero.phucxuyen.utils.DialogUtils;
import com.midero.phucxuyen.utils.SnackbarUtils;
import com.midero.phucxuyen.utils.Utils;
import com.midero.phucxuyen.utils.place.PlaceInteractorImpl;
import com.midero.phucxuyen.payment2.PaymentResultCallback;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

@Metadata(bv = {1, 0, 3}, d1 = "\0\u008a\u0001\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0012\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0007\u0018\0 V2\u0012\u0012\u0004\u0012\u00020\u0002\u0012\b\u0012\u0006\u0012\u0002\b\u00030\u00030\u00012\u00020\u00042\u00020\u00052\u00020\u00062\u00020\u0007:\u0001VB\u0005\u00a2\u0006\u0002\u0010\bJ$\u0010\u001e\u001a\u00020\u001f2\u0006\u0010 \u001a\u00020\u00112\b\u0010!\u001a\u0004\u0018\u00010\u00152\b\u0010\"\u001a\u0004\u0018\u00010\u0015H\u0016J\n\u0010#\u001a\u0004\u0018\u00010$H\u0016J\b\u0010%\u001a\u00020\u001fH\u0016J\u0012\u0010&\u001a\u00020\u001f2\b\u0010'\u001a\u0004\u0018\u00010\u001dH\u0016J\b\u0010(\u001a\u00020\u001fH\u0016J\b\u0010)\u001a\u00020\u0002H\u0016J\b\u0010*\u001a\u00020\u001fH\u0016J\u0010\u0010+\u001a\u00020\u001f2\u0006\u0010,\u001a\u00020-H\u0016J\u0012\u0010.\u001a\u00020\u001f2\b\u0010\u001a\u001a\u0004\u0018\u00010\u001bH\u0016J\u0010\u0010/\u001a\u00020\u001f2\u0006\u00100\u001a\u00020\u0015H\u0016J\u0010\u00101\u001a\u00020\u001f2\u0006\u00100\u001a\u00020\u0015H\u0016J\"\u00102\u001a\u00020\u001f2\u0006\u00103\u001a\u00020\u00112\u0006\u00104\u001a\u00020\u00112\b\u00105\u001a\u0004\u0018\u000106H\u0016J\b\u00107\u001a\u00020\u001fH\u0016J\u0010\u00108\u001a\u00020\u001f2\u0006\u0010\"\u001a\u00020\u0015H\u0016J\u0010\u00109\u001a\u00020\u001f2\u0006\u0010:\u001a\u00020;H\u0016J\u0012\u0010<\u001a\u00020\u001f2\b\u0010=\u001a\u0004\u0018\u00010\u001dH\u0016J\b\u0010>\u001a\u00020\u001fH\u0016J\b\u0010?\u001a\u00020\u001fH\u0016J\b\u0010@\u001a\u00020\u001fH\u0016J\b\u0010A\u001a\u00020\u001fH\u0016J\b\u0010B\u001a\u00020\u001fH\u0016J\u0010\u0010C\u001a\u00020\u001f2\u0006\u0010\"\u001a\u00020\u0015H\u0002J\b\u0010D\u001a\u00020\u001fH\u0002J\b\u0010E\u001a\u00020\u001fH\u0002J\b\u0010F\u001a\u00020\u001fH\u0016J\u001a\u0010G\u001a\u00020\u001f2\u0006\u0010H\u001a\u00020\u00112\b\u0010!\u001a\u0004\u0018\u00010\u0015H\u0016J\u0010\u0010I\u001a\u00020\u001f2\u0006\u0010J\u001a\u00020\u0011H\u0016J*\u0010K\u001a\u00020\u001f2\u0006\u0010L\u001a\u00020$2\b\u0010M\u001a\u0004\u0018\u00010N2\u0006\u0010O\u001a\u00020P2\u0006\u0010,\u001a\u00020-H\u0016J\u0018\u0010Q\u001a\u00020\u001f2\u0006\u0010J\u001a\u00020\u00112\u0006\u0010R\u001a\u00020\u0011H\u0016J\u0010\u0010S\u001a\u00020\u001f2\u0006\u0010\"\u001a\u00020\u0015H\u0016J\u0012\u0010T\u001a\u00020\u001f2\b\u00100\u001a\u0004\u0018\u00010\u0015H\u0016J\u0010\u0010U\u001a\u00020\u001f2\u0006\u0010\"\u001a\u00020\u0015H\u0016R\u0010\u0010\t\u001a\u0004\u0018\u00010\nX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\r\u001a\u0004\u0018\u00010\u000eX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u000f\u001a\u00020\fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010\u0010\u001a\u00020\u00118TX\u0094\u0004\u00a2\u0006\u0006\u001a\u0004\b\u0012\u0010\u0013R\u001a\u0010\u0014\u001a\u00020\u0015X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0016\u0010\u0017\"\u0004\b\u0018\u0010\u0019R\u0010\u0010\u001a\u001a\u0004\u0018\u00010\u001bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u001c\u001a\u00020\u001dX\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006W", d2 = {"Lcom/midero/phucxuyen/screen/login/FragmentLogIn;",
        "Lcom/midero/phucxuyen/base/BaseFragment;", "Lcom/midero/phucxuyen/screen/login/LoginPresenter;",
        "Lcom/midero/phucxuyen/base/BaseActivity;",
        "Lcom/google/android/gms/common/api/GoogleApiClient$OnConnectionFailedListener;",
        "Lcom/midero/phucxuyen/screen/login/LoginView;", "Lcom/midero/phucxuyen/view/SocialLoginView;",
        "Lcom/midero/phucxuyen/dialog/ForgetPwDialog$IForgetPwDialog;", "()V", "facebookSignInPresenter",
        "Lcom/midero/phucxuyen/facebooklogin/FacebookSignInPresenter;", "forgetPassword", "", "googleSignInPresenter",
        "Lcom/midero/phucxuyen/googlelogin/GoogleSignInPresenterImpl;", "isRunning", "layoutId", "", "getLayoutId",
        "()I", "t", "", "getT", "()Ljava/lang/String;", "setT", "(Ljava/lang/String;)V", "user",
        "Lcom/midero/phucxuyen/apihelper/dto/User;", "userInfoBundle", "Landroid/os/Bundle;", "displayMessage", "",
        "code", "serverMsg", "phoneNumber", "getContextTemp", "Landroid/content/Context;", "hideProgress", "initData",
        "bundle", "initEvents", "initPresenter", "initViews", "nextStepLogin", "loginResponse",
        "Lcom/midero/phucxuyen/apihelper/dto/LoginResponse;", "nextStepLoginSocial", "notifyPhoneNumberExisted",
        "phoneNumberWithoutCountryCode", "notifyPhoneNumberIsNotExisted", "onActivityResult", "requestCode",
        "resultCode", "data", "Landroid/content/Intent;", "onBackPressed", "onClickConfirmForgetPwDialog",
        "onConnectionFailed", "connectionResult", "Lcom/google/android/gms/common/ConnectionResult;", "onCreate",
        "savedInstanceState", "onDestroyView", "onPause", "onResume", "onStop", "openAccountKit",
        "sendPhoneNumberToFragmentSignUp", "sendUserInfoToFragmentSignUp", "sendUserInfoToFragmentVerify",
        "showDialogForgetPw", "showError", "errorCode", "showProgress", "messageId", "showReGetConfigDialog", "context",
        "apiService", "Lcom/midero/phucxuyen/apihelper/ApiService;", "utils",
        "Lcom/midero/phucxuyen/utils/addplaceinteractor/InteractorImplUtils;", "showSnackbarMessage", "type",
        "transToFragmentChangePassword", "transToFragmentSignInByPhoneNumber", "transToFragmentVerifyForgetPw",
        "Companion", "app_phucxuyenRelease"}, k = 1, mv = {1, 1, 15})
public final class LoginFragment extends BaseFragment<LoginPresenter, BaseActivity<?>>
        implements GoogleApiClient.OnConnectionFailedListener, LoginView, PaymentResultCallback, ForgetPwDialog.IForgetPwDialog {
    public static final Companion Companion = new Companion(null);
    private boolean isRunning;
    private boolean forgetPassword;
    private GoogleSignInPresenter googleSignInPresenter;
    private com.midero.phucxuyen.login.LoginPresenter facebookSignInPresenter;
    private HashMap _$_findViewCache;
    private final Bundle bundle = new Bundle();
    private UserProfile user = new UserProfile("", "", "", "", "", "", "", "", "");
    @NotNull
    private String t = "";

    private final void sendPhoneNumberToFragmentSignUp(String phoneNumber) {
        Fragment fragment = FragmentSignUp.Companion.newInstance();
        Bundle arguments = new Bundle();
        arguments.putString("key phone number to sign up", phoneNumber);
        fragment.setArguments(arguments);
        getTypedActivity().addToBackStackAnimationContainerViewId(fragment, this);
    }

    private final void sendUserInfoToFragmentSignUp() {
        Fragment fragment = FragmentSignUp.Companion.newInstance();
        bundle.putSerializable("key object user", user);
        DebugLog debugLog = DebugLog.INSTANCE;
        UserProfile currentUser = user;
        if (currentUser == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        debugLog.debug(currentUser.toString());
        fragment.setArguments(bundle);
        getTypedActivity().addToBackStackAnimationContainerViewId(fragment, this);
    }

    private final void sendUserInfoToFragmentVerify() {
        bundle.putSerializable("key user to verify", user);
        Fragment fragment = FragmentVerifyCode.Companion.newInstance();
        fragment.setArguments(bundle);
        getTypedActivity().replaceWithAnimationAtContainerViewId(fragment);
    }

    public static final BaseActivity access$getContainer$p(LoginFragment $this) {
        return $this.getTypedActivity();
    }

    public static final void access$setFacebookSignInPresenter$p(LoginFragment $this, com.midero.phucxuyen.login.LoginPresenter presenter) {
        $this.facebookSignInPresenter = presenter;
    }

    public final void setGoogleSignInPresenter(GoogleSignInPresenter presenter) {
        this.googleSignInPresenter = presenter;
    }

    public static final com.midero.phucxuyen.login.LoginPresenter getFacebookSignInPresenter(LoginFragment $this) {
        return $this.facebookSignInPresenter;
    }

    public final GoogleSignInPresenter getGoogleSignInPresenter() {
        return this.googleSignInPresenter;
    }

    public static final void access$sendUserInfoToFragmentSignUp(LoginFragment $this) {
        $this.sendUserInfoToFragmentSignUp();
    }

    public View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_log_in;
    }

    @Override
    public void onBackPressed() {
        DebugLog.INSTANCE.debug("onBackPress");
        getTypedActivity().finish();
    }

    @NotNull
    public final String getT() {
        return t;
    }

    public void openAccountKit() {
    }

    @Override
    public void showProgress(int messageId) {
        Context context = getContext();
        if (context != null) {
            DialogUtils dialogUtils = DialogUtils.instance;
            Intrinsics.checkExpressionValueIsNotNull(context, "it");
            dialogUtils.showProgressDialog(context, messageId);
        }
    }

    @Override
    public void showSnackbarMessage(int messageId, int type) {
    }

    @Override
    public void showError(int errorCode, @Nullable String serverMsg) {
        DebugLog.INSTANCE.debug(errorCode + "  " + serverMsg);
        if (serverMsg != null) {
            Context context = getContext();
            if (context != null) {
                SnackbarUtils snackbarUtils = SnackbarUtils.INSTANCE;
                Intrinsics.checkExpressionValueIsNotNull(context, "it1");
                RelativeLayout layout = (RelativeLayout) _$_findCachedViewById(R.id.relaytiveLayoutSignIn);
                Intrinsics.checkExpressionValueIsNotNull(layout, "relaytiveLayoutSignIn");
                snackbarUtils.showNotifySnackbar(context, layout, serverMsg, 4000, SnackbarUtils.INSTANCE.getNOTIFY());
            }
        }
    }

    @Override
    public void showError(int code, @Nullable String serverMsg, @Nullable String phoneNumber) {
        if (serverMsg != null) {
            Context context = getContext();
            if (context != null) {
                SnackbarUtils snackbarUtils = SnackbarUtils.INSTANCE;
                Intrinsics.checkExpressionValueIsNotNull(context, "it1");
                RelativeLayout layout = (RelativeLayout) _$_findCachedViewById(R.id.relaytiveLayoutSignIn);
                Intrinsics.checkExpressionValueIsNotNull(layout, "relaytiveLayoutSignIn");
                snackbarUtils.showNotifySnackbar(context, layout, serverMsg, 4000, SnackbarUtils.INSTANCE.getNOTIFY());
            }
            DebugLog.INSTANCE.debug(serverMsg);
        }
        if (code == ErrorCodes.INSTANCE.getUnverifiedCode()) {
            DebugLog.INSTANCE.debug("Error: Ch\u01b0a x\u00e1c th\u1ef1c!");
            if (!TextUtils.isEmpty(serverMsg)) {
                UserProfile currentUser = user;
                if (currentUser == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                currentUser.setPhoneNumber(serverMsg);
            }
            sendUserInfoToFragmentVerify();
        } else {
            DebugLog debugLog;
            String message;
            if (code == ErrorCodes.INSTANCE.getFacebookNotRegisteredCode()) {
                debugLog = DebugLog.INSTANCE;
                message = "Ch\u01b0a \u0111\u0103ng k\u00fd b\u1eb1ng Facebook";
            } else {
                if (code != ErrorCodes.INSTANCE.getGoogleNotRegisteredCode()) {
                    return;
                }
                debugLog = DebugLog.INSTANCE;
                message = "Ch\u01b0a \u0111\u0103ng k\u00fd b\u1eb1ng Gmail";
            }
            debugLog.debug(message);
            getPresenter().onStart();
            // No account uses this social account yet: sign-up opens with its profile.
            getView().post(code == ErrorCodes.INSTANCE.getFacebookNotRegisteredCode() ? new SendUserInfoRunnableOne(this) : new SendUserInfoRunnableTwo(this));
        }
    }

    @Override
    public void retryLogin(@NotNull Context context, @Nullable ApiService apiService,
            @NotNull PlaceInteractorImpl utils, @NotNull LoginResponse loginResponse) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(utils, "utils");
        Intrinsics.checkParameterIsNotNull(loginResponse, "loginResponse");
        DialogUtils.instance.showConfirmDialog(context, R.string.error, R.string.error_100, R.string.exit, R.string.retry,
                false, false, new ActivityFinishCallback(this, context, apiService, utils, loginResponse));
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
    }

    @Override
    public void showLoginSuccess(@NotNull LoginResponse loginResponse) {
        Intrinsics.checkParameterIsNotNull(loginResponse, "loginResponse");
        DebugLog.INSTANCE.debug(loginResponse.toString());
        MideroApplication application = MideroApplication.Companion.getInstance();
        if (application == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        application.setToken(loginResponse.getToken());
        startActivity(new Intent(getActivity(), MainActivity.class));
        getTypedActivity().finish();
    }

    @Override
    public void onPaymentResult(@Nullable UserProfile user) {
        this.user = user;
        Context context = getContext();
        if (context != null) {
            LoginPresenter presenter = getPresenter();
            Intrinsics.checkExpressionValueIsNotNull(context, "it");
            presenter.login(context, user);
        }
    }

    @Override
    public void hideProgress() {
        DialogUtils.instance.dismissProgressDialog();
    }

    @Override
    public void initEvents() {
        ((Button) _$_findCachedViewById(R.id.btnSignInWithFacebook))
                .setOnClickListener(new LoginClickListener(this));
        ((Button) _$_findCachedViewById(R.id.btnSignInWithGoogle)).setOnClickListener(new SignInWithGoogleClickListener(this));
        ((Button) _$_findCachedViewById(R.id.btnSignInByPhoneNumber)).setOnClickListener(new ClearErrorClickListener(this));
    }

    @Override
    @NotNull
    public LoginPresenter initPresenter() {
        return new LoginPresenterImpl(this);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void showResetPasswordSent(@NotNull String phoneNumber) {
        Intrinsics.checkParameterIsNotNull(phoneNumber, "phoneNumber");
        Fragment fragment = FragmentVerifyCode.Companion.newInstance();
        Bundle arguments = new Bundle();
        arguments.putString("key phone number to verify", phoneNumber);
        fragment.setArguments(arguments);
        getTypedActivity().replaceWithAnimationAtContainerViewId(fragment);
    }

    @Override
    public void showForgetPasswordDialog() {
        Context context = getContext();
        ForgetPwDialog dialog;
        if (context != null) {
            Intrinsics.checkExpressionValueIsNotNull(context, "it");
            String countryCode = Utils.Companion.getNetworkCountry(context);
            dialog = new ForgetPwDialog(context, this, countryCode);
        } else {
            dialog = null;
        }
        if (dialog != null) {
            dialog.showDialog();
        }
    }

    @Override
    public void showMessage(@NotNull String phoneNumber) {
        Intrinsics.checkParameterIsNotNull(phoneNumber, "phoneNumber");
        Fragment fragment = new ChangePasswordFragment();
        Bundle arguments = new Bundle();
        arguments.putString("key phone number to change password", phoneNumber);
        fragment.setArguments(arguments);
        getTypedActivity().replaceWithAnimationAtContainerViewId(fragment);
    }

    @Override
    public void showErrorMessage(@Nullable String phoneNumberWithoutCountryCode) {
        Fragment fragment = FragmentSignInByPhoneNumber.Companion.newInstance();
        if (phoneNumberWithoutCountryCode != null) {
            Bundle arguments = new Bundle();
            arguments.putString("key phone number without countrycode to sign in", phoneNumberWithoutCountryCode);
            fragment.setArguments(arguments);
        }
        getTypedActivity().addToBackStackAnimationContainerViewId(fragment, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DebugLog.INSTANCE.debug("requestCode: " + requestCode);
        DebugLog.INSTANCE.debug("resultCode: " + resultCode);
        if (requestCode == AppConstants.INSTANCE.getYear()) {
            if (this.facebookSignInPresenter == null) {
                this.facebookSignInPresenter = new FacebookLoginHelper(this);
            }
            com.midero.phucxuyen.login.LoginPresenter facebookPresenter = this.facebookSignInPresenter;
            if (facebookPresenter == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            facebookPresenter.onActivityResult(requestCode, resultCode, data);
        }
        // 2016 is the Google sign-in request code
        if (requestCode == 2016) {
            GoogleSignInPresenter googlePresenter = this.googleSignInPresenter;
            if (googlePresenter != null) {
                if (googlePresenter == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                googlePresenter.handleActivityResult(getTypedActivity(), requestCode, resultCode, data);
            } else {
                DebugLog.INSTANCE.debug("googleSignInPresenter == null");
            }
        }
    }

    @Override
    public void onConnectionFailed(@NotNull ConnectionResult connectionResult) {
        Intrinsics.checkParameterIsNotNull(connectionResult, "connectionResult");
        DebugLog.INSTANCE.debug("onConnectionFailed:" + connectionResult);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        facebookSignInPresenter = new FacebookLoginHelper(this);
    }

    @Override
    public void onDestroyView() {
        getPresenter().onDestroy();
        com.midero.phucxuyen.login.LoginPresenter facebookPresenter = this.facebookSignInPresenter;
        if (facebookPresenter != null) {
            if (facebookPresenter == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            facebookPresenter.onDestroy();
        }
        if (this.googleSignInPresenter != null) {
            Context context = getContext();
            if (context != null) {
                GoogleSignInPresenter googlePresenter = this.googleSignInPresenter;
                if (googlePresenter == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.checkExpressionValueIsNotNull(context, "it");
                googlePresenter.attachContext(context);
            }
        }
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onPause() {
        super.onPause();
        isRunning = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isRunning = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        GoogleSignInPresenter googlePresenter = this.googleSignInPresenter;
        if (googlePresenter != null) {
            googlePresenter.revokeAccess();
        }
    }

    @Override
    public void showPhoneNumberAvailable(@NotNull String phoneNumberWithoutCountryCode) {
        Intrinsics.checkParameterIsNotNull(phoneNumberWithoutCountryCode, "phoneNumberWithoutCountryCode");
        UserProfile currentUser = user;
        if (currentUser != null) {
            if (currentUser == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            currentUser.setPhoneNumber(phoneNumberWithoutCountryCode);
            sendUserInfoToFragmentSignUp();
        }
    }

    @Override
    public void showPhoneNumberExisted(@NotNull String phoneNumberWithoutCountryCode) {
        Intrinsics.checkParameterIsNotNull(phoneNumberWithoutCountryCode, "phoneNumberWithoutCountryCode");
        DialogUtils dialogUtils = DialogUtils.instance;
        Context context = getContext();
        if (context == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
        dialogUtils.showConfirmDialog(context, R.string.notification, R.string.phonenumber_registered, R.string.cancel, R.string.signin, true,
                forgetPassword, new DialogCallback(this, phoneNumberWithoutCountryCode));
    }

    @Override
    public void onClickConfirmForgetPwDialog(@NotNull String phoneNumber) {
        Intrinsics.checkParameterIsNotNull(phoneNumber, "phoneNumber");
        Context context = getContext();
        if (context != null) {
            DialogUtils dialogUtils = DialogUtils.instance;
            Intrinsics.checkExpressionValueIsNotNull(context, "it");
            dialogUtils.showProgressDialog(context, R.string.verifying_phone_number);
        }
        getPresenter().requestPasswordReset(phoneNumber);
    }

    public void _$_clearFindViewByIdCache() {
        HashMap cache = _$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    public final void setT(@NotNull String t) {
        Intrinsics.checkParameterIsNotNull(t, "<set-?>");
        this.t = t;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final LoginFragment newInstance() {
            return new LoginFragment();
        }
    }
}
