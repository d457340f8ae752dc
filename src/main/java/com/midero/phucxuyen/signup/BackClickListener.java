package com.midero.phucxuyen.signup;

import android.view.View;

import com.midero.phucxuyen.utils.KeyboardUtils;

/**
 * Back button handler; the same steps as CloseClickListener.
 */
final class BackClickListener implements View.OnClickListener {
    final SignUpFragment fragment;

    BackClickListener(SignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        // The keyboard is hidden only when shown, before the host's fragment manager call.
        if (SignUpFragment.isKeyboardShown(this.fragment)) {
            KeyboardUtils.instance.hideKeyboard(SignUpFragment.getHostActivity(this.fragment));
        }

        SignUpFragment.getHostActivity(this.fragment).getSupportFragmentManager().i();
    }
}
