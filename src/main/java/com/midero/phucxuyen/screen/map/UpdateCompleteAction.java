/*
 * Completion action for a reactive chain that sets the presenter's updating flag to true and then
 * hides the SOS view.
 */
package com.midero.phucxuyen.screen.map;

final class UpdateCompleteAction implements io.reactivex.functions.Action {
    final MapPresenter presenter;

    UpdateCompleteAction(MapPresenter mapPresenter) {
        this.presenter = mapPresenter;
    }

    @Override
    public final void run() {
        MapPresenter.setUpdating(this.presenter, true);
        this.presenter.getView().hideSos();
    }
}
