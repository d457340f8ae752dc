package com.midero.phucxuyen.screen.splash;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.midero.phucxuyen.R;
import com.midero.phucxuyen.apihelper.model.RedirectServerResponse;
import com.midero.phucxuyen.base.BaseActivity;
import com.midero.phucxuyen.screen.mainactivity.MainActivity;
import com.midero.phucxuyen.screen.startactivity.StartActivity;
import com.midero.phucxuyen.utils.DebugLog;
import com.midero.phucxuyen.utils.DialogUtils;
import com.midero.phucxuyen.utils.ToastHelper;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The launcher. While the city and car animations play, the presenter finds the location, asks
 * the redirect server for this province and loads the config; then the splash fades out and
 * SplashAnimationEndListener opens the main screen or the sign-in screen.
 */
public final class SplashActivity extends BaseActivity<SplashView2> implements SplashView {
    /**
     * Request code of the location permission.
     */
    private static final int REQUEST_CODE_LOCATION_PERMISSION = 4999;
    /**
     * Request code of the location settings dialog, set by LocationSettingsCallback.
     */
    private static final int REQUEST_CODE_LOCATION_SETTINGS = 14;

    /**
     * The token handed over with the redirect server; SplashAnimationEndListener reads it.
     */
    @Nullable
    private String token;

    /**
     * Lets SplashAnimationEndListener read the token.
     */
    @Nullable
    public static final String getToken(SplashActivity activity) {
        return activity.token;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public int initRootViewId() {
        return R.id.layoutSplash;
    }

    @Override
    @NotNull
    public SplashView2 initPresenter() {
        return new SplashPresenter(this);
    }

    /**
     * Each building alternates between its two animations; the car drives in, and
     * CarAnimationListener drives it back.
     */
    @Override
    public void initViews() {
        Animation building1Left = AnimationUtils.loadAnimation(this, R.anim.city_building_left);
        Animation building1Right = AnimationUtils.loadAnimation(this, R.anim.city_building_right);
        CityBuilding1AnimationListener building1Listener = new CityBuilding1AnimationListener(this, building1Left, building1Right);
        building1Left.setAnimationListener(building1Listener);
        building1Right.setAnimationListener(building1Listener);
        ((ImageView) _$_findCachedViewById(R.id.imgCityBuilding1)).startAnimation(building1Left);

        Animation building2Right = AnimationUtils.loadAnimation(this, R.anim.city_building_right);
        Animation building2Left = AnimationUtils.loadAnimation(this, R.anim.city_building_left);
        CityBuilding2AnimationListener building2Listener = new CityBuilding2AnimationListener(this, building2Right, building2Left);
        building2Right.setAnimationListener(building2Listener);
        building2Left.setAnimationListener(building2Listener);
        ((ImageView) _$_findCachedViewById(R.id.imgCityBuilding2)).startAnimation(building2Right);

        Animation carAnimation = AnimationUtils.loadAnimation(this, R.anim.car_go);
        carAnimation.setAnimationListener(new CarAnimationListener(this));
        ((ImageView) _$_findCachedViewById(R.id.imgCarSplash)).startAnimation(carAnimation);
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        showProgressBar();
        getPresenter().requestLocationWithCode(this, REQUEST_CODE_LOCATION_PERMISSION);
    }

    @Override
    public void initEvents() {
        ((TextView) _$_findCachedViewById(R.id.btnRetrySplash)).setOnClickListener(new RetryClickListener(this));
    }

    /**
     * Starts the splash work again with a new presenter, as at start-up.
     */
    final void retry() {
        recreate();
    }

    @Override
    public void openStartScreen() {
        startActivity(new Intent(this, StartActivity.class));
        finish();
    }

    @Override
    public void goToMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void hideProgressBar() {
        ((ProgressBar) _$_findCachedViewById(R.id.progressSplash)).setVisibility(View.GONE);
    }

    @Override
    public void showProgressBar() {
        ((ProgressBar) _$_findCachedViewById(R.id.progressSplash)).setVisibility(View.VISIBLE);
    }

    /**
     * The config is loaded: the loading indicator goes and the app moves on.
     */
    @Override
    public void hideLoading() {
        hideProgressBar();
        navigateNext();
    }

    /**
     * Fades the splash out; SplashAnimationEndListener then picks the next screen.
     */
    @Override
    public void navigateNext() {
        Animation splashAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        splashAnimation.setFillAfter(true);
        splashAnimation.setAnimationListener(new SplashAnimationEndListener(this));
        _$_findCachedViewById(R.id.layoutSplash).startAnimation(splashAnimation);
    }

    /**
     * The redirect server is known: the api is rebuilt for its address with the stored token, and
     * the config is loaded from it.
     */
    @Override
    public void showAlert(@NotNull RedirectServerResponse serverResponse, @Nullable String message) {
        Intrinsics.checkParameterIsNotNull(serverResponse, "serverResponse");
        this.token = message;
        getPresenter().initApiService(this, message, serverResponse.getAddress());
    }

    @Override
    public void hideSplash() {
        _$_findCachedViewById(R.id.layoutSplash).setVisibility(View.GONE);
    }

    @Override
    public void showRetryButton() {
        ((TextView) _$_findCachedViewById(R.id.btnRetrySplash)).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRetryButton() {
        ((TextView) _$_findCachedViewById(R.id.btnRetrySplash)).setVisibility(View.GONE);
    }

    /**
     * Receives a server error code: loading stops, the error is shown and retry is offered.
     */
    @Override
    public void showProgress(int value) {
        DebugLog.INSTANCE.debug("Splash error code: " + value);
        hideProgressBar();
        ToastHelper.INSTANCE.showToast(this, R.string.commonError, false);
        showRetryButton();
    }

    @Override
    public void hideProgress() {
        hideProgressBar();
    }

    @Override
    public void showSnackbarMessage(int messageId, int type) {
    }

    @Override
    public void showError(int errorCode, @Nullable String serverMsg) {
    }

    @Override
    public void showUpdateDialog() {
        DialogUtils.instance.showConfirmDialog(this, R.string.update_app, R.string.must_update_app, R.string.exit,
                R.string.update, false, false, new UpdateDialogListener(this));
    }

    /**
     * Opens the store page of the app.
     */
    final void openStore() {
        startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("market://details?id=" + getPackageName())));
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NotNull String[] permissions, @NotNull int[] grantResults) {
        Intrinsics.checkParameterIsNotNull(permissions, "permissions");
        Intrinsics.checkParameterIsNotNull(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_LOCATION_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getPresenter().checkLocationSettings(this);
            } else {
                // The location is needed: agreeing asks again, declining closes the app.
                DialogUtils.instance.showConfirmDialog(this, R.string.warning, R.string.require_location_permission,
                        R.string.exit, R.string.retry, false, false, new SettingsPermissionListener(this));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_LOCATION_SETTINGS) {
            if (resultCode == Activity.RESULT_OK) {
                getPresenter().requestLocation(this);
            } else {
                DialogUtils.instance.showConfirmDialog(this, R.string.warning, R.string.require_location_settings,
                        R.string.cancel, R.string.retry, false, false, new LocationPermissionListener(this));
            }
        }
    }

    @Override
    protected void onDestroy() {
        getPresenter().onDestroy();
        super.onDestroy();
    }
}
