package com.midero.phucxuyen.signup;

import android.view.View;

import com.midero.phucxuyen.utils.KeyboardUtils;

/**
 * Back button handler; the same steps as CloseClickListener.
 */
final class BackClickListener implements View.OnClickListener {
    final FragmentSignUp fragment;

    BackClickListener(FragmentSignUp fragment) {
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
