/*
 * Sends taps on the toolbar navigation icon to the fragment's back handling, which closes the bank
 * list if it is open and otherwise leaves the screen.
 */
package com.midero.phucxuyen.chargemoney;

import android.view.View;

final class BackPressedClickListener implements View.OnClickListener {
    final ChargeMoneyFragment fragment;

    BackPressedClickListener(ChargeMoneyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.onBackPressed();
    }
}
