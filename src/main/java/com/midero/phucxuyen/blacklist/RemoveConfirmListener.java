/*
 * Keeps the row position and driver id from a remove tap until the confirm dialog answers, then
 * asks the presenter to remove that driver.
 */
package com.midero.phucxuyen.blacklist;

import com.midero.phucxuyen.dialog.ConfirmDialog;

public final class RemoveConfirmListener implements ConfirmDialog.IConfirmDialog {
    RemoveConfirmListener(BlackListFragment fragment, int position, String driverId) {
        this.fragment = fragment;
        this.position = position;
        this.driverId = driverId;
    }

    @Override
    public void onFirstOption() {
    }

    @Override
    public void onSecondOption() {
        fragment.getPresenter().removeBlackDriver(position, driverId);
    }

    final BlackListFragment fragment;
    final int position;
    final String driverId;
}
