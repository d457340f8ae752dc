/*
 * Fragment that displays the second sign-up screen and acts as its SignUpV2View.
 * Factory.newInstance packs the phone number into the arguments. initViews and initData wire the
 * input fields and five click listeners that forward to the presenter, which getBasePresenter
 * builds as a SignUpV2Presenter bound to this fragment. The presenter and its Rx consumers call
 * back into the view methods here to show toasts and dialogs, open the terms page, hide the
 * keyboard or switch screens. Views are looked up by id through a cache that is emptied when the
 * view hierarchy is destroyed.
 */
package com.midero.phucxuyen.signup2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.R;
import com.midero.phucxuyen.apihelper.ApiService;
import com.midero.phucxuyen.apihelper.model.LoginResponse;
import com.midero.phucxuyen.apihelper.model.TermResponse;
import com.midero.phucxuyen.base.BaseMvpFragment;
import com.midero.phucxuyen.screen.mainactivity.MainActivity;
import com.midero.phucxuyen.animation.SignInFragment;
import com.midero.phucxuyen.screen.startactivity.StartActivity;
import com.midero.phucxuyen.screen.status.WebviewFragment;
import com.midero.phucxuyen.utils.DialogUtils;
import com.midero.phucxuyen.utils.KeyboardUtils;
import com.midero.phucxuyen.utils.ToastHelper;
import com.midero.phucxuyen.utils.place.PlaceInteractorImpl;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SignUpV2Fragment extends BaseMvpFragment<SignUpPresenter, StartActivity>
        implements SignUpV2View {

    /**
     * The marker passed here is null; it only selects the public constructor, which delegates to
     * the private one.
     */
    public static final Factory companion = new Factory((DefaultConstructorMarker) null);

    public static final class Factory {
        private Factory() {}

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final SignUpV2Fragment newInstance(@NotNull String phoneNumber) {
            Intrinsics.checkParameterIsNotNull(phoneNumber, "phoneNumber");

            final SignUpV2Fragment fragment = new SignUpV2Fragment();

            final Bundle bundle = new Bundle();
            // The phone number is stored under this exact key string, so any code that reads the
            // arguments must use the same key.
            bundle.putString("key phonenumber to signup v2", phoneNumber);
            fragment.setArguments(bundle);

            return fragment;
        }
    }

    /**
     * Maps a view id to the View found for it; getCachedView creates it lazily and clearViewCache
     * empties it.
     */
    private HashMap viewCache3;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_sign_up_v2;
    }

    @Override
    public void setupViews() {
    }

    @Override
    public void showMessage(int messageId) {
        // Opens a progress dialog that carries the message, not a toast; showLoading later
        // dismisses it.
        DialogUtils.instance.showProgressDialog(getActivity2(), messageId);
    }

    @Override
    public void showMessageWithCode(int code, int messageId) {
        // The code argument is ignored, and nothing is shown once the fragment has no context.
        Context it = getContext();
        if (it != null) {
            ToastHelper.INSTANCE.showToast(it, messageId, false);
        }
    }

    @Override
    public void showMessageWithText(int code, @Nullable String message) {
        Context it;
        // A null message or a detached fragment shows nothing, and the code is ignored.
        if (message != null && (it = getContext()) != null) {
            ToastHelper.INSTANCE.showToast(it, message, false);
        }
    }

    @Override
    public void showReGetConfigDialog(@NotNull Context context,
                                      @Nullable ApiService apiService,
                                      @NotNull PlaceInteractorImpl utils,
                                      @Nullable LoginResponse loginResponse,
                                      @Nullable String password) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(utils, "utils");

        // The listener stores all five arguments so the retry option can call retryLogin with
        // exactly these values; both boolean flags are false.
        DialogUtils.instance.showConfirmDialog(context, R.string.error, R.string.error_100, R.string.exit, R.string.retry, false, false, new ReGetConfigDialogListener(this, context, apiService, utils, loginResponse, password));
    }

    @Override
    public void handleIntentExtras(@Nullable Bundle bundle) {
        SignUpPresenter presenter;
        // A null bundle is skipped, and the presenter is not asked to restore anything.
        if (bundle != null) {
            presenter = this.getPresenter();
            presenter.restoreFromBundle(bundle);
        }
    }

    @Override
    public void transToTermWebviewTerm(@Nullable TermResponse data) {
        WebviewFragment fragment = WebviewFragment.Companion.newInstance(data != null ? data.getLinkPolicy() : null, false);

        getTypedActivity().addToBackStackAnimationContainerViewId(fragment, this);
    }

    @Override
    public void transToMainActivity(@Nullable LoginResponse response, @Nullable String phoneNumber) {
        MideroApplication application = MideroApplication.Companion.getInstance();
        // A missing application instance throws NullPointerException before any navigation starts.
        if (application == null) {
            Intrinsics.throwNpe();
        }

        // The token is set before MainActivity starts, and a null response sets it to null.
        application.setToken(response != null ? response.getToken() : (String) null);
        startActivity(new Intent(getActivity(), MainActivity.class));
        // Finishing the host activity takes the start screen off the task once MainActivity has
        // been launched.
        getTypedActivity().finish();
    }

    public void showSnackbarMessage(int messageId, int type) {

    }

    @Override
    public void showProgress() {
        // Only hides the soft keyboard against the host activity; no progress UI is shown.
        KeyboardUtils utils = KeyboardUtils.INSTANCE;
        utils.hideKeyboard(this.getTypedActivity());
    }

    @Override
    public void showLoading() {
        // Dismisses the progress dialog that showMessage opens.
        DialogUtils.instance.dismissProgressDialog();
    }

    @Override
    @NotNull
    public SignUpPresenter getBasePresenter() {
        return (SignUpPresenter) (new SignUpV2Presenter(this));
    }

    @Override
    public void initViews() {
        ((EditText) this.getCachedView(R.id.edtUserNameSignUpV2)).requestFocus();
        // Focus goes to the user name field, while the watcher below observes only the password
        // field.
        EditText passwordInput = (EditText) this.getCachedView(R.id.edtPasswordSignUpV2);

        passwordInput.addTextChangedListener(new SignUpTextWatcher(this));

        // Input state is restored before the terms URL request starts.
        this.getPresenter().restoreInputState();

        this.getPresenter().requestTermsUrl();
    }

    /**
     * Wires the five click listeners; the terms text and the policy text both end in the
     * presenter's openTerms.
     */
    @Override
    public void initData() {
        ((TextView) this.getCachedView(R.id.btnBackSignUpV2)).setOnClickListener(new BackClickListener(this));
        ((LinearLayout) this.getCachedView(R.id.mainLayoutSignUpV2)).setOnClickListener(new MainLayoutClickListener(this));
        ((TextView) this.getCachedView(R.id.btnSubmitSignUpV2)).setOnClickListener(new SubmitClickListener(this));
        ((TextView) this.getCachedView(R.id.tvTermSignUpV2)).setOnClickListener(new TermClickListener(this));
        ((TextView) this.getCachedView(R.id.tvPolicySignUpV2)).setOnClickListener(new PolicyClickListener(this));
    }

    @Override
    public void onDestroyView() {
        // The cache is emptied after the views are destroyed, so a recreated hierarchy is never
        // served views from the old one.
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.getPresenter().onDestroy();
    }

    @Override
    public void showEmpty() {
        Context it = this.getContext();
        if (it != null) {
            Intrinsics.checkExpressionValueIsNotNull(it, "it");
            // Shows the signup_successed toast; nothing appears once the fragment has no context.
            ToastHelper.INSTANCE.showToast(it, R.string.signup_successed, false);
        }

    }

    @Override
    public void showPhoneNumber(@NotNull String phoneNumber) {
        TextView phoneNumberView = (TextView) this.getCachedView(R.id.tvPhoneNumberSignUpV2);
        Intrinsics.checkExpressionValueIsNotNull(phoneNumberView, "tvPhoneNumberSignUpV2");
        // Example: for phone number 12345 the text is the phonenumber string, a space, 12345, a
        // space, and then the phonenumber_not_signup string.
        String text = this.getString(R.string.phonenumber) + " " + phoneNumber + " " + this.getString(R.string.phonenumber_not_signup);
        phoneNumberView.setText((CharSequence) text);
    }

    @Override
    public void hideProgress() {
        this.getTypedActivity().replaceFragment(SignInFragment.Companion.newInstance(null));
    }

    @Override
    public void showTerms() {
        Context it = this.getContext();
        if (it != null) {
            SignUpPresenter presenter = this.getPresenter();
            Intrinsics.checkExpressionValueIsNotNull(it, "it");
            // Starts the presenter's location request; with no context, nothing happens.
            presenter.requestLocation(it);
        }

    }

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache3;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public View getCachedView(int id) {
        // Worked flow: the first call for an id misses, finds the view under the root and caches
        // it, and later calls return the cached View.
        if (this.viewCache3 == null) {
            this.viewCache3 = new HashMap();
        }
        View v = (View) this.viewCache3.get(id);
        if (v != null) return v;

        View root = this.getView();
        // Before the view exists or after it is gone, null is returned and nothing is cached.
        if (root == null) return null;
        v = root.findViewById(id);

        // A null findViewById result is stored too, but get then returns null, so the next call
        // searches again.
        this.viewCache3.put(id, v);
        return v;
    }

    /**
     * Static accessor that lets ReGetConfigDialogListener reach the host StartActivity.
     */
    public static final StartActivity getHostActivity(SignUpV2Fragment fragment) {
        return fragment.getTypedActivity();
    }
}
