/*
 * Click handler for the back button. The fragment wires it in initData, and it asks the fragment's
 * presenter to go back.
 */
package com.midero.phucxuyen.verificationotp;

import android.view.View;

final class BackClickListener implements View.OnClickListener {

    final VerificationOtpFragment fragment;

    BackClickListener(VerificationOtpFragment verificationOtpFragment) {
        this.fragment = verificationOtpFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.getPresenter2().goBack();
    }
}
