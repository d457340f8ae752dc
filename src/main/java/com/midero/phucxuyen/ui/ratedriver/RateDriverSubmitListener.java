/*
 * Handles the submit click on the rate-driver screen. With a network connection and a nonzero
 * rating, it packs the star rating and comment text into an Intent, hands it to the target
 * fragment as RESULT_OK, and closes through the presenter. Any other case falls through to a
 * single toast call, whose message and flag are chosen by the branch taken.
 */
package com.midero.phucxuyen.ui.ratedriver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatRatingBar;
import android.view.View;
import android.widget.EditText;

import com.midero.phucxuyen.R;
import com.midero.phucxuyen.utils.DebugLog;
import com.midero.phucxuyen.utils.NetworkUtils;
import com.midero.phucxuyen.utils.ToastHelper;

final class RateDriverSubmitListener implements View.OnClickListener {
    final RateDriverFragment fragment;

    RateDriverSubmitListener(RateDriverFragment rateDriverFragment) {
        this.fragment = rateDriverFragment;
    }

    @Override
    public final void onClick(View view) {
        ToastHelper instance;
        Context context;
        int i;
        boolean z;
        // The network check comes first, so with no connection the internet toast shows even if no
        // star has been chosen.
        if (NetworkUtils.INSTANCE.isNetworkAvailable(this.fragment.getContext())) {
            DebugLog.INSTANCE.debug(new StringBuilder().append(((AppCompatRatingBar) this.fragment.getCachedView(R.id.ratingBarRateDriver)).getRating()).append("").toString());
            // A rating of zero means no star has been chosen yet
            if (((AppCompatRatingBar) this.fragment.getCachedView(R.id.ratingBarRateDriver)).getRating() != 0.0f) {
                Intent intent = new Intent();
                intent.putExtra("star rating driver", ((AppCompatRatingBar) this.fragment.getCachedView(R.id.ratingBarRateDriver)).getRating());
                intent.putExtra("feedback rating driver", ((EditText) this.fragment.getCachedView(R.id.edtCommentRateDriver)).getText().toString());
                Fragment targetFragment = this.fragment.getTargetFragment();
                // With no target fragment the result is dropped, but the screen still closes.
                if (targetFragment != null) {
                    // The target reads the float rating and the comment
                    // text under these exact extra keys.
                    targetFragment.onActivityResult(this.fragment.getTargetRequestCode(), Activity.RESULT_OK, intent);
                }
                // Unlike the cancel button, this path never sets the presenter's cancelled flag,
                // so it keeps its default false.
                this.fragment.getPresenter().close();
                // Returning here skips the shared toast call at the end.
                return;
            }
            instance = ToastHelper.INSTANCE;
            context = this.fragment.getContext();
            i = R.string.please_rate_driver;
            z = true;
        } else {
            instance = ToastHelper.INSTANCE;
            context = this.fragment.getContext();
            i = R.string.please_check_internet;
            z = false;
        }
        // The third argument is true for a missing rating and false for a missing connection.
        instance.showToast(context, i, z);
    }
}
