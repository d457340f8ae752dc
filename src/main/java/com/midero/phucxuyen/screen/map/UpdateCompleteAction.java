package com.midero.phucxuyen.screen.map;

final class UpdateCompleteAction implements e.c.f.a_2 {
    final MapPresenter presenter;

    UpdateCompleteAction(MapPresenter mapPresenter) {
        this.presenter = mapPresenter;
    }

    /**
     * The updating flag is set before the SOS view is hidden.
     */
    @Override
    public final void run() {
        MapPresenter.setUpdating(this.presenter, true);
        this.presenter.getView().hideSos();
    }
}
