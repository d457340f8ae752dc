/*
 * Opens an input dialog asking for a note for the driver. First it records the note button as the
 * fragment's last clicked id.
 */
package com.midero.phucxuyen.screen.map;

import android.content.Context;
import android.view.View;

import com.midero.phucxuyen.R;
import com.midero.phucxuyen.dialog.InputDialog;

import kotlin.jvm.internal.Intrinsics;

final class NoteClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        MapFragment.setLastClickedId(mapFragment, R.id.btnNoteBookingInfoMap);
        Context context = this.mapFragment.getContext();
        // A fragment with no context throws here, before any dialog is built.
        if (context == null) {
            Intrinsics.throwNpe();
        }

        Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
        String hint = this.mapFragment.getString(
                R.string.please_enter_note_for_driver);
        // The fragment supplies both strings and is also passed to InputDialog as its fourth
        // argument.
        String title = this.mapFragment.getString(R.string.note);

        (new InputDialog(context, hint, title, this.mapFragment)).show();
    }

    NoteClickListener(MapFragment mapFragment) {
        super();
        this.mapFragment = mapFragment;
    }

    final MapFragment mapFragment;
}
