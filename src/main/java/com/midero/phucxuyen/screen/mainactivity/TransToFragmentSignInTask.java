package com.midero.phucxuyen.screen.mainactivity;

/**
 * Runs on the UI thread when the account signed in elsewhere: the dialog that leads to sign-in
 * again opens.
 */
final class TransToFragmentSignInTask implements Runnable {
    final MainActivity activity;

    TransToFragmentSignInTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity.callShowDialogReLogin(this.activity);
    }
}
