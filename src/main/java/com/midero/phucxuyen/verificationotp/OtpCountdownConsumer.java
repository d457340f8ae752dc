/*
 * Consumer of Long ticks that ignores the tick value. On each tick it reads the stored phone
 * number and register flag through static accessors on VerificationOtpPresenter2, then passes them
 * to the view's showResendCode.
 */
package com.midero.phucxuyen.verificationotp;

import io.reactivex.functions.Consumer;

final class OtpCountdownConsumer<T> implements Consumer<Long> {

    final SignInCompleteListener outer;

    OtpCountdownConsumer(SignInCompleteListener outerClass) {
        this.outer = outerClass;
    }

    @Override
    public final void accept(Long tick) {
        this.outer.presenter.getView().showResendCode(VerificationOtpPresenter2.getPhoneNumber(this.outer.presenter), VerificationOtpPresenter2.isRegisterAccount(this.outer.presenter));
    }
}
