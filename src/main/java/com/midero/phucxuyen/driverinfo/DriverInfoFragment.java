/*
 * Shows the assigned driver's photo, name, id, licence plate, vehicle and rating, read from the
 * application singleton's booking response or, when that is absent, its resume-trip response.
 * initViews fills these views and sets the chat button's visibility, and initData wires the call,
 * chat and OK buttons to listener classes that call back into this fragment and its presenter.
 * Views are found through an id-to-view cache that is emptied in onDestroyView. While resumed, the
 * fragment stops the activity's drawer from opening. On destroy it re-enables the drawer and tells
 * the presenter to unregister from the event bus.
 */
package com.midero.phucxuyen.driverinfo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.R;
import com.midero.phucxuyen.apihelper.model.BookingResponseInfo;
import com.midero.phucxuyen.base.BaseMvpFragment;
import com.midero.phucxuyen.screen.mainactivity.MainActivity;
import com.midero.phucxuyen.utils.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DriverInfoFragment extends
        BaseMvpFragment<DriverInfoPresenterContract, MainActivity> implements DriverInfoView {
    /**
     * Maps a boxed layout id to the View found for it. It is created lazily on first lookup and
     * cleared when the view hierarchy is destroyed, so stale views are not reused.
     */
    private HashMap viewCache;

    /**
     * Shows the chat button when the application's trip status is 3 or 7 and sets it to GONE for
     * every other status or a null application. For example, status 2 gives GONE and status 7
     * gives VISIBLE.
     */
    private final void updateChatButtonVisibility() {
        MideroApplication app = MideroApplication.Companion.getInstance();
        FloatingActionButton floatingActionButton;
        int visibility;
        if (app != null && app.getTripStatus() == 3) {
            floatingActionButton = (FloatingActionButton) _$_findCachedViewById(
                    R.id.btnChatDriverInfo);
            Intrinsics.checkExpressionValueIsNotNull(floatingActionButton, "btnChatDriverInfo");
            visibility = View.VISIBLE;
        } else {
            MideroApplication app1 = MideroApplication.Companion.getInstance();
            if (app1 == null || app1.getTripStatus() != 7) {
                floatingActionButton = (FloatingActionButton) _$_findCachedViewById(
                        R.id.btnChatDriverInfo);
                Intrinsics.checkExpressionValueIsNotNull(floatingActionButton, "btnChatDriverInfo");
                visibility = View.GONE;
            } else {
                floatingActionButton = (FloatingActionButton) _$_findCachedViewById(
                        R.id.btnChatDriverInfo);
                Intrinsics.checkExpressionValueIsNotNull(floatingActionButton, "btnChatDriverInfo");
                visibility = View.VISIBLE;
            }
        }
        floatingActionButton.setVisibility(visibility);
    }

    /**
     * Static accessor the listener classes use to reach the typed host activity.
     */
    public static final MainActivity getMainActivity(DriverInfoFragment $this) {
        return $this.getTypedActivity();
    }

    /**
     * Looks a view up once from the fragment's root and caches it. With no root view yet it
     * returns null and caches nothing. A lookup that finds no view stores null, so the next call
     * searches again.
     */
    public View _$_findCachedViewById(int i) {
        if (DriverInfoFragment.this.viewCache == null) {
            DriverInfoFragment.this.viewCache = new HashMap();
        }
        View view = (View) DriverInfoFragment.this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = getView();
            if (view == null) {
                return null;
            }
            view = view.findViewById(i);
            DriverInfoFragment.this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_driver_info;
    }

    /**
     * Nothing is read from arguments; this screen takes all its data from the application
     * singleton.
     */
    @Override
    public void handleIntentExtras(@Nullable Bundle bundle) {
    }

    @Override
    public void setupViews() {
    }

    /**
     * Fills the driver views from the booking response when one is set, otherwise from the
     * resume-trip response; with neither set nothing changes. A null application throws
     * NullPointerException.
     */
    public final void updateDriverInfo() {
        MideroApplication app = MideroApplication.Companion.getInstance();
        if (app == null) {
            Intrinsics.throwNpe();
            throw null;
        } else if (app.getBookingResponseInfo() != null) {
            // The booking data object may be null. It is read again before each field, and a null
            // object gives null for that field instead of failing.
            BookingResponseInfo.BookingResponseData data = MideroApplication.Companion.getInstance().getBookingResponseInfo().getData();
            ImageLoader.INSTANCE.loadImage(getTypedActivity(), data != null ? data.getAvatar() : null,
                    (CircleImageView) DriverInfoFragment.this._$_findCachedViewById(R.id.imgDriverPhoto), R.drawable.ic_no_avatar, R.drawable.ic_no_avatar);
            TextView textView = (TextView) DriverInfoFragment.this._$_findCachedViewById(R.id.tvDriverNameFound);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tvDriverNameFound");
            data = MideroApplication.Companion.getInstance().getBookingResponseInfo().getData();
            textView.setText(data != null ? data.getFullName() : null);
            textView = (TextView) DriverInfoFragment.this._$_findCachedViewById(R.id.tvDriverIdFound);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tvDriverIdFound");
            data = MideroApplication.Companion.getInstance().getBookingResponseInfo().getData();
            // The id follows a fixed separator: id 42 gives " -    42", and missing data gives " -
            // null" through string concatenation.
            textView.setText(" -    " + (data != null ? data.getDriverId() : null));
            textView = (TextView) DriverInfoFragment.this._$_findCachedViewById(R.id.tvLicensePlateDriverInfo);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tvLicensePlateDriverInfo");
            data = MideroApplication.Companion.getInstance().getBookingResponseInfo().getData();
            textView.setText(data != null ? data.getLicensePlate() : null);
            textView = (TextView) DriverInfoFragment.this._$_findCachedViewById(R.id.tvVehicleInfoDriverInfo);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tvVehicleInfoDriverInfo");
            // Brand, model and colour are joined with " - ", e.g. "A - B - C". A null part is
            // appended as the text "null".
            StringBuilder stringBuilder = new StringBuilder();
            app = MideroApplication.Companion.getInstance();
            if (app == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            data = app.getBookingResponseInfo().getData();
            stringBuilder.append(data != null ? data.getBrand() : null)
                    .append(" - ");
            app = MideroApplication.Companion.getInstance();
            if (app == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            data = app.getBookingResponseInfo().getData();
            stringBuilder.append(data != null ? data.getModel() : null)
                    .append(" - ");
            app = MideroApplication.Companion.getInstance();
            if (app == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            data = app.getBookingResponseInfo().getData();
            stringBuilder.append(data != null ? data.getColor() : null);
            textView.setText(stringBuilder.toString());
            TextView tvNumberOfStarsDriverInfo = (TextView) DriverInfoFragment.this._$_findCachedViewById(R.id.tvNumberOfStarsDriverInfo);
            Intrinsics.checkExpressionValueIsNotNull(tvNumberOfStarsDriverInfo, "tvNumberOfStarsDriverInfo");
            app = MideroApplication.Companion.getInstance();
            if (app == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            data = app.getBookingResponseInfo().getData();
            // Shows the rating in the default string form of its number, e.g. 4.5 gives "4.5".
            tvNumberOfStarsDriverInfo.setText(data != null ? String.valueOf(data.getRating()) : null);
            RatingBar ratingBar = (RatingBar) DriverInfoFragment.this._$_findCachedViewById(R.id.ratingBar);
            Intrinsics.checkExpressionValueIsNotNull(ratingBar, "ratingBar");
            // The bar is set to 1 whatever the rating is; the number itself appears only in the
            // text view.
            ratingBar.setRating(1.0f);
        } else if (MideroApplication.Companion.getInstance().getResumeTripResponse() != null) {
            ImageLoader.INSTANCE.loadImage(getTypedActivity(), MideroApplication.Companion.getInstance().getResumeTripResponse().getAvatar(),
                    (CircleImageView) DriverInfoFragment.this._$_findCachedViewById(R.id.imgDriverPhoto), R.drawable.ic_no_avatar, R.drawable.ic_no_avatar);
            TextView textView = (TextView) DriverInfoFragment.this._$_findCachedViewById(R.id.tvDriverNameFound);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tvDriverNameFound");
            textView.setText(MideroApplication.Companion.getInstance().getResumeTripResponse().getDriver_name());
            textView = (TextView) DriverInfoFragment.this._$_findCachedViewById(R.id.tvDriverIdFound);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tvDriverIdFound");
            textView.setText(" -    " + MideroApplication.Companion.getInstance().getResumeTripResponse().getDriver_id());
            textView = (TextView) DriverInfoFragment.this._$_findCachedViewById(R.id.tvLicensePlateDriverInfo);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tvLicensePlateDriverInfo");
            textView.setText(MideroApplication.Companion.getInstance().getResumeTripResponse().getLicense_plate());
            textView = (TextView) DriverInfoFragment.this._$_findCachedViewById(R.id.tvVehicleInfoDriverInfo);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tvVehicleInfoDriverInfo");
            StringBuilder stringBuilder = new StringBuilder();
            app = MideroApplication.Companion.getInstance();
            if (app == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            stringBuilder.append(app.getResumeTripResponse().getBrand())
                    .append(" - ");
            app = MideroApplication.Companion.getInstance();
            if (app == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            stringBuilder.append(app.getResumeTripResponse().getModel())
                    .append(" - ");
            app = MideroApplication.Companion.getInstance();
            if (app == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            stringBuilder.append(app.getResumeTripResponse().getColor());
            textView.setText(stringBuilder.toString());
            app = MideroApplication.Companion.getInstance();
            if (app == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // An empty rating string sets the bar to 0 and returns early, leaving the star-count
            // text untouched.
            if (app.getResumeTripResponse().getRating().length() == 0) {
                RatingBar ratingBar2 = (RatingBar) DriverInfoFragment.this._$_findCachedViewById(R.id.ratingBar);
                Intrinsics.checkExpressionValueIsNotNull(ratingBar2, "ratingBar");
                ratingBar2.setRating(0.0f);
                return;
            }
            // A non-empty rating sets the bar to 1 and shows the rating string as given.
            RatingBar ratingBar = (RatingBar) DriverInfoFragment.this._$_findCachedViewById(R.id.ratingBar);
            Intrinsics.checkExpressionValueIsNotNull(ratingBar, "ratingBar");
            ratingBar.setRating(1.0f);
            TextView tvNumberOfStarsDriverInfo2 = (TextView) DriverInfoFragment.this._$_findCachedViewById(R.id.tvNumberOfStarsDriverInfo);
            Intrinsics.checkExpressionValueIsNotNull(tvNumberOfStarsDriverInfo2, "tvNumberOfStarsDriverInfo");
            app = MideroApplication.Companion.getInstance();
            if (app == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            tvNumberOfStarsDriverInfo2.setText(app.getResumeTripResponse().getRating());
        }
    }

    /**
     * Opens the dialer with the number already filled in, using ACTION_DIAL and a tel: URI. The
     * user still has to place the call, so no call permission is involved.
     */
    @Override
    public void showDialer(@NotNull String phoneNumber) {
        Intrinsics.checkParameterIsNotNull(phoneNumber, "phone_number");
        Intent intent = new Intent("android.intent.action.DIAL", Uri.fromParts("tel", phoneNumber, null));
        getTypedActivity().startActivity(intent);
    }

    /**
     * For this screen, progress means keeping the device screen on through the host activity, not
     * showing a spinner.
     */
    @Override
    public void setProgressVisible(boolean isVisible) {
        getTypedActivity().keepScreenOn(isVisible);
    }

    /**
     * The loading and message callbacks below do nothing on this screen.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void showMessage(int textToShowId) {
    }

    @Override
    public void showMessageWithCode(int textToShowId, int errorCode) {
    }

    @Override
    public void showMessageWithText(int textToShowId, @Nullable String errorMessage) {
    }

    /**
     * Binds the call, chat and OK buttons. The fragment's view must already exist: otherwise the
     * cached lookup returns null and setOnClickListener throws NullPointerException.
     */
    @Override
    public void initData() {
        ((FloatingActionButton) _$_findCachedViewById(R.id.btnCallNowDriverInfo))
                .setOnClickListener(new CallClickListener(this));
        ((FloatingActionButton) _$_findCachedViewById(R.id.btnChatDriverInfo))
                .setOnClickListener(new ChatClickListener(this));
        ((Button) _$_findCachedViewById(R.id.btnOkFound)).setOnClickListener(new OkClickListener(this));
    }

    /**
     * Builds a new presenter on every call. Each presenter registers with the default event bus in
     * its constructor and stays registered until its onDestroy runs.
     */
    @Override
    @NotNull
    public DriverInfoPresenterContract getBasePresenter() {
        return new DriverInfoPresenter(this);
    }

    /**
     * Fills in the driver details first, then sets the chat button from the current trip status.
     */
    @Override
    public void initViews() {
        updateDriverInfo();
        updateChatButtonVisibility();
    }

    @Override
    public void goBack() {
        getTypedActivity().popBackStack();
    }

    /**
     * Re-enables the drawer that onResume disabled and lets the presenter unregister from the
     * event bus, then runs the base teardown.
     */
    @Override
    public void onDestroy() {
        getTypedActivity().enableOpenDrawerLayout(true);
        getPresenter().onDestroy();
        super.onDestroy();
    }

    /**
     * Clears the cache after the base teardown so a recreated view hierarchy is looked up afresh.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    /**
     * Stops the drawer from opening while this screen is in the foreground; onDestroy turns it
     * back on.
     */
    @Override
    public void onResume() {
        super.onResume();
        getTypedActivity().enableOpenDrawerLayout(false);
    }

    /**
     * Empties the map but keeps it for reuse; does nothing if no lookup has ever created it.
     */
    public void _$_clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void showProgress() {
    }
}
