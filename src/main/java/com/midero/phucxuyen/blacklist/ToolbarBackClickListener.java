/*
 * Sends the toolbar back arrow to the fragment's setupViews, which pops the back stack and
 * re-enables the drawer.
 */
package com.midero.phucxuyen.blacklist;

import android.view.View;

final class ToolbarBackClickListener implements View.OnClickListener {
    ToolbarBackClickListener(BlackListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.setupViews();
    }

    final BlackListFragment fragment;
}
