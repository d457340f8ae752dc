/*
 * Click listener that clears the fragment's error message by passing null to showErrorMessage
 * whenever the view is tapped.
 */
package com.midero.phucxuyen.login3;

import android.view.View;

final class ClearErrorClickListener implements View.OnClickListener {
    final LoginFragment fragment;

    ClearErrorClickListener(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.showErrorMessage(null);
    }
}
