/*
 * When the dialog is shown, recolors its positive button with the app's alert-button text color
 * resource.
 */
package com.midero.phucxuyen.utils;

import android.content.Context;
import android.content.DialogInterface;

import com.midero.phucxuyen.R;

final class DialogButtonColorOnShowListener implements DialogInterface.OnShowListener {
    final android.support.v7.app.AlertDialog dialog;
    final Context context;

    DialogButtonColorOnShowListener(android.support.v7.app.AlertDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // This runs in onShow because AlertDialog.getButton has no buttons to return until the
        // dialog is created; -1 is the positive button constant.
        dialog.getButton(-1).setTextColor(android.support.v4.content.ContextCompat.getColor(context, R.color.textcolor_button_alert_dialog));
    }
}
