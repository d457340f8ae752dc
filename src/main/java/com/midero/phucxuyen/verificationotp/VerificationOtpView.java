package com.midero.phucxuyen.verificationotp;

import com.midero.phucxuyen.base.BaseView;

/**
 * Screen operations for the OTP flow. Errors are split into a generic message and an invalid-code
 * message.
 */
public interface VerificationOtpView extends BaseView<VerificationOtpPresenter> {
    void hideLoading();

    void setVerifyEnabled(boolean enabled);

    void showError();

    void showInvalidCodeError();

    void showKeyboard();

    void showPhoneNumber(@k.c.a.e_2 String phoneNumber);

    void showResendCode(@k.c.a.e_2 String text, boolean enabled);
}
