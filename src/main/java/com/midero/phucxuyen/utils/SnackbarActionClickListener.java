/*
 * Handles the snackbar action button: it raises the shared SnackbarUtils flag, runs the action
 * callback, then dismisses the snackbar.
 */
package com.midero.phucxuyen.utils;

import android.support.design.widget.Snackbar;
import android.view.View;

final class SnackbarActionClickListener implements View.OnClickListener {
    final SnackbarUtils.ISnackbarUtils callback;
    final Snackbar snackbar;

    SnackbarActionClickListener(SnackbarUtils.ISnackbarUtils callback, Snackbar snackbar) {
        this.callback = callback;
        this.snackbar = snackbar;
    }

    @Override
    public final void onClick(View view) {
        DebugLog.INSTANCE.debug("onClickAction");
        // The flag is set before dismiss so SnackbarLifecycleCallback.onDismissed sees it and
        // skips the dismiss callback for this action.
        SnackbarUtils.INSTANCE.setOnClickAction(true);
        callback.onAction();
        snackbar.dismiss();
    }
}
