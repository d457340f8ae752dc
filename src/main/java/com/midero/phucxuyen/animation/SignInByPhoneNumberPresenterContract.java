/*
 * Operations the phone-number sign-in screen and its listeners call on the presenter;
 * SignInByPhoneNumberPresenter implements them.
 */
package com.midero.phucxuyen.animation;

import android.content.Context;
import android.os.Bundle;

import com.midero.phucxuyen.apihelper.ApiService;
import com.midero.phucxuyen.apihelper.model.LoginResponse;
import com.midero.phucxuyen.base.BasePresenter;
import com.midero.phucxuyen.utils.place.PlaceInteractorImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SignInByPhoneNumberPresenterContract extends BasePresenter {
   void showPhoneNumber();

   void goToPasswordStep();

   void closeScreen();

   /**
    * Argument order is service, interactor, user, then context, unlike the view method of the same
    * name, which takes the context first.
    */
   void loadUserInfo(@Nullable ApiService service, @NotNull PlaceInteractorImpl utils, @Nullable LoginResponse userData, @NotNull Context context);

   void signInWithPassword(@NotNull String password, @NotNull Context context);

   void restoreState(@NotNull Bundle bundle);

   void setLoading(boolean loading);

   void setInputEnabled(boolean enabled);

   /**
    * Takes the country code and the local number separately. The presenter joins them with no
    * separator for the query and with one space for storage.
    */
   void checkPhoneNumberExisted(@NotNull String countryCode, @NotNull String phoneNumberWithoutCountryCode);

   void setKeyboardHidden(boolean hidden);

   void showInputForm();

   void onDestroy();
}
