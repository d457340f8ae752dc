package com.midero.phucxuyen.utils;

import android.support.design.widget.Snackbar;
import android.view.View;

final class SnackbarActionClickListener implements View.OnClickListener {
    final SnackbarUtils.SnackbarCallback callback;
    final Snackbar snackbar;

    SnackbarActionClickListener(SnackbarUtils.SnackbarCallback callback, Snackbar snackbar) {
        this.callback = callback;
        this.snackbar = snackbar;
    }

    @Override
    public final void onClick(View view) {
        DebugLog.INSTANCE.debug("onClickAction");
        // Set before the callback and the snackbar call, so a later onDismissed sees it and skips
        // onDismiss.
        SnackbarUtils.setDismissed(SnackbarUtils.INSTANCE, true);
        callback.onAction();
        snackbar.c();
    }
}
