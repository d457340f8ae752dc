package com.midero.phucxuyen.rewards;

import android.view.View;

/**
 * Toolbar navigation click; leaves the rewards screen through onBackPressed.
 */
final class RewardsClickListener implements View.OnClickListener {

    final FragmentRewards view;

    RewardsClickListener(FragmentRewards fragment) {
        this.view = fragment;
    }

    @Override
    public final void onClick(View clickedView) {
        this.view.onBackPressed();
    }
}
