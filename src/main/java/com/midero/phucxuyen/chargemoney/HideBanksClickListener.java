/*
 * Closes the bank list when its back icon is tapped, making the same presenter request that
 * onBackPressed makes while the list is open.
 */
package com.midero.phucxuyen.chargemoney;

import android.view.View;

final class HideBanksClickListener implements View.OnClickListener {
    final ChargeMoneyFragment fragment;

    HideBanksClickListener(ChargeMoneyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.getPresenter().hideAllBanks();
    }
}
