/*
 * Turns the phone-existence check into view updates. Success means the number is available. An
 * error carrying the phone-number-existed code means the number is taken, and any other non-null
 * code is shown as a message. The number reported back is the one without its country code.
 */
package com.midero.phucxuyen.login3;

import com.midero.phucxuyen.constant.ErrorCodes;
import com.midero.phucxuyen.utils.place.PlaceInteractorImpl;

import org.jetbrains.annotations.Nullable;

public final class PhoneCheckCallback implements PlaceInteractorImpl.ICheckPhoneNumberExistedListener {
    final  LoginPresenterImpl presenter;
    final  String phoneNumber;

    PhoneCheckCallback(LoginPresenterImpl  presenter, String phoneNumber) {
        this.presenter = presenter;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onComplete() {
        presenter.getView().showLoading();
    }

    @Override
    public void onSuccess(@Nullable String msg) {
        // The message from the server is ignored, and only the stored number is passed on.
        presenter.getView().showPhoneNumberAvailable(phoneNumber);
    }

    @Override
    public void onError(@Nullable Integer errorCode, @Nullable String message) {
        int phoneNumberExisted = ErrorCodes.INSTANCE.getPhoneNumberExistedCode();
        // A null error code matches neither branch, so nothing is shown.
        if (errorCode != null && errorCode.intValue() == phoneNumberExisted) {
            presenter.getView().showPhoneNumberExisted(phoneNumber);
        } else if (errorCode != null) {
            int msgCode = errorCode;
            presenter.getView().showMessageWithText(msgCode, message);
        }
    }
}
