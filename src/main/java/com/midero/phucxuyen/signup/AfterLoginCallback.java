/*
 * Answers a two-option confirm dialog. The first option finishes the host activity. The second
 * reruns the presenter's loginAfterVerify with the context, services, place interactor, user and
 * password captured at construction.
 */
package com.midero.phucxuyen.signup;

import android.content.Context;

import com.midero.phucxuyen.apihelper.ApiService;
import com.midero.phucxuyen.apihelper.model.LoginResponse;
import com.midero.phucxuyen.dialog.ConfirmDialog;
import com.midero.phucxuyen.utils.place.PlaceInteractorImpl;

public final class AfterLoginCallback implements ConfirmDialog.IConfirmDialog {
    final FragmentSignUp presenter;
    final Context context;
    final ApiService apiService;
    final PlaceInteractorImpl prefs;
    final LoginResponse user;
    final String password;

    AfterLoginCallback(FragmentSignUp presenter, Context context, ApiService apiService, PlaceInteractorImpl prefs, LoginResponse user, String password) {
        this.presenter = presenter;
        this.context = context;
        this.apiService = apiService;
        this.prefs = prefs;
        this.user = user;
        this.password = password;
    }

    @Override
    public void onFirstOption() {
        this.presenter.getActivity2().finish();
    }

    @Override
    public void onSecondOption() {
        // The fields are final, so repeated taps pass the same user and password each time.
        this.presenter.getPresenter2().loginAfterVerify(this.context, this.apiService, this.prefs, this.user, this.password);
    }
}
