/*
 * Recolors the negative and positive buttons with the alert-button color resource when the dialog
 * is shown, exactly as DialogTextColorListener does.
 */
package com.midero.phucxuyen.utils;

import android.content.Context;
import android.content.DialogInterface;

import com.midero.phucxuyen.R;

final class DialogTextColorOnShowListener implements DialogInterface.OnShowListener {
    final android.support.v7.app.AlertDialog dialog;
    final Context context;

    DialogTextColorOnShowListener(android.support.v7.app.AlertDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // A neutral button, if present, keeps its theme color, since only buttons -2 and -1 are
        // set.
        dialog.getButton(-2).setTextColor(android.support.v4.content.ContextCompat.getColor(context, R.color.textcolor_button_alert_dialog));
        dialog.getButton(-1).setTextColor(android.support.v4.content.ContextCompat.getColor(context, R.color.textcolor_button_alert_dialog));
    }
}
