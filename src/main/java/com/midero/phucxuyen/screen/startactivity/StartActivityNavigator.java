package com.midero.phucxuyen.screen.startactivity;

import com.midero.phucxuyen.dialog.ConfirmDialog2;

public final class StartActivityNavigator implements ConfirmDialog2.ConfirmDialogCallback {

    final StartActivity activity;

    StartActivityNavigator(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void finishActivity() {
        activity.finish();
    }

    @Override
    public void requestPermission() {
        activity.getPresenter().requestPermission(activity, 5004);
    }
}
