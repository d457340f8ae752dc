/*
 * Click listener for the screen's main layout. Tapping the background asks the presenter to hide
 * the soft keyboard, and the clicked view is not used.
 */
package com.midero.phucxuyen.signup2;

import android.view.View;

final class MainLayoutClickListener implements View.OnClickListener {

    final SignUpV2Fragment fragment;

    MainLayoutClickListener(SignUpV2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        SignUpPresenter presenter = this.fragment.getPresenter();
        presenter.hideKeyboard();
    }

}
