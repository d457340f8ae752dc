/*
 * Two-choice dialog handler built around a signed-in user. The first option finishes the
 * fragment's host activity. The second starts the config and user load again through the
 * presenter, using the stored service, interactor, user and context.
 */
package com.midero.phucxuyen.animation;

import android.content.Context;

import com.midero.phucxuyen.apihelper.ApiService;
import com.midero.phucxuyen.apihelper.model.LoginResponse;
import com.midero.phucxuyen.dialog.ConfirmDialog;
import com.midero.phucxuyen.utils.place.PlaceInteractorImpl;

public final class UserConnectCallback implements ConfirmDialog.IConfirmDialog {
   final Context $context;
   final ApiService $service;
   final LoginResponse $userData;
   final PlaceInteractorImpl $utils;
   final SignInFragment owner;

   UserConnectCallback(SignInFragment owner, ApiService service, PlaceInteractorImpl utils, LoginResponse userData, Context context) {
      this.owner = owner;
      this.$service = service;
      this.$utils = utils;
      this.$userData = userData;
      this.$context = context;
   }

   @Override
   public void onFirstOption() {
      SignInFragment.getHostActivity(this.owner).finish();
   }

   @Override
   public void onSecondOption() {
      // The arguments follow the presenter's order, with the context last.
      this.owner.getPresenter2().loadUserInfo(this.$service, this.$utils, this.$userData, this.$context);
   }
}
