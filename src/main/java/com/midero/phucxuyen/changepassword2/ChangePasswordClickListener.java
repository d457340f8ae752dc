/*
 * Handles the submit click on the change-password form: it reads the two password fields, checks
 * them in a fixed order, and then either shows a short snackbar for the first failed check or
 * hides the keyboard and hands the new password to the fragment's presenter. The fragment's
 * hasPhoneNumber flag picks the presenter call: changePassword with the fragment's phone number,
 * or resetPassword with the application's phone number and the fragment's old password.
 */
package com.midero.phucxuyen.changepassword2;

import android.content.Context;
import android.support.design.widget.TextInputEditText;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.midero.phucxuyen.R;
import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.utils.KeyboardUtils;
import com.midero.phucxuyen.utils.SnackbarUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

final class ChangePasswordClickListener implements View.OnClickListener {
    final ChangePasswordFragment fragment;

    public final void onClick(View view) {
        // A missing cached view throws a NullPointerException here rather than ignoring the click.
        EditText newPasswordView = (TextInputEditText) fragment.getCachedView( R.id.edtNewPasswordForgetPw);
        if (newPasswordView == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        String newPassword = newPasswordView.getText().toString();
        EditText reEnterPasswordView = (TextInputEditText) fragment.getCachedView( R.id.edtReEnterNewPasswordChangePw);
        if (reEnterPasswordView == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        String reEnterPassword = reEnterPasswordView.getText().toString();
        Context context;
        SnackbarUtils snackbarUtils;
        LinearLayout layout;
        int messageId;
        // Checks run empty, then spaces, then match, so only the first failure is reported; e.g.
        // "ab c" typed twice fails the space check although both entries are equal, and "   " is
        // not empty, so it also lands on the space check.
        if (TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(reEnterPassword)) {
            context = fragment.getContext();
            // With no context, as when the fragment is not attached, the click is dropped without
            // any message.
            if (context == null) {
                return;
            }
            snackbarUtils = SnackbarUtils.INSTANCE;
            Intrinsics.checkExpressionValueIsNotNull(context, "it1");
            layout = (LinearLayout) fragment.getCachedView( R.id.linenearChangePassword);
            messageId = R.string.check_length_password;
        } else if (StringsKt.contains((CharSequence) newPassword, (CharSequence) " ", false) || StringsKt.contains((CharSequence) reEnterPassword, (CharSequence) " ", false)) {
            context = fragment.getContext();
            if (context == null) {
                return;
            }
            snackbarUtils = SnackbarUtils.INSTANCE;
            Intrinsics.checkExpressionValueIsNotNull(context, "it1");
            layout = (LinearLayout) fragment.getCachedView( R.id.linenearChangePassword);
            messageId = R.string.password_not_contain_space;
        } else if (!Intrinsics.areEqual((Object) newPassword, (Object) reEnterPassword)) {
            context = fragment.getContext();
            if (context == null) {
                return;
            }
            snackbarUtils = SnackbarUtils.INSTANCE;
            Intrinsics.checkExpressionValueIsNotNull(context, "it1");
            layout = (LinearLayout) fragment.getCachedView( R.id.linenearChangePassword);
            messageId = R.string.password_must_equal_repassword;
        } else {
            // All checks passed: the keyboard is hidden before the request is sent.
            KeyboardUtils.INSTANCE.hideKeyboard(fragment.getActivity2());
            if (fragment.getHasPhoneNumber()) {
                fragment.getPresenter2().changePassword(fragment.getPhoneNumber(), newPassword);
                return;
            }
            ChangePasswordPresenter presenter = fragment.getPresenter2();
            MideroApplication application = MideroApplication.Companion.getInstance();
            if (application != null) {
                presenter.resetPassword(application.getPhoneNumber(), fragment.getOldPassword(), newPassword);
                return;
            } else {
                // Without an application instance, the reset path throws instead of sending.
                Intrinsics.throwNpe();
                throw null;
            }
        }
        // Shared by the three failure branches, each of which set the context, layout and message
        // id; the duration passed is 1500.
        snackbarUtils.showNotifySnackbar(context, layout, messageId, 1500, SnackbarUtils.INSTANCE.getNOTIFY());
    }

    ChangePasswordClickListener(ChangePasswordFragment changePasswordFragment) {
        this.fragment = changePasswordFragment;
    }
}
