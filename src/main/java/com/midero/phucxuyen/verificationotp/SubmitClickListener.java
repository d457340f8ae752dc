/*
 * Click handler for the submit button that passes the PIN field's current text and the host
 * activity to the presenter's verifyOtp. Nothing happens if the fragment is detached.
 * OtpTextWatcher enables this button only at six characters, so the submitted text normally has
 * that length.
 */
package com.midero.phucxuyen.verificationotp;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.chaos.view.PinView;
import com.midero.phucxuyen.R;

import kotlin.jvm.internal.Intrinsics;

final class SubmitClickListener implements View.OnClickListener {

    final VerificationOtpFragment fragment;

    SubmitClickListener(VerificationOtpFragment verificationOtpFragment) {
        this.fragment = verificationOtpFragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity it1 = fragment.getActivity();
        if (it1 != null) {
            VerificationOtpPresenter present = fragment.getPresenter2();
            PinView pinView1 = (PinView) fragment.getCachedView(R.id.edtOtpVerificationOtp);
            Intrinsics.checkExpressionValueIsNotNull(pinView1, "edtOtpVerificationOtp");
            String otpCode = pinView1.getText().toString();
            Intrinsics.checkExpressionValueIsNotNull(it1, "it1");
            present.verifyOtp(otpCode, it1);
        }
    }
}
