package com.midero.phucxuyen.payment;

import android.view.View;

/**
 * Toolbar navigation click: setupViews leaves the wallet screen and re-enables the drawer.
 */
final class BackClickListener implements View.OnClickListener {
    final FragmentPayment fragment;

    BackClickListener(FragmentPayment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.setupViews();
    }
}
