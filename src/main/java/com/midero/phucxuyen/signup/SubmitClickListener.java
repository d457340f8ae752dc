package com.midero.phucxuyen.signup;

import android.view.View;

final class SubmitClickListener implements View.OnClickListener {
    final FragmentSignUp fragment;

    SubmitClickListener(FragmentSignUp fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        // Delegates entirely to the fragment's checkDataAndRegister(); it holds no other state.
        this.fragment.checkDataAndRegister();
    }
}
