package com.midero.phucxuyen.signup;

import android.view.View;

import com.midero.phucxuyen.utils.KeyboardUtils;

/**
 * Close button handler; it behaves exactly like BackClickListener.
 */
final class CloseClickListener implements View.OnClickListener {
    final SignUpFragment fragment;

    CloseClickListener(SignUpFragment fragment) {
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
