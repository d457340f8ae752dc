/*
 * Reacts to edits of the rewards promotion-code field on FragmentRewards. Each change hides any
 * shown promotion result and stores the new text as the fragment's query. An empty query hides the
 * clear button and the redeemed-or-invalid status text. A non-empty query shows the clear button,
 * hides the check progress, restarts a delayed check through the fragment's handler, and hides the
 * tab layout and view pager.
 */
package com.midero.phucxuyen.rewards;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.midero.phucxuyen.R;

import org.jetbrains.annotations.Nullable;

public final class PromotionCodeWatcher implements TextWatcher {

    final FragmentRewards view;

    PromotionCodeWatcher(FragmentRewards fragment) {
        this.view = fragment;
    }

    @Override
    public void afterTextChanged(@Nullable Editable editable) {
    }

    @Override
    public void beforeTextChanged(@Nullable CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(@Nullable CharSequence text, int start, int before, int count) {
        this.view.getPresenter().hidePromotionItem();
        // A null CharSequence is stored as a null query, which TextUtils.isEmpty below treats the
        // same as an empty string.
        FragmentRewards.access$setQuery$p(this.view, text != null ? text.toString() : null);
        if (TextUtils.isEmpty((CharSequence) FragmentRewards.access$getQuery$p(this.view))) {
            ImageView clearButton = (ImageView) this.view.getCachedView(R.id.imgClearQueryRewards);
            if (clearButton != null) {
                clearButton.setVisibility(View.GONE);
            }

            TextView statusText = (TextView) this.view.getCachedView(
                    R.id.tvPromotionRedeemedOrInvalidRewads);
            if (statusText != null) {
                statusText.setVisibility(View.GONE);
            }
        } else {
            ImageView clearButton = (ImageView) this.view.getCachedView(R.id.imgClearQueryRewards);
            if (clearButton != null) {
                clearButton.setVisibility(View.VISIBLE);
            }

            this.view.getPresenter().hidePromotionProgress();
            // Debounce the promotion check while the user is typing
            this.view.getHandler().removeCallbacks(this.view.getCheckPromotionRunnable());
            // Because any pending run is removed first, at most one check is waiting: typing at 0
            // ms and again at 300 ms leaves a single run at 1200 ms.
            this.view.getHandler().postDelayed(this.view.getCheckPromotionRunnable(), 900L);
            this.view.getPresenter().hideTabLayout();
            this.view.getPresenter().hideViewPager();
        }

    }
}
