/*
 * Opens a PlaceOptionDialog for a tapped row. The row position picks the place from the fragment's
 * list. The dialog's delete and edit choices come back through a PlaceDialogListener tied to this
 * listener.
 */
package com.midero.phucxuyen.allplaces;

import android.content.Context;
import android.view.View;

import com.midero.phucxuyen.apihelper.model.Place;
import com.midero.phucxuyen.dialog.PlaceOptionDialog;
import com.midero.phucxuyen.utils.GestureItemClickListener;

final class PlaceClickListener implements GestureItemClickListener.ItemClickListener {
    final FragmentAllPlaces fragment;

    @Override
    public final void onItemClick(View view, int pos) {
        Context context = this.fragment.getContext();
        Place place = FragmentAllPlaces.getPlaces(this.fragment).get(pos);
        new PlaceOptionDialog(context, pos, place, new PlaceDialogListener(this)).show();
    }

    PlaceClickListener(FragmentAllPlaces fragment) {
        this.fragment = fragment;
    }
}
