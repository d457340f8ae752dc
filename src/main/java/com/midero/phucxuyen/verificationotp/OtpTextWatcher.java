/*
 * Keeps the submit button in step with the PIN field after each edit.
 */
package com.midero.phucxuyen.verificationotp;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.midero.phucxuyen.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

public final class OtpTextWatcher implements TextWatcher {

    final VerificationOtpFragment fragment;

    OtpTextWatcher(VerificationOtpFragment verificationOtpFragment) {
        this.fragment = verificationOtpFragment;
    }

    @Override
    public void beforeTextChanged(@Nullable CharSequence charSequence, int start, int count, int after) {
    }


    @Override
    public void onTextChanged(@Nullable CharSequence charSequence, int start, int before, int count) {
        if (charSequence != null) {
            TextView textView = (TextView) fragment.getCachedView(R.id.btnSubmitVerificationOtp);
            Intrinsics.checkExpressionValueIsNotNull(textView, "btnSubmitVerificationOtp");
            // The button is enabled only at exactly six characters. Typing the sixth digit enables
            // it, deleting one disables it, and a seventh character, if the field allows one,
            // would disable it as well.
            textView.setEnabled(charSequence.length() == 6);
        }
    }

    @Override
    public void afterTextChanged(@Nullable Editable editable) {
    }
}
