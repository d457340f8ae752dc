package com.midero.phucxuyen.signup;

import android.view.View;

import com.midero.phucxuyen.utils.KeyboardUtils;

/**
 * Close button handler; it behaves exactly like BackClickListener.
 */
final class CloseClickListener implements View.OnClickListener {
    final FragmentSignUp fragment;

    CloseClickListener(FragmentSignUp fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        // The keyboard is hidden only while the fragment is resumed, before the host's fragment manager call.
        if (this.fragment.getResumed()) {
            KeyboardUtils.INSTANCE.hideKeyboard(this.fragment.getActivity2());
        }

        this.fragment.getActivity2().getSupportFragmentManager().popBackStack();
    }
}
