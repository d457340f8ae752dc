package com.midero.phucxuyen.blacklist;

import com.midero.phucxuyen.dialog.ConfirmDialog2;

public final class RemoveConfirmListener implements ConfirmDialog2.ConfirmDialogCallback {
    RemoveConfirmListener(BlackListFragment fragment, int position, String driverId) {
        this.fragment = fragment;
        this.position = position;
        this.driverId = driverId;
    }

    /**
     * Cancel leaves the list unchanged.
     */
    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        // Uses the position and driver id captured when the dialog opened.
        fragment.getPresenter().removeBlackDriver(position, driverId);
    }

    final BlackListFragment fragment;
    final int position;
    final String driverId;
}
