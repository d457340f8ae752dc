package com.midero.phucxuyen.promotiondetails;

import android.view.View;

/**
 * Routes the toolbar arrow through setupViews (the back handler), so useLater's cancel result still gets sent.
 */
final class NavigationClickListener implements View.OnClickListener {
    final PromotionDetailsFragment fragment;

    NavigationClickListener(PromotionDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        this.fragment.setupViews();
    }
}
