/*
 * Listener for the phone-number existence check, holding the country code and local number that
 * were queried. The error path carries the expected outcome. The existed code puts the view into
 * its waiting state and stores the number; any other non-null code shows the server message. On
 * success the number is stored and shown at the password step, but only for a null or FIREBASE
 * method.
 */
package com.midero.phucxuyen.animation;

import com.midero.phucxuyen.constant.ErrorCodes;
import com.midero.phucxuyen.utils.place.PlaceInteractorImpl;

import org.jetbrains.annotations.Nullable;

public final class PhoneNumberCheckCallback implements PlaceInteractorImpl.ICheckPhoneNumberExistedListener {
   final String $countryCode;
   final String $phoneNumber;
   final SignInByPhoneNumberPresenter presenter;

   PhoneNumberCheckCallback(SignInByPhoneNumberPresenter presenter, String countryCode, String phoneNumber) {
      this.presenter = presenter;
      this.$countryCode = countryCode;
      this.$phoneNumber = phoneNumber;
   }

   @Override
   public void onComplete() {
      this.presenter.getView().showLoading();
   }

   @Override
   public void onError(@Nullable Integer code, @Nullable String message) {
      // The existed code is treated as the go-ahead. Input is disabled, the loader runs until the
      // 700 ms timer hides it, and the button appears. A null code does nothing at all.
      if (code != null && code == ErrorCodes.INSTANCE.getPhoneNumberExistedCode()) {
         this.presenter.getView().setInputEnabled(false);
         this.presenter.getView().setLoading(true);
         this.presenter.getView().setButtonVisible(true);
         SignInByPhoneNumberPresenter.scheduleHideLoader(this.presenter);
         // The number is stored as the code, one space, then the local number, for example "+1"
         // and "5550100" become "+1 5550100"; signInWithPassword passes it through removeSpaces
         // before sending.
         SignInByPhoneNumberPresenter.getLoginRequest(this.presenter).setPhoneNumber(this.$countryCode + " " + this.$phoneNumber);
      } else if (code != null) {
         this.presenter.getView().showMessageWithText(code, message);
      }

   }

   @Override
   public void onSuccess(@Nullable String method) {
      // Any non-null method other than FIREBASE leaves both the stored number and the view
      // untouched.
      if (method == null || method.equals("FIREBASE")) {
         SignInByPhoneNumberPresenter.getLoginRequest(this.presenter).setPhoneNumber(this.$countryCode + " " + this.$phoneNumber);
         this.presenter.getView().setPhoneNumber(SignInByPhoneNumberPresenter.getLoginRequest(this.presenter).getPhoneNumber(), true);
      }

   }
}
