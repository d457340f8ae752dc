/*
 * Click listener that forwards a tap on the sign-up screen's back button to the fragment's
 * presenter through onBackClicked, ignoring the clicked view.
 */
package com.midero.phucxuyen.signup2;

import android.view.View;

final class BackClickListener implements View.OnClickListener {

    final SignUpV2Fragment fragment;

    BackClickListener(SignUpV2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        SignUpPresenter presenter = this.fragment.getPresenter();
        presenter.onBackClicked();
    }

}
