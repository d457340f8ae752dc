/*
 * Fills the rating screen from its bundle: the driver's avatar, name and an optional description
 * line, all read with the same keys newInstance writes. The submit and skip buttons get listener
 * objects that hold this fragment. Back reuses a fresh skip listener, so both paths take the same
 * code. Progress dialogs are shown only while the fragment has a context.
 */
package com.midero.phucxuyen.ui.ratedriver;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.midero.phucxuyen.R;
import com.midero.phucxuyen.base.BaseFragment;
import com.midero.phucxuyen.screen.mainactivity.MainActivity;
import com.midero.phucxuyen.utils.DialogUtils;
import com.midero.phucxuyen.utils.ImageLoader;

/**
 * Rates the driver of a trip: stars and a comment. Send gives the target fragment RESULT_OK with
 * "star rating driver" (float) and "feedback rating driver" (String); skip and back give it
 * RESULT_CANCELED. Opened by the trip detail (request code 18).
 */
public final class RateDriverFragment extends BaseFragment<RateDriverPresenter, MainActivity> implements RateDriverView {
    /**
     * The only instance, since the constructor is private; from Java, callers reach newInstance
     * through this field.
     */
    public static final Companion Companion = new Companion();
    /**
     * These keys are shared by newInstance and initData; changing one side alone makes initData
     * read null.
     */
    private static final String AVATAR_KEY = "avatar";
    private static final String FULL_NAME_KEY = "full name";
    private static final String DESCRIPTION_KEY = "description";

    @Nullable
    private String avatar;
    @Nullable
    private String fullName;
    @Nullable
    private String description;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rate_driver;
    }

    @NonNull
    @Override
    public RateDriverPresenter initPresenter() {
        return new RateDriverPresenterImpl(this);
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        if (bundle != null) {
            // getString gives null for a missing key; with a null bundle the fields keep their
            // current values, null at first.
            avatar = bundle.getString(AVATAR_KEY);
            fullName = bundle.getString(FULL_NAME_KEY);
            description = bundle.getString(DESCRIPTION_KEY);
        }
        // With no context the avatar is not loaded, but the name and description are still set.
        if (getContext() != null) {
            // ic_no_avatar serves as both the placeholder while loading and the image on a failed
            // load.
            ImageLoader.INSTANCE.loadImage(getContext(), avatar, (ImageView) getCachedView(R.id.imgAvatarRateDriver),
                    R.drawable.ic_no_avatar, R.drawable.ic_no_avatar);
        }
        ((TextView) getCachedView(R.id.tvNameRateDriver)).setText(fullName);
        TextView tvDescription = (TextView) getCachedView(R.id.tvDescriptionRateDriver);
        // GONE removes the line from the layout, so the name is not followed by an empty gap;
        // nothing here makes it visible again.
        if (description == null || description.isEmpty()) {
            tvDescription.setVisibility(View.GONE);
        } else {
            tvDescription.setText(description);
        }
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initEvents() {
        // Each listener gets this fragment, so it can act on the screen when clicked.
        getCachedView(R.id.btnSubmitRateDriver).setOnClickListener(new RateDriverSubmitListener(this));
        getCachedView(R.id.btnCancelRateDriver).setOnClickListener(new RateDriverCancelListener(this));
    }

    @Override
    public void showProgress(int messageId) {
        if (getContext() != null) {
            DialogUtils.instance.showProgressDialog(getContext(), messageId);
        }
    }

    @Override
    public void hideProgress() {
        DialogUtils.instance.dismissProgressDialog();
    }

    /**
     * This screen does nothing with presenter messages, so these calls show nothing to the user.
     */
    @Override
    public void showSnackbarMessage(int messageId, int type) {
    }

    @Override
    public void showError(int errorCode, @Nullable String serverMsg) {
    }

    /**
     * Back skips the rating, as the skip button does.
     */
    @Override
    public void onBackPressed() {
        // No button was clicked, so onClick receives null instead of a view.
        new RateDriverCancelListener(this).onClick(null);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The driver's avatar URL and name, and a line shown under the name (none when empty).
         */
        @NonNull
        public final RateDriverFragment newInstance(@Nullable String avatar, @Nullable String fullName, @Nullable String description) {
            // The values go into the fragment's arguments so they come back to initData under the
            // three keys.
            Bundle bundle = new Bundle();
            bundle.putString(AVATAR_KEY, avatar);
            bundle.putString(FULL_NAME_KEY, fullName);
            bundle.putString(DESCRIPTION_KEY, description);
            RateDriverFragment fragment = new RateDriverFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
