/*
 * Handles the two buttons of the confirm dialog that VerificationOtpFragment.showError opens after
 * a verification failure. Both options finish the host activity if the fragment is still attached.
 * The second option first starts SplashActivity from the fragment's context.
 */
package com.midero.phucxuyen.verificationotp;

import android.app.Activity;
import android.content.Intent;

import com.midero.phucxuyen.dialog.ConfirmDialog;
import com.midero.phucxuyen.screen.splash.SplashActivity;

public final class OtpDialogListener implements ConfirmDialog.IConfirmDialog {

    final VerificationOtpFragment fragment;

    OtpDialogListener(VerificationOtpFragment verificationOtpFragment) {
        this.fragment = verificationOtpFragment;
    }

    @Override
    public void onSecondOption() {
        Intent intentSplash = new Intent(fragment.getContext(), SplashActivity.class);
        fragment.startActivity(intentSplash);
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void onFirstOption() {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
