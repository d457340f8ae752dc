/*
 * Background loop for the resend countdown. While the code is unverified and the fragment's time
 * is below 100, each pass adds 2, sleeps about a second and posts a ResendCountdownUpdater to the
 * progress bar handler. The loop stops once either condition fails.
 */
package com.midero.phucxuyen.screen.verifycode;

import android.os.Handler;

public final class CountdownRunnable implements Runnable {
    final FragmentVerifyCode fragment;

    CountdownRunnable(FragmentVerifyCode fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        while (true) {
            if (!fragment.isVerified() && fragment.getTime() < 100) {
                try {
                    // Steps of 2 starting from 0 reach 100 after 50 passes, so a reset countdown
                    // lasts roughly 50 seconds.
                    this.fragment.setTime(this.fragment.getTime() + 2);
                    Thread.sleep(1000L);
                } catch (InterruptedException e) {
                    // An interrupt is only printed. The loop continues and still posts the update.
                    e.printStackTrace();
                }
                Handler handler = fragment.getProgressBarHandler();
                Runnable runnable = new ResendCountdownUpdater(this);
                handler.post(runnable);
                continue;
            }
            break;
        }

    }
}
