/*
 * Callbacks the phone-number presenter and its listeners use to update the sign-in screen.
 * Loading, input and button visibility are separate toggles that the presenter sets together.
 */
package com.midero.phucxuyen.animation;

import android.content.Context;

import com.midero.phucxuyen.apihelper.ApiService;
import com.midero.phucxuyen.apihelper.model.LoginResponse;
import com.midero.phucxuyen.base.BaseView;
import com.midero.phucxuyen.utils.place.PlaceInteractorImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SignInByPhoneNumberView extends BaseView<SignInByPhoneNumberPresenterContract> {
   void loadUserInfo(@NotNull Context context, @Nullable ApiService service, @NotNull PlaceInteractorImpl utils, @Nullable LoginResponse userData);

   /**
    * passwordStep is true when it comes from the existence-check success and false when it comes
    * from goToPasswordStep.
    */
   void setPhoneNumber(@Nullable String phoneNumber, boolean passwordStep);

   void onUserLoaded(@NotNull LoginResponse user);

   void setLoading(boolean loading);

   void setInputEnabled(boolean enabled);

   void setKeyboardHidden(boolean hidden);

   void hideLoader();

   void setButtonVisible(boolean visible);

   void showPhoneNumber(@NotNull String phoneNumber);
}
