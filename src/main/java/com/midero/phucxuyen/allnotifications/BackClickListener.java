/*
 * Toolbar back-arrow click handler that calls the fragment's setupViews, which pops the activity's
 * back stack and re-enables the drawer.
 */
package com.midero.phucxuyen.allnotifications;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final FragmentAllNotifications fragment;

    BackClickListener(FragmentAllNotifications fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        fragment.setupViews();
    }
}
