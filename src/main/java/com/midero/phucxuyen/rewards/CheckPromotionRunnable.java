/*
 * Runnable that submits the fragment's query to the presenter as a promotion code, skipping null
 * or empty text.
 */
package com.midero.phucxuyen.rewards;

import android.text.TextUtils;

final class CheckPromotionRunnable implements Runnable {

    CheckPromotionRunnable(FragmentRewards fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // The query is read when the runnable runs, not when it is built, so a delayed run sends
        // the latest value.
        if (!TextUtils.isEmpty(FragmentRewards.access$getQuery$p(fragment))) {
            fragment.getPresenter().submitPromotionCode(FragmentRewards.access$getQuery$p(fragment));
        }
    }

    final FragmentRewards fragment;
}
