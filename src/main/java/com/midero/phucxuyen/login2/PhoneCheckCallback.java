/*
 * Handles the registered-number lookup. A success moves on to verification with the country code
 * and local number. The "already registered" error code shows a notice. Any other error code is
 * shown with its message.
 */
package com.midero.phucxuyen.login2;

import com.midero.phucxuyen.constant.ErrorCodes;
import com.midero.phucxuyen.utils.place.PlaceInteractorImpl;

import org.jetbrains.annotations.Nullable;

public final class PhoneCheckCallback implements PlaceInteractorImpl.ICheckPhoneNumberExistedListener {
    final String countryCode;
    final LoginPresenterImpl presenter;
    final String phoneNumber;

    PhoneCheckCallback(LoginPresenterImpl loginPresenterImpl, String countryCode, String phoneNumber) {
        this.presenter = loginPresenterImpl;
        this.countryCode = countryCode;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onComplete() {
        // Completion only calls showLoading on the view; success or error are reported separately.
        this.presenter.getView().showLoading();
    }

    @Override
    public void onError(@Nullable Integer code, @Nullable String message) {
        int registeredCode = ErrorCodes.INSTANCE.getPhoneNumberExistedCode();
        // The Integer is compared against an int, which unboxes it, so the null check must come
        // first to avoid a NullPointerException.
        boolean registered = code != null && code == registeredCode;
        if (registered) {
            this.presenter.getView().showPhoneNumberRegistered(this.phoneNumber);
            return;
        }
        // Any other non-null code is shown with its message. A null code that is not the
        // registered one shows nothing.
        if (code != null) {
            this.presenter.getView().showMessageWithText(code, message);
        }
    }

    @Override
    public void onSuccess(@Nullable String loginData) {
        // The payload is ignored, and any success opens verification with the two parts kept
        // apart.
        this.presenter.getView().openVerification(this.countryCode, this.phoneNumber);
    }
}
