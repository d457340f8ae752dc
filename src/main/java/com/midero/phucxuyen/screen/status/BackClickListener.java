/*
 * Click listener that forwards every click to the given WebviewFragment's onBackPressed, so a view
 * acts as back.
 */
package com.midero.phucxuyen.screen.status;

import android.view.View;

final class BackClickListener implements View.OnClickListener{
    final WebviewFragment target;

    BackClickListener(WebviewFragment target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        this.target.onBackPressed();
    }
}
