package com.midero.phucxuyen.screen.verifycode;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.midero.phucxuyen.AppResources;

import g.l.b.Intrinsics;

final class ResendCountdownUpdater implements Runnable {

    final CountdownRunnable timer;

    ResendCountdownUpdater(CountdownRunnable timer) {
        this.timer = timer;
    }

    @Override
    public final void run() {

        if (FragmentVerifyCode.isViewActive(timer.fragment)) {
            ProgressBar progressBarWaitingForVerify = (ProgressBar) timer.fragment.getCachedView(AppResources.ViewIds.progressBarWaitingForVerify);
            if (progressBarWaitingForVerify != null) {
                progressBarWaitingForVerify.setProgress(FragmentVerifyCode.getProgress(timer.fragment));
            }

            if (FragmentVerifyCode.getProgress(timer.fragment) >= 100) {
                TextView tempView = (TextView) timer.fragment.getCachedView(AppResources.ViewIds.tvResendTemp);
                if (tempView == null) {
                    Intrinsics.e();
                    throw null;
                }

                tempView.setVisibility(8);
                TextView resendView = (TextView) timer.fragment.getCachedView(AppResources.ViewIds.tvResend);
                if (resendView == null) {
                    Intrinsics.e();
                    throw null;
                }

                resendView.setVisibility(0);
            }

        }
    }
}
