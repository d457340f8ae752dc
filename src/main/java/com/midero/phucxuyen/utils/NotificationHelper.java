/*
 * Shows user messages through one shared instance: a short toast from a string resource, or a long
 * "no internet" snackbar whose Close action dismisses it.
 */
package com.midero.phucxuyen.utils;

import android.content.Context;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Toast;

import com.midero.phucxuyen.R;

import org.jetbrains.annotations.NotNull;

public final class NotificationHelper
{
    public final void showToast(@NotNull Context context, int msg)
    {
        Toast.makeText(context, context.getString(msg), Toast.LENGTH_SHORT).show();
    }

    public final void showNoInternetSnackbar(@NotNull View view)
    {
        final Snackbar snackbar;

        snackbar = Snackbar.make(view, R.string.noInternetConnection, Snackbar.LENGTH_LONG);

        // The listener holds this same snackbar, so tapping Close dismisses the one that is shown.
        snackbar.setAction(R.string.close, new SnackbarDismissListener(snackbar));
        snackbar.setActionTextColor(ContextCompat.getColor(view.getContext(),
                R.color.colorPrimary));
        snackbar.show();

    }

    private NotificationHelper()
    {
        super();
    }

    /**
     * The constructor is private, so this field is the only instance.
     */
    public static final NotificationHelper instance = new NotificationHelper();
}
