/*
 * Acts on the two choices of a confirm dialog tied to the sign-in fragment. The first option
 * closes the hosting activity. The second runs the session fetch again through the fragment's
 * presenter, using the context, API service, helper and login result captured when the callback
 * was built.
 */
package com.midero.phucxuyen.login2;

import android.content.Context;

import com.midero.phucxuyen.apihelper.ApiService;
import com.midero.phucxuyen.apihelper.model.LoginResponse;
import com.midero.phucxuyen.dialog.ConfirmDialog;
import com.midero.phucxuyen.utils.place.PlaceInteractorImpl;

public final class ActivityDialogCallback implements ConfirmDialog.IConfirmDialog {
    final ApiService apiService;
    final FragmentSignInByPhoneNumber host;
    final LoginResponse loginData;
    final Context context;
    final PlaceInteractorImpl utils;

    ActivityDialogCallback(FragmentSignInByPhoneNumber fragmentSignInByPhoneNumber, Context context, ApiService apiService, PlaceInteractorImpl placeInteractorImpl, LoginResponse loginResponse) {
        this.host = fragmentSignInByPhoneNumber;
        this.context = context;
        this.apiService = apiService;
        this.utils = placeInteractorImpl;
        this.loginData = loginResponse;
    }

    @Override
    public void onFirstOption() {
        // finish() closes the fragment's whole base activity, not only the dialog.
        FragmentSignInByPhoneNumber.getBaseActivity(this.host).finish();
    }

    @Override
    public void onSecondOption() {
        // Passes the same captured arguments, so the retried fetch works on the same login result
        // as the attempt that failed.
        this.host.getPresenter2().fetchSession(this.context, this.apiService, this.utils, this.loginData);
    }
}
