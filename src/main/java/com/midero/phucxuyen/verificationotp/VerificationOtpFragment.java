/*
 * Screen where the user types the phone verification code. It builds a VerificationOtpPresenter2
 * for itself and wires the PIN field and buttons to small listener classes that call the
 * presenter. It also implements the calls the presenter makes back: dialogs, toasts, keyboard,
 * toggling the resend button, and replacing itself with the password or sign-up screen. Views are
 * looked up through a per-instance cache, which is emptied when the view hierarchy is destroyed.
 */
package com.midero.phucxuyen.verificationotp;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chaos.view.PinView;
import com.midero.phucxuyen.R;
import com.midero.phucxuyen.base.BaseMvpFragment;
import com.midero.phucxuyen.screen.startactivity.StartActivity;
import com.midero.phucxuyen.createpassword.CreatePasswordFragment;
import com.midero.phucxuyen.signup2.SignUpV2Fragment;
import com.midero.phucxuyen.utils.DialogUtils;
import com.midero.phucxuyen.utils.KeyboardUtils;
import com.midero.phucxuyen.utils.ToastHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

public final class VerificationOtpFragment extends BaseMvpFragment<VerificationOtpPresenter, StartActivity> implements VerificationOtpView {

    public static final Companion Companion = new Companion(null);
    /**
     * Maps layout ids to views already found. Created on first use and cleared in clearViewCache,
     * so views from a destroyed hierarchy are not handed out again.
     */
    private HashMap viewCache5;

    /**
     * Returns the cached view for an id, otherwise finds it under the fragment's root view and
     * caches it. If getView() is null, it returns null and caches nothing. An id that is not found
     * is stored as null, which the next call treats as a miss and looks up again.
     */
    @Override
    public View getCachedView(int i) {
        if (this.viewCache5 == null) {
            this.viewCache5 = new HashMap();
        }
        View view = (View) this.viewCache5.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache5.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_verification_otp;
    }

    @Override
    public void setupViews() {
        getPresenter2().goBack();
    }

    /**
     * Called from PhoneAuthCallbacks when verification fails. OtpDialogListener handles its exit
     * and retry buttons. With no context, no dialog is shown.
     */
    @Override
    public void showError() {
        Context it = getContext();
        if (it != null) {
            DialogUtils dialogUtils = DialogUtils.instance;
            Intrinsics.checkExpressionValueIsNotNull(it, "it");
            dialogUtils.showConfirmDialog(it, R.string.notification, R.string.auth_google_otp_failure, R.string.exit, R.string.retry, false, false, new OtpDialogListener(this));
        }
    }

    @Override
    public void showInvalidCodeError() {
        Context it = getContext();
        if (it != null) {
            ToastHelper toastHelper = ToastHelper.INSTANCE;
            Intrinsics.checkExpressionValueIsNotNull(it, "it");
            toastHelper.showToast(it, R.string.please_check_code, false);
        }
    }

    /**
     * The int is passed straight to the progress dialog as its message; callers in this screen
     * pass a resource id or -1.
     */
    @Override
    public void showMessage(int i) {
        Context it = getContext();
        if (it != null) {
            DialogUtils dialogUtils = DialogUtils.instance;
            Intrinsics.checkExpressionValueIsNotNull(it, "it");
            dialogUtils.showProgressDialog(it, i);
        }
    }

    /**
     * Does nothing on this screen, and neither does showMessageWithText below.
     */
    @Override
    public void showMessageWithCode(int messageId, int type) {
    }

    /**
     * Opens the progress dialog without a message.
     */
    @Override
    public void showProgress() {
        showMessage(-1);
    }

    @Override
    public void showMessageWithText(int errorCode, @Nullable String serverMsg) {
    }

    /**
     * Restores presenter state from the bundle first, when there is one, and only then starts
     * phone authentication, so auth begins with the restored values. With no activity attached,
     * the auth step is skipped.
     */
    @Override
    public void handleIntentExtras(@Nullable Bundle bundle) {
        if (bundle != null) {
            VerificationOtpPresenter present = getPresenter2();
            present.restoreState(bundle);
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            VerificationOtpPresenter present2 = getPresenter2();
            Intrinsics.checkExpressionValueIsNotNull(activity, "it");
            present2.startPhoneAuth(activity);
        }
    }

