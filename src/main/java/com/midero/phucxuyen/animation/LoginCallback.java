/*
 * Listener for the config load that the presenter's loadUserInfo starts. On success it saves the
 * signed-in user's fields to preferences and then hands the user to the view. On error it asks the
 * view to load user info again with the same context, service, interactor and user. On completion
 * it only switches the view to its loading state.
 */
package com.midero.phucxuyen.animation;

import android.content.Context;

import com.midero.phucxuyen.apihelper.ApiService;
import com.midero.phucxuyen.apihelper.model.AppConfig;
import com.midero.phucxuyen.apihelper.model.LoginResponse;
import com.midero.phucxuyen.utils.place.PlaceInteractorImpl;

import org.jetbrains.annotations.Nullable;

/**
 * Handles the result of loading the app config after sign-in.
 */
public final class LoginCallback implements PlaceInteractorImpl.IGetConfigListener {
   final Context $context;
   final ApiService $service;
   final LoginResponse $user;
   final PlaceInteractorImpl $utils;
   final SignInByPhoneNumberPresenter presenter;

   LoginCallback(SignInByPhoneNumberPresenter presenter, LoginResponse user, Context context, ApiService service, PlaceInteractorImpl utils) {
      this.presenter = presenter;
      this.$user = user;
      this.$context = context;
      this.$service = service;
      this.$utils = utils;
   }

   @Override
   public void onComplete() {
      this.presenter.getView().showLoading();
   }

   @Override
   public void onError(int code, @Nullable String message) {
      // The view's loadUserInfo takes its arguments with the context first, unlike the presenter
      // method of the same name.
      this.presenter.getView().loadUserInfo(this.$context, this.$service, this.$utils, this.$user);
   }

   @Override
   public void onSuccess(@Nullable AppConfig config) {
      LoginResponse user = this.$user;
      // A null user skips both the save and the view callback, so a successful config load then
      // leads nowhere.
      if (user != null) {
         SignInByPhoneNumberPresenter.persistUserData(this.presenter, user);
         this.presenter.getView().onUserLoaded(user);
      }

   }
}
