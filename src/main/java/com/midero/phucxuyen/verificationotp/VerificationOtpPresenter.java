/*
 * Operations the verification screen calls on its presenter: starting phone auth, and resending or
 * verifying a code against a host activity. It also covers restoring state from a bundle,
 * navigation, resend-button control, keyboard focus and teardown.
 */
package com.midero.phucxuyen.verificationotp;

import android.app.Activity;
import android.os.Bundle;

import com.midero.phucxuyen.base.BasePresenter;

import org.jetbrains.annotations.NotNull;

public interface VerificationOtpPresenter extends BasePresenter {

    void startPhoneAuth(@NotNull Activity activity);

    void resendOtp(@NotNull Activity activity);

    void verifyOtp(@NotNull String code, @NotNull Activity activity);

    void goBack();

    void restoreState(@NotNull Bundle bundle);

    void onResendStarted();

    void setResendEnabled(boolean enabled);

    void showKeyboard();

    void onDestroy();

}
