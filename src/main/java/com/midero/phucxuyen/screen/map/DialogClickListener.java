/*
 * On click, builds a ConfirmDialog with the confirm title and the missing-stations message, wires
 * it to a DialogCallback for this listener, and shows it.
 */
package com.midero.phucxuyen.screen.map;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.midero.phucxuyen.R;
import com.midero.phucxuyen.dialog.ConfirmDialog;

final class DialogClickListener implements View.OnClickListener {
    final MapFragment presenter;

    DialogClickListener(MapFragment mapFragment) {
        this.presenter = mapFragment;
    }

    @Override
    public final void onClick(View it) {
        // getContext() is null while the fragment is not attached, so no dialog is built and the
        // click does nothing.
        Context it1 = this.presenter.getContext();
        Dialog dialog = null;
        if (!(it1 == null)) {
            dialog = new ConfirmDialog(it1, R.string.confirm, R.string.miss_stations_data, -1, -1, false, true, new DialogCallback(this));
        }
        if (!(dialog == null)) {
            dialog.show();
        }
    }

}
