/*
 * Click handler, set in initData on the verification screen's container layout, that hides the
 * soft keyboard. The fragment may already be detached, so getActivity() can return null; in that
 * case the click does nothing.
 */
package com.midero.phucxuyen.verificationotp;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.midero.phucxuyen.utils.KeyboardUtils;

import kotlin.jvm.internal.Intrinsics;

final class HelpClickListener implements View.OnClickListener {

    final VerificationOtpFragment fragment;

    HelpClickListener(VerificationOtpFragment verificationOtpFragment) {
        this.fragment = verificationOtpFragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity it1 = fragment.getActivity();
        if (it1 != null) {
            KeyboardUtils keyboardUtils = KeyboardUtils.INSTANCE;
            Intrinsics.checkExpressionValueIsNotNull(it1, "it1");
            keyboardUtils.hideKeyboard(it1);
        }
    }
}
