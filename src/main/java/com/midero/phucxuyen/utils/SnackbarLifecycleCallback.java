/*
 * Snackbar lifecycle hook that logs showing and dismissal and reports a dismissal to the callback
 * only when the shared SnackbarUtils action flag is not set.
 */
package com.midero.phucxuyen.utils;

import android.support.design.widget.BaseTransientBottomBar;
import android.support.design.widget.Snackbar;

import org.jetbrains.annotations.Nullable;

public final class SnackbarLifecycleCallback extends BaseTransientBottomBar.BaseCallback<Snackbar> {
    final SnackbarUtils.ISnackbarUtils callback;

    SnackbarLifecycleCallback(SnackbarUtils.ISnackbarUtils callback) {
        this.callback = callback;
    }

    @Override
    public void onDismissed(@Nullable Snackbar snackbar, int event) {
        super.onDismissed(snackbar, event);
        DebugLog.INSTANCE.debug("onDismissed");
        // A dismissal after an action click, when SnackbarActionClickListener has set the flag,
        // therefore does not also call onDismiss; the else branch leaves the flag true.
        if (!SnackbarUtils.INSTANCE.getOnClickAction()) {
            callback.onDismiss();
        } else {
            SnackbarUtils.INSTANCE.setOnClickAction(true);
        }
    }

    @Override
    public void onShown(@Nullable Snackbar transientBottomBar) {
        super.onShown(transientBottomBar);
        DebugLog.INSTANCE.debug("onShown");
    }
}
