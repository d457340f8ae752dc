/*
 * Input-dialog callback for a phone number. A string that passes
 * Utils.Companion.isValidPhoneNumber goes to the presenter's updatePhone. Any other string shows
 * the reenter_phonenumber toast.
 */
package com.midero.phucxuyen.account;

import android.content.Context;

import com.midero.phucxuyen.R;
import com.midero.phucxuyen.dialog.InputDialog;
import com.midero.phucxuyen.utils.ToastHelper;
import com.midero.phucxuyen.utils.Utils;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneNumberListener implements InputDialog.IInputDialog {
    final  AccountFragment owner;

    PhoneNumberListener(AccountFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onInput(@NotNull String s) {
        // A null s fails this Kotlin parameter check before validation runs.
        Intrinsics.checkParameterIsNotNull(s, "s");
        if (!Utils.Companion.isValidPhoneNumber((CharSequence)s)) {
            Context it = owner.getContext();
            // When the fragment has no context, an invalid number is dropped without a toast.
            if (it != null) {
                ToastHelper toastHelper = ToastHelper.INSTANCE;
                toastHelper.showToast(it, R.string.reenter_phonenumber, false);
            }
        } else {
            owner.getPresenter2().updatePhone(s);
        }
    }
}
