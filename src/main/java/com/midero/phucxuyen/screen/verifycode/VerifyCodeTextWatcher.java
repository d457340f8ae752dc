package com.midero.phucxuyen.screen.verifycode;

import android.support.design.widget.TextInputEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.midero.phucxuyen.AppResources;
import com.midero.phucxuyen.apihelper.model.PhoneVerifyRequest;
import com.midero.phucxuyen.apihelper.model.UserProfile;

import g.l.b.Intrinsics;

import k.c.a.NotNull;

public final class VerifyCodeTextWatcher implements TextWatcher {

    final FragmentVerifyCode fragment;

    VerifyCodeTextWatcher(FragmentVerifyCode fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(@NotNull Editable editable) {
        Intrinsics.f(editable, "editable");
    }

    @Override
    public void beforeTextChanged(@NotNull CharSequence charSequence, int i, int i2, int i3) {
        Intrinsics.f(charSequence, "charSequence");
    }

    @Override
    public void onTextChanged(@NotNull CharSequence charSequence, int i, int i2, int i3) {
        Intrinsics.f(charSequence, "charSequence");
        EditText codeInput = (TextInputEditText) fragment.getCachedView(AppResources.ViewIds.edtVerifyCode);
        if (String.valueOf(codeInput != null ? codeInput.getText() : null).length() == 6) {
            EditText input = (TextInputEditText) fragment.getCachedView(AppResources.ViewIds.edtVerifyCode);
            String trimmedString = String.valueOf(input != null ? input.getText() : null);
            boolean isMatched = false;
            int length = trimmedString.length() - 1;
            int startIndex = 0;
            // trims whitespace and control characters from both ends
            while (startIndex <= length) {
                int chr;
                if (trimmedString.charAt(!isMatched ? startIndex : length) <= ' ') {
                    chr = 1;
                } else {
                    chr = 0;
                }
                if (!isMatched) {
                    if (chr == 0) {
                        isMatched = true;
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
            String verifyCode = trimmedString.subSequence(startIndex, length + 1).toString();
            FragmentVerifyCode.setVerifyCode(fragment, verifyCode);
            if (!FragmentVerifyCode.isForgotPassword(fragment)) {
                UserProfile userProfile = FragmentVerifyCode.getUserProfile(fragment);
                if (userProfile == null) {
                    Intrinsics.e();
                    throw null;
                }
                String phoneNumber = userProfile.getPhoneNumberValue();
                String code = FragmentVerifyCode.getVerifyCode(fragment);
                if (code == null) {
                    Intrinsics.e();
                    throw null;
                }
                fragment.getPresenter2().verifyActivation(new PhoneVerifyRequest(phoneNumber, code));
            } else {
                String phoneNumber = FragmentVerifyCode.getPhoneNumber(fragment);
                String code = FragmentVerifyCode.getVerifyCode(fragment);
                if (code == null) {
                    Intrinsics.e();
                    throw null;
                }
                fragment.getPresenter2().verifyForgotPassword(new PhoneVerifyRequest(phoneNumber, code));
            }
        }
    }
}
