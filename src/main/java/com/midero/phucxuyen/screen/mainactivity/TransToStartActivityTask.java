package com.midero.phucxuyen.screen.mainactivity;

/**
 * Runs on the UI thread when the session is over: the start (sign-in) screen replaces this one.
 */
final class TransToStartActivityTask implements Runnable {
    final MainActivity activity;

    TransToStartActivityTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.displaySessionExpired();
    }
}
