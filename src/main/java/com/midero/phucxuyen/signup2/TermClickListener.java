/*
 * Click listener for the terms text that calls the presenter's openTerms, the same call
 * PolicyClickListener makes.
 */
package com.midero.phucxuyen.signup2;

import android.view.View;

final class TermClickListener implements View.OnClickListener {

    final SignUpV2Fragment fragment;

    TermClickListener(SignUpV2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        SignUpPresenter presenter = this.fragment.getPresenter();
        presenter.openTerms();
    }

}
