package com.midero.phucxuyen.rewards;

import android.view.View;

/**
 * Any click on the attached view rebuilds the fragment's views by calling setupViews.
 */
final class RewardsClickListener implements View.OnClickListener {

    final FragmentRewards view;

    RewardsClickListener(FragmentRewards fragment) {
        this.view = fragment;
    }

    @Override
    public final void onClick(View clickedView) {
        this.view.setupViews();
    }
}
