/*
 * Click handler for the resend button. When the fragment is attached, it asks the presenter to
 * resend the code through the host activity, then tells the presenter to disable resending. A
 * detached fragment makes the click a no-op.
 */
package com.midero.phucxuyen.verificationotp;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

final class ResendClickListener implements View.OnClickListener {
    final VerificationOtpFragment fragment;

    ResendClickListener(VerificationOtpFragment verificationOtpFragment) {
        this.fragment = verificationOtpFragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity it1 = fragment.getActivity();
        if (it1 != null) {
            VerificationOtpPresenter present = fragment.getPresenter2();
            Intrinsics.checkExpressionValueIsNotNull(it1, "it1");
            present.resendOtp(it1);
            fragment.getPresenter2().setResendEnabled(false);
        }
    }
}
