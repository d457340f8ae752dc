/*
 * Forwards a tap on the promotion card to the presenter's details request, but only while the
 * fragment's expired flag is false.
 */
package com.midero.phucxuyen.rewards;

import android.view.View;

final class CardViewClickListener implements View.OnClickListener {

    CardViewClickListener(FragmentRewards fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (!FragmentRewards.access$getExpired$p(fragment)) fragment.getPresenter().openPromotionDetails();
    }

    final FragmentRewards fragment;
}
