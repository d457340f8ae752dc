/*
 * Click handler for retrying that asks the fragment's presenter to load the terms again, as
 * NextClickListener does.
 */
package com.midero.phucxuyen.signup;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
    final FragmentSignUp fragment;

    RetryClickListener(FragmentSignUp fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        this.fragment.getPresenter2().loadTerms();
    }
}
