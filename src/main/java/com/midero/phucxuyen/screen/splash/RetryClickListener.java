package com.midero.phucxuyen.screen.splash;

import android.view.View;

/**
 * The retry button starts the splash work again from the location request.
 */
final class RetryClickListener implements View.OnClickListener {
    final SplashActivity activity;

    RetryClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.retry();
    }
}
