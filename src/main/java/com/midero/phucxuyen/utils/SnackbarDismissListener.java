/*
 * Click handler for a snackbar action; each tap dismisses the snackbar it was built with.
 */
package com.midero.phucxuyen.utils;

import android.support.design.widget.Snackbar;
import android.view.View;

final class SnackbarDismissListener implements View.OnClickListener
{
    @Override
    public final void onClick(View v)
    {
        snackbar.dismiss();
    }

    SnackbarDismissListener(Snackbar snackbar)
    {
        super();
        this.snackbar = snackbar;
    }

    final Snackbar snackbar;
}
