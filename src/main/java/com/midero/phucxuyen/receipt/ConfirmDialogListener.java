package com.midero.phucxuyen.receipt;

import android.view.View;

final class ConfirmDialogListener implements View.OnClickListener {
    final ConfirmFragment fragment;

    ConfirmDialogListener(ConfirmFragment confirmFragment) {
        this.fragment = confirmFragment;
    }

    @Override
    public final void onClick(View view) {
        // The flag is reset to false before close, so close never sees a stale cancelled state.
        ConfirmFragment.access$getActivity$p(this.fragment).setCancelled(false);
        ConfirmFragment.access$getActivity$p(this.fragment).close();
    }
}
