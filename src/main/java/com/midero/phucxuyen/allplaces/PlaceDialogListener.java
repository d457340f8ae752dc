/*
 * Turns the option dialog's choices into presenter calls, passing the row position and place.
 * Delete goes to requestRemove and edit to showPlace. The presenter is read from the fragment on
 * each call, through the owning click listener.
 */
package com.midero.phucxuyen.allplaces;

import com.midero.phucxuyen.apihelper.model.Place;
import com.midero.phucxuyen.dialog.PlaceOptionDialog;

import org.jetbrains.annotations.NotNull;

public final class PlaceDialogListener implements PlaceOptionDialog.IPlaceOptionDialog {
    final PlaceClickListener owner;

    PlaceDialogListener(PlaceClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDelete(int pos, @NotNull Place place) {
        AllPlacesPresenter presenter = owner.fragment.getPresenter();
        presenter.requestRemove(pos, place);
    }

    @Override
    public void onEdit(int pos, @NotNull Place place) {
        AllPlacesPresenter presenter = owner.fragment.getPresenter();
        presenter.showPlace(pos, place);
    }
}
