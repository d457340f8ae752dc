package com.midero.phucxuyen.screen.map;

import com.midero.phucxuyen.dialog.ConfirmDialog;

public final class DialogCallback implements ConfirmDialog.IConfirmDialog {
    final DialogClickListener holder;

    DialogCallback(DialogClickListener holder) {
        this.holder = holder;
    }

    /**
     * Confirm sends the fragment's stations to the presenter as the selected stations.
     */
    @Override
    public void onSecondOption() {
        this.holder.presenter.getPresenter2().onStationsSelected(this.holder.presenter.getArrStations());
    }

    /**
     * Cancelling here has the same effect as confirming in ConfirmCallback.
     */
    @Override
    public void onFirstOption() {
        this.holder.presenter.onConfirmed(1);
    }

}
