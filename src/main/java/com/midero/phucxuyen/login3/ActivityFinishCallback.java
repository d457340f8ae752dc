/*
 * Bundles the login inputs with a fragment so that a confirm dialog's two buttons can act on them.
 * The first option finishes the fragment's activity. The second option calls the presenter's
 * verifyLogin again with the same context, ApiService, PlaceInteractorImpl and LoginResponse. This
 * repeats the step that LoginTokenCallback hands back to the view through retryLogin.
 */
package com.midero.phucxuyen.login3;

import android.content.Context;

import com.midero.phucxuyen.apihelper.ApiService;
import com.midero.phucxuyen.apihelper.model.LoginResponse;
import com.midero.phucxuyen.dialog.ConfirmDialog;
import com.midero.phucxuyen.utils.place.PlaceInteractorImpl;

 public final   class ActivityFinishCallback implements ConfirmDialog.IConfirmDialog {
   final LoginFragment fragment;
   final Context context;
   final  ApiService apiService;
   final  PlaceInteractorImpl utils;
   final LoginResponse loginResponse;

    ActivityFinishCallback(LoginFragment loginFragment, Context context, ApiService apiService, PlaceInteractorImpl utils, LoginResponse loginResponse) {
        this.fragment = loginFragment;
        this.context = context;
        this.apiService = apiService;
        this.utils = utils;
        this.loginResponse = loginResponse;
    }

    @Override
    public void onFirstOption() {
        // Closes the whole hosting activity, not just the dialog or the fragment.
        fragment.getTypedActivity().finish();
    }

    @Override
    public void onSecondOption() {
        // Every argument is the one captured at construction, so the retry uses the same
        // interactor and response as the first attempt.
        fragment.getPresenter().verifyLogin(context, apiService, utils, loginResponse);
    }
}