    /**
     * Replaces this screen rather than showing anything on it. A non-null number opens
     * CreatePasswordFragment for an existing account, or SignUpV2Fragment when registering; a null
     * number does nothing. OtpCountdownConsumer calls this on each tick.
     */
    @Override
    public void showResendCode(@Nullable String phoneNumber, boolean isRegisterAccount) {
        if (phoneNumber != null) {
            if (!isRegisterAccount) {
                getTypedActivity().replaceWithAnimationAtContainerViewId(CreatePasswordFragment.Companion.newInstance(phoneNumber));
            } else {
                getTypedActivity().replaceWithAnimationAtContainerViewId(SignUpV2Fragment.companion.newInstance(phoneNumber));
            }
        }
    }

    /**
     * Closes the progress dialog that showMessage and showProgress open.
     */
    @Override
    public void showLoading() {
        DialogUtils.instance.dismissProgressDialog();
    }

    /**
     * Each cast assumes the id exists in the inflated layout. getCachedView returns null
     * otherwise, and the listener call would then throw a NullPointerException.
     */
    @Override
    public void initData() {
        ((PinView) getCachedView(R.id.edtOtpVerificationOtp)).addTextChangedListener(new OtpTextWatcher(this));
        ((TextView) getCachedView(R.id.btnSubmitVerificationOtp)).setOnClickListener(new SubmitClickListener(this));
        ((TextView) getCachedView(R.id.btnResendVerificationOtp)).setOnClickListener(new ResendClickListener(this));
        ((LinearLayout) getCachedView(R.id.linearVerificationOtp)).setOnClickListener(new HelpClickListener(this));
        ((TextView) getCachedView(R.id.btnBackVerificationOtp)).setOnClickListener(new BackClickListener(this));
    }

    /**
     * Builds a new VerificationOtpPresenter2 bound to this fragment as its view.
     */
    @Override
    @NotNull
    public VerificationOtpPresenter getBasePresenter() {
        return new VerificationOtpPresenter2(this);
    }

    /**
     * Tells the presenter a resend is starting, requests a code through the host activity when one
     * is attached, then focuses the PIN field with the keyboard.
     */
    @Override
    public void initViews() {
        getPresenter2().onResendStarted();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            VerificationOtpPresenter present = getPresenter2();
            Intrinsics.checkExpressionValueIsNotNull(activity, "it");
            present.resendOtp(activity);
        }
        getPresenter2().showKeyboard();
    }

    @Override
    public void navigateBack() {
        getTypedActivity().popBackStack();
    }

    /**
     * Toggles the resend button. The null check covers getCachedView returning null when the
     * fragment has no view.
     */
    @Override
    public void setVerifyEnabled(boolean enable) {
        TextView textView = (TextView) getCachedView(R.id.btnResendVerificationOtp);
        if (textView != null) {
            textView.setEnabled(enable);
        }
    }

    /**
     * Focuses the PIN field and opens the soft keyboard on it; the keyboard step is skipped when
     * there is no context.
     */
    @Override
    public void showKeyboard() {
        ((PinView) getCachedView(R.id.edtOtpVerificationOtp)).requestFocus();
        Context it = getContext();
        if (it != null) {
            KeyboardUtils keyboardUtils = KeyboardUtils.INSTANCE;
            Intrinsics.checkExpressionValueIsNotNull(it, "it");
            PinView pinView = (PinView) getCachedView(R.id.edtOtpVerificationOtp);
            Intrinsics.checkExpressionValueIsNotNull(pinView, "edtOtpVerificationOtp");
            keyboardUtils.showKeyboard(it, pinView);
        }
    }

    /**
     * A null number leaves the field empty, since TextView treats null text as empty.
     */
    @Override
    public void showPhoneNumber(@Nullable String phoneNumber) {
        TextView textView = (TextView) getCachedView(R.id.tvPhoneNumberVerificationOtp);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tvPhoneNumberVerificationOtp");
        textView.setText(phoneNumber);
    }

    /**
     * The presenter is released before the base class tears the fragment down.
     */
    @Override
    public void onDestroy() {
        getPresenter2().onDestroy();
        super.onDestroy();
    }

    /**
     * Clears the cache after the base teardown so the next view hierarchy is looked up fresh.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache5;
        if (hashMap != null) {
            hashMap.clear();
        }
    }


    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Stores the phone number and register flag as fragment arguments. Any reader has to use
         * these exact keys.
         */
        @NotNull
        public final VerificationOtpFragment newInstance(@NotNull String phoneNumber, boolean isRegisterAccount) {
            Intrinsics.checkParameterIsNotNull(phoneNumber, "phoneNumber");

            VerificationOtpFragment fragment = new VerificationOtpFragment();
            Bundle bundle = new Bundle();
            bundle.putString("key phonenumber signinv2 to verificationotpv2", phoneNumber);
            bundle.putBoolean("key register acc to verificationotpv2", isRegisterAccount);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
