package com.midero.phucxuyen.screen.verifycode;

import android.os.Handler;

final class CountdownRunnable implements Runnable {
    final FragmentVerifyCode fragment;

    CountdownRunnable(FragmentVerifyCode fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        while (true) {
            if (!FragmentVerifyCode.isCountdownStopped(fragment) && FragmentVerifyCode.getProgress(fragment) < 100) {
                try {
                    FragmentVerifyCode.setProgress(this.fragment, FragmentVerifyCode.getProgress(this.fragment) + 2);
                    Thread.sleep(1000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Handler handler = FragmentVerifyCode.getHandler(fragment);
                Runnable runnable = new ResendCountdownUpdater(this);
                handler.post(runnable);
                continue;
            }
            break;
        }

    }
}
