/*
 * Answers the two buttons of a confirmation dialog for StartActivity: the first finishes the
 * activity, and the second asks its presenter to request phone-state permission again.
 */
package com.midero.phucxuyen.screen.startactivity;

import com.midero.phucxuyen.dialog.ConfirmDialog;

public final class StartActivityNavigator implements ConfirmDialog.IConfirmDialog {

    final StartActivity activity;

    StartActivityNavigator(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFirstOption() {
        activity.finish();
    }

    @Override
    public void onSecondOption() {
        activity.getPresenter().requestPermission(activity, 5004);
    }
}
