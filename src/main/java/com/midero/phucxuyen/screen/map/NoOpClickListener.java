/*
 * Shared click listener whose onClick does nothing; one instance serves every view it is set on.
 */
package com.midero.phucxuyen.screen.map;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    NoOpClickListener() {
    }

    @Override
    public final void onClick(View it) {
    }
}
