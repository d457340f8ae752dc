package com.midero.phucxuyen.screen.mainactivity;

import android.view.View;

/**
 * The profile photo in the drawer opens the account screen.
 */
final class ProfilePhotoClickListener implements View.OnClickListener {
    final MainActivity activity;

    ProfilePhotoClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.closeDrawerLayout();
        this.activity.openFragmentAccount();
    }
}
