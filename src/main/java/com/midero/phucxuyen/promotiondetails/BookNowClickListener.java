package com.midero.phucxuyen.promotiondetails;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;

// Reports a positive result to the target fragment and closes the screen
final class BookNowClickListener implements View.OnClickListener {
    final PromotionDetailsFragment fragment;

    BookNowClickListener(PromotionDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        Fragment targetFragment = this.fragment.getTargetFragment();
        if(targetFragment != null) {
            // The back path sends RESULT_CANCELED instead, and only when
            // useLater is set.
            targetFragment.onActivityResult(this.fragment.getTargetRequestCode(), Activity.RESULT_OK, null);
        }

        PromotionDetailsFragment.hostActivity(this.fragment).popBackStack();
    }
}
