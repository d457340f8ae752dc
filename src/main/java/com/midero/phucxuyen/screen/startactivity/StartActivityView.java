/*
 * Presenter contract for the start screen, implemented by StartActivityPresenter. It has an entry
 * point for a permission request and a callback that takes the device's IMEI, which may be null.
 */
package com.midero.phucxuyen.screen.startactivity;

import android.app.Activity;

import com.midero.phucxuyen.base.BasePresenter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface StartActivityView extends BasePresenter {


    void requestPermission(@NotNull Activity activity, int requestCode);

    void onImeiReceived(@Nullable String imeiNumber);
}
