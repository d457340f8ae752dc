/*
 * Validates the two password fields when submit is tapped and, if they pass, hides the keyboard
 * and asks the presenter to change the password. Checks run in a fixed order: length, then spaces,
 * then equality. The first failure shows its toast and stops. No toast appears when the fragment
 * has no context.
 */
package com.midero.phucxuyen.createpassword;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.midero.phucxuyen.R;
import com.midero.phucxuyen.utils.KeyboardUtils;
import com.midero.phucxuyen.utils.ToastHelper;
import com.midero.phucxuyen.utils.Utils;

import kotlin.text.StringsKt;

final class SubmitClickListener implements View.OnClickListener {
    final CreatePasswordFragment fragment;

    SubmitClickListener(CreatePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        String password = ((EditText)fragment._$_findCachedViewById(R.id.edtPasswordCreateNewPassword)).getText().toString();
        String retypedPassword = ((EditText)fragment._$_findCachedViewById(R.id.edtRetypePasswordCreateNewPassword)).getText().toString();
        Context context;
        ToastHelper toastHelper;
        Context toastContext;
        // Both fields must pass the length check; e.g. a valid password with a too-short retype
        // fails here, before equality is tested.
        if (Utils.Companion.isValidPasswordLength((CharSequence)password) && Utils.Companion.isValidPasswordLength((CharSequence)retypedPassword)) {
            // A space anywhere in either field fails, so "abc def" typed twice gets the space
            // toast, not a mismatch.
            if (!StringsKt.contains((CharSequence)password, (CharSequence)" ", false) && !StringsKt.contains((CharSequence)retypedPassword, (CharSequence) " ", false)) {
                // Exact, case-sensitive match; only now is the request started.
                if (password.equals(retypedPassword)) {
                    KeyboardUtils.INSTANCE.hideKeyboard(CreatePasswordFragment.access$getTypedActivity$p(this.fragment));
                    // The presenter ignores this call if no phone number was restored from the
                    // arguments.
                    this.fragment.getPresenter().changePassword(password);
                } else {
                    context = this.fragment.getContext();
                    if (context != null) {
                        toastHelper = ToastHelper.INSTANCE;
                        toastContext = context;
                        toastHelper.showToast(toastContext, R.string.password_must_equal_repassword, false);
                    }
                }
            } else {
                context = this.fragment.getContext();
                if (context != null) {
                    toastHelper = ToastHelper.INSTANCE;
                    toastContext = context;
                    toastHelper.showToast(toastContext, R.string.password_not_contain_space, false);
                }
            }
        } else {
            context = this.fragment.getContext();
            if (context != null) {
                toastHelper = ToastHelper.INSTANCE;
                toastContext = context;
                toastHelper.showToast(toastContext, R.string.password_must_more_6_characters, false);
            }
        }

    }
}
