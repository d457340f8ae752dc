/*
 * Handles taps on the screen's main layout by asking the fragment's presenter to hide the soft
 * keyboard.
 */
package com.midero.phucxuyen.createpassword;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final CreatePasswordFragment fragment;

    BackClickListener(CreatePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.getPresenter().hideKeyboard();
    }
}
