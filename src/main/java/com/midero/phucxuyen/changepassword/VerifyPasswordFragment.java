/*
 * VerifyPasswordFragment lets ChangePasswordPresenter check a typed password and reacts to its
 * answer through the ChangePasswordView and BaseFragment callbacks. initData runs before initViews
 * and initEvents, so fromAccount is settled before the confirm button gets its listener. The
 * presenter, built in initPresenter during onCreate, is in place for all three. Progress shows as
 * a dialog and messages as snackbars on the verify layout.
 */
package com.midero.phucxuyen.changepassword;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.midero.phucxuyen.R;
import com.midero.phucxuyen.base.BaseFragment;
import com.midero.phucxuyen.changepassword2.ChangePasswordFragment;
import com.midero.phucxuyen.screen.mainactivity.MainActivity;
import com.midero.phucxuyen.utils.DialogUtils;
import com.midero.phucxuyen.utils.SnackbarUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Asks for the current password and checks it with ChangePasswordPresenter. Opened from the
 * account screen: to allow editing the profile ("key verify pw from account", the answer goes back
 * to the target fragment), or to change the password (the checked password is handed on to
 * ChangePasswordFragment).
 */
public final class VerifyPasswordFragment extends BaseFragment<ChangePasswordActions, MainActivity>
        implements ChangePasswordView {
    public static final Companion Companion = new Companion(null);
    /**
     * Chooses the branch in showSuccess; it is false unless the arguments hold the account key.
     */
    private boolean fromAccount;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_verify_password;
    }

    @Override
    @NotNull
    public ChangePasswordActions initPresenter() {
        return new ChangePasswordPresenter(this);
    }

    @Override
    public void initViews() {
        // View.post runs KeyboardShowRunnable later on the UI thread, after the view is attached,
        // rather than during view creation.
        getView().post(new KeyboardShowRunnable(this));
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        // Only the key's presence counts, not its value. Without arguments, as newInstance creates
        // the fragment, this is the password change path.
        fromAccount = bundle != null && bundle.containsKey("key verify pw from account");
    }

    @Override
    public void initEvents() {
        getCachedView(R.id.btnConfirmVerifyPassword).setOnClickListener(new VerifyPasswordClickListener(this));
    }

    @Override
    public void showProgress(int messageId) {
        Context context = getContext();
        if (context != null) {
            DialogUtils.instance.showProgressDialog(context, messageId);
        }
    }

    @Override
    public void hideProgress() {
        DialogUtils.instance.dismissProgressDialog();
    }

    @Override
    public void showSnackbarMessage(int messageId, int type) {
        Context context = getContext();
        if (context != null) {
            SnackbarUtils.INSTANCE.showNotifySnackbar(context, getCachedView(R.id.linenearVerifyPassword), messageId, 2000, type);
        }
    }

    @Override
    public void showError(int errorCode, @Nullable String serverMsg) {
        Context context = getContext();
        // A null server message shows nothing.
        if (context != null && serverMsg != null) {
            SnackbarUtils.INSTANCE.showNotifySnackbar(context, getCachedView(R.id.linenearVerifyPassword), serverMsg, 2000, SnackbarUtils.INSTANCE.getNOTIFY());
        }
    }

    @Override
    public void onBackPressed() {
        getTypedActivity().popBackStack();
    }

    /**
     * The password is right: the account screen is told through onActivityResult, or the change of
     * password goes on with the checked password.
     */
    @Override
    public void showSuccess() {
        if (fromAccount) {
            // The target is read before this fragment is popped, and then it gets its request code
            // with RESULT_OK and no data Intent.
            Fragment target = getTargetFragment();
            getTypedActivity().popBackStack();
            if (target != null) {
                target.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, null);
            }
        } else {
            ChangePasswordFragment fragment = ChangePasswordFragment.Companion.newInstance();
            Bundle bundle = new Bundle();
            // The old password is trimmed before it is handed on, so leading or trailing spaces
            // typed in the field are dropped.
            bundle.putString("key old password from verifypw to forgetpw", ((EditText) getCachedView(R.id.edtOldPasswordVerifyPassword)).getText().toString().trim());
            fragment.setArguments(bundle);
            getTypedActivity().addToBackStackAnimationContainerViewId(fragment, this);
        }
    }

    @Override
    public void onDestroy() {
        // Ends the presenter's work before super.onDestroy runs.
        getPresenter().onDestroy();
        super.onDestroy();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Adds no arguments. A caller that wants the account path must set them itself, and on
         * that path it must also set a target fragment to receive the result.
         */
        @NotNull
        public final VerifyPasswordFragment newInstance() {
            return new VerifyPasswordFragment();
        }
    }
}
