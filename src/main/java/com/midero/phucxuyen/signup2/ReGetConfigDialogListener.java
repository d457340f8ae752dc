/*
 * Listener for the retry-config dialog that SignUpV2Fragment shows with exit and retry labels. The
 * first option finishes the hosting StartActivity. The second calls retryLogin again with the
 * context, API service, place interactor, login response and password captured at construction.
 */
package com.midero.phucxuyen.signup2;

import android.content.Context;

import com.midero.phucxuyen.apihelper.ApiService;
import com.midero.phucxuyen.apihelper.model.LoginResponse;
import com.midero.phucxuyen.dialog.ConfirmDialog;
import com.midero.phucxuyen.utils.place.PlaceInteractorImpl;

public final class ReGetConfigDialogListener implements ConfirmDialog.IConfirmDialog {

    /**
     * These values are fixed when the dialog is built; a null API service, response or password is
     * passed through unchanged.
     */
    final SignUpV2Fragment fragment;
    final Context context;
    final ApiService apiService;
    final PlaceInteractorImpl utils;
    final LoginResponse loginResponse;
    final String password;

    @Override
    public void onFirstOption() {
        // Finishing the host activity closes the whole start screen, not just this fragment.
        SignUpV2Fragment.getHostActivity(this.fragment).finish();
    }

    @Override
    public void onSecondOption() {
        this.fragment.getPresenter().retryLogin(this.context, this.apiService, this.utils, this.loginResponse, this.password);
    }

    ReGetConfigDialogListener(SignUpV2Fragment fragment, Context context, ApiService apiService, PlaceInteractorImpl utils, LoginResponse loginResponse, String password) {
        this.fragment = fragment;
        this.context = context;
        this.apiService = apiService;
        this.utils = utils;
        this.loginResponse = loginResponse;
        this.password = password;
    }
}
