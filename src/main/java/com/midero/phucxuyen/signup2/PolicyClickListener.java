/*
 * Click listener for the policy text that calls the presenter's openTerms, the same call
 * TermClickListener makes for the terms text.
 */
package com.midero.phucxuyen.signup2;

import android.view.View;

final class PolicyClickListener implements View.OnClickListener {

    final SignUpV2Fragment fragment;

    PolicyClickListener(SignUpV2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        SignUpPresenter presenter = this.fragment.getPresenter();
        presenter.openTerms();
    }

}
