/*
 * Watches the code field on the verify screen and submits as soon as its text is six characters
 * long. The text is trimmed of leading and trailing characters at or below space and stored on the
 * fragment. It is then sent to the presenter with a phone number. getVerifyForget chooses the
 * path: activation uses the phone from the received user profile, and forgot-password uses the
 * fragment's phone number.
 */
package com.midero.phucxuyen.screen.verifycode;

import android.support.design.widget.TextInputEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.midero.phucxuyen.R;
import com.midero.phucxuyen.apihelper.model.PhoneVerifyRequest;
import com.midero.phucxuyen.apihelper.model.UserProfile;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class VerifyCodeTextWatcher implements TextWatcher {

    final FragmentVerifyCode fragment;

    VerifyCodeTextWatcher(FragmentVerifyCode fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(@NotNull Editable editable) {
        Intrinsics.checkParameterIsNotNull(editable, "editable");
    }

    @Override
    public void beforeTextChanged(@NotNull CharSequence charSequence, int i, int i2, int i3) {
        Intrinsics.checkParameterIsNotNull(charSequence, "charSequence");
    }

    @Override
    public void onTextChanged(@NotNull CharSequence charSequence, int i, int i2, int i3) {
        Intrinsics.checkParameterIsNotNull(charSequence, "charSequence");
        EditText codeInput = (TextInputEditText) fragment.getCachedView(R.id.edtVerifyCode);
        // Length is measured before trimming, so "12345 " also triggers and sends "12345". A
        // missing field gives the string "null", whose length is 4, so nothing happens.
        if (String.valueOf(codeInput != null ? codeInput.getText() : null).length() == 6) {
            EditText input = (TextInputEditText) fragment.getCachedView(R.id.edtVerifyCode);
            String trimmedString = String.valueOf(input != null ? input.getText() : null);
            // isMatched turns true at the first non-blank character from the start. After that,
            // the loop tests characters from the end.
            boolean isMatched = false;
            int length = trimmedString.length() - 1;
            int startIndex = 0;
            // trims whitespace and control characters from both ends
            while (startIndex <= length) {
                int chr;
                // Any character with code 0 to 32 counts as blank, for example space, tab and
                // newline.
                if (trimmedString.charAt(!isMatched ? startIndex : length) <= ' ') {
                    chr = 1;
                } else {
                    chr = 0;
                }
                if (!isMatched) {
                    if (chr == 0) {
                        isMatched = true;
                        // continue leaves startIndex alone, so the next pass tests from the end
                        // side with the same bounds.
                        continue;
                    } else {
                        startIndex++;
                    }
                } else if (chr != 0) {
                    length--;
                } else {
                    break;
                }
            }
            // Example: " 1234 " gives startIndex 1 and length 4, so subSequence(1, 5) is "1234".
            // All-blank text pushes startIndex past length and yields an empty string.
            String verifyCode = trimmedString.subSequence(startIndex, length + 1).toString();
            fragment.setVerifyCode(verifyCode);
            // false selects the activation path and true the forgot-password path.
            if (!fragment.getVerifyForget()) {
                UserProfile userProfile = fragment.getUserReceived();
                // Activation needs the received user profile. Without it, this throws a
                // null-pointer exception and no request is made.
                if (userProfile == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                String phoneNumber = userProfile.getPhoneNumber();
                String code = fragment.getVerifyCode();
                // The code is read back from the fragment, and a null value throws before the
                // request is built.
                if (code == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                fragment.getPresenter2().verifyActivation(new PhoneVerifyRequest(phoneNumber, code));
            } else {
                // The phone number is not checked here; it goes into the request as it is, null
                // included.
                String phoneNumber = fragment.getPhoneNumber();
                String code = fragment.getVerifyCode();
                if (code == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                fragment.getPresenter2().verifyForgotPassword(new PhoneVerifyRequest(phoneNumber, code));
            }
        }
    }
}
