/*
 * Listener for the password sign-in request sent by signInWithPassword. On success it rebuilds the
 * application's component with the returned token and the current session key. It then passes the
 * presenter to the new component's screen listener and loads user info with the same interactor
 * and context. On error it shows loading and then the server message.
 */
package com.midero.phucxuyen.animation;

import android.content.Context;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.apihelper.model.LoginResponse;
import com.midero.phucxuyen.di.AppComponent;
import com.midero.phucxuyen.screen.listener.ScreenListener;
import com.midero.phucxuyen.utils.place.PlaceInteractorImpl;

import org.jetbrains.annotations.Nullable;

/**
 * invoke this class when finished login
 */
public final class SignInResultCallback implements PlaceInteractorImpl.ILoginListener {
   final Context $context;
   final PlaceInteractorImpl $utils;
   final SignInByPhoneNumberPresenter presenter;

   SignInResultCallback(SignInByPhoneNumberPresenter presenter, PlaceInteractorImpl utils, Context context) {
      this.presenter = presenter;
      this.$utils = utils;
      this.$context = context;
   }

   @Override
   public void onComplete() {
   }

   @Override
   public void onError(int code, @Nullable String message) {
      // Completion does nothing, so only this error path and success change the view.
      this.presenter.getView().showLoading();
      this.presenter.getView().showMessageWithText(code, message);
   }

   @Override
   public void onSuccess(@Nullable LoginResponse user) {
      String token = null;
      MideroApplication.Companion companion = MideroApplication.Companion;
      MideroApplication application = companion.getInstance();
      // Without an application instance the component rebuild is skipped, but user info is still
      // loaded below.
      if (application != null) {
         if (user != null) {
            token = user.getToken();
         }

         MideroApplication currentApplication = companion.getInstance();
         // A null user gives a null token. The session key is read from the instance fetched
         // again, and is null if there is none.
         AppComponent component = application.createAppComponent(token, currentApplication != null ? currentApplication.getSessionKey() : null);
         if (component != null) {
            ScreenListener screenListener = component.getScreenListener();
            if (screenListener != null) {
               // The presenter goes to the new component's listener, the same way its constructor
               // did with the old one.
               screenListener.onEvent(this.presenter);
            }
         }
      }

      SignInByPhoneNumberPresenter signInPresenter = this.presenter;
      // Runs even when the user is null; LoginCallback then skips saving the user.
      signInPresenter.loadUserInfo(signInPresenter.getApiService(), this.$utils, user, this.$context);
   }
}
