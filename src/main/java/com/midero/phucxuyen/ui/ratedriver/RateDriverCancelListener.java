package com.midero.phucxuyen.ui.ratedriver;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;

final class RateDriverCancelListener implements View.OnClickListener {
    final RateDriverFragment fragment;

    RateDriverCancelListener(RateDriverFragment rateDriverFragment) {
        this.fragment = rateDriverFragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment targetFragment = this.fragment.getTargetFragment();
        if (targetFragment != null) {
            // RESULT_CANCELED carries no data intent, so the target must accept
            // null data.
            targetFragment.onActivityResult(this.fragment.getTargetRequestCode(), Activity.RESULT_CANCELED, null);
        }
        // The presenter records that the rating was skipped, then closes the screen.
        this.fragment.getPresenter().setCancelled(true);
        this.fragment.getPresenter().close();
    }
}
