/*
 * Screen actions that the OTP presenter and its listeners call: navigation, errors, the keyboard,
 * the verify button's enabled state, and the phone-number and resend-code text.
 */
package com.midero.phucxuyen.verificationotp;

import com.midero.phucxuyen.base.BaseView;

public interface VerificationOtpView extends BaseView<VerificationOtpPresenter> {
    void navigateBack();

    void setVerifyEnabled(boolean enabled);

    void showError();

    void showInvalidCodeError();

    void showKeyboard();

    void showPhoneNumber(@org.jetbrains.annotations.Nullable String phoneNumber);

    void showResendCode(@org.jetbrains.annotations.Nullable String text, boolean enabled);
}
