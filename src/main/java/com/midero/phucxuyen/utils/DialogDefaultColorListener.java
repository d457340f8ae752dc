/*
 * When the dialog appears, paints its positive button (constant -1) with a fixed ARGB color parsed
 * from a hex literal rather than a color resource.
 */
package com.midero.phucxuyen.utils;

import android.content.DialogInterface;
import android.graphics.Color;

final class DialogDefaultColorListener implements DialogInterface.OnShowListener {
    final android.support.v7.app.AlertDialog dialog;

    DialogDefaultColorListener(android.support.v7.app.AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        dialog.getButton(-1).setTextColor(Color.parseColor("#FFD2D2D2"));
    }
}
