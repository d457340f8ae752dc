/*
 * Runnable that asks the fragment's current presenter to load places each time it runs.
 */
package com.midero.phucxuyen.allplaces;

final class PresenterStartTask implements Runnable {
    final FragmentAllPlaces fragment;

    @Override
    public final void run() {
        AllPlacesPresenter presenter = this.fragment.getPresenter();
        presenter.loadPlaces();
    }

    PresenterStartTask(FragmentAllPlaces fragment) {
        this.fragment = fragment;
    }
}
