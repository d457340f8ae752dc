/*
 * Click handler that asks the fragment's presenter to load the terms again, the same call
 * RetryClickListener makes.
 */
package com.midero.phucxuyen.signup;

import android.view.View;

final class NextClickListener implements View.OnClickListener {
    final FragmentSignUp fragment;

    NextClickListener(FragmentSignUp fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        this.fragment.getPresenter2().loadTerms();
    }
}
