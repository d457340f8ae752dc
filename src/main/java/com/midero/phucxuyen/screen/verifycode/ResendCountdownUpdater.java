/*
 * Main-thread step of the resend countdown, posted by CountdownRunnable after each tick. It copies
 * the fragment's time into the progress bar. Once the time reaches 100, it hides the placeholder
 * text and shows the resend link, which stops the background loop from posting further steps.
 */
package com.midero.phucxuyen.screen.verifycode;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.midero.phucxuyen.R;

import kotlin.jvm.internal.Intrinsics;

final class ResendCountdownUpdater implements Runnable {

    final CountdownRunnable timer;

    ResendCountdownUpdater(CountdownRunnable timer) {
        this.timer = timer;
    }

    @Override
    public final void run() {

        // All view work is skipped when the fragment is not running, because the background loop
        // checks only verified and time, not the fragment's state.
        if (timer.fragment.isRunning()) {
            ProgressBar progressBarWaitingForVerify = (ProgressBar) timer.fragment.getCachedView(R.id.progressBarWaitingForVerify);
            if (progressBarWaitingForVerify != null) {
                progressBarWaitingForVerify.setProgress(timer.fragment.getTime());
            }

            if (timer.fragment.getTime() >= 100) {
                TextView tempView = (TextView) timer.fragment.getCachedView(R.id.tvResendTemp);
                // Both resend views must exist by now; a missing view throws a null-pointer
                // exception before any visibility changes.
                if (tempView == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                tempView.setVisibility(View.GONE);
                TextView resendView = (TextView) timer.fragment.getCachedView(R.id.tvResend);
                if (resendView == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                resendView.setVisibility(View.VISIBLE);
            }

        }
    }
}
