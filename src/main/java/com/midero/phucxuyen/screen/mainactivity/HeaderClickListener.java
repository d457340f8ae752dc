/*
 * The drawer is closed first and then the account screen is opened. The listener keeps only the
 * activity it acts on.
 */
package com.midero.phucxuyen.screen.mainactivity;

import android.view.View;

/**
 * The drawer header opens the account screen.
 */
final class HeaderClickListener implements View.OnClickListener {
    final MainActivity activity;

    HeaderClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.closeDrawerLayout();
        this.activity.openFragmentAccount();
    }
}
