/*
 * Once the dialog is shown, gives both its negative and positive buttons the app's alert-button
 * text color.
 */
package com.midero.phucxuyen.utils;

import android.content.Context;
import android.content.DialogInterface;

import com.midero.phucxuyen.R;

final class DialogTextColorListener implements DialogInterface.OnShowListener {
    final android.support.v7.app.AlertDialog dialog;
    final Context context;

    DialogTextColorListener(android.support.v7.app.AlertDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // -2 and -1 are AlertDialog's negative and positive button constants; they are read in
        // onShow because the buttons exist only after the dialog is created.
        dialog.getButton(-2).setTextColor(android.support.v4.content.ContextCompat.getColor(context, R.color.textcolor_button_alert_dialog));
        dialog.getButton(-1).setTextColor(android.support.v4.content.ContextCompat.getColor(context, R.color.textcolor_button_alert_dialog));
    }
}
