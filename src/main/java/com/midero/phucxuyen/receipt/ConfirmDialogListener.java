package com.midero.phucxuyen.receipt;

import android.view.View;

final class ConfirmDialogListener implements View.OnClickListener {
    final ConfirmFragment fragment;

    ConfirmDialogListener(ConfirmFragment confirmFragment) {
        this.fragment = confirmFragment;
    }

    @Override
    public final void onClick(View view) {
        // The white status bar is reverted before the screen is popped, as in onBackPressed.
        this.fragment.getTypedActivity().setWhiteStatusBar(false);
        this.fragment.getTypedActivity().popBackStack();
    }
}
