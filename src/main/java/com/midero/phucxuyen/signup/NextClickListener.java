package com.midero.phucxuyen.signup;

import android.view.View;

final class NextClickListener implements View.OnClickListener {
    final SignUpFragment fragment;

    NextClickListener(SignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        // Triggers a terms load, the same call RetryClickListener makes.
        this.fragment.getPresenter2().loadTerms();
    }
}
