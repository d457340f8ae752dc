/*
 * Presenter for the start screen. On construction it hands itself to the application component's
 * SecondHandler. It forwards permission requests to PermissionHelper. When an IMEI string arrives,
 * it stores the string in preferences and logs what preferences then report as the device id.
 * Preferences come only through the @Inject setter, which a members injector calls; until then
 * prefs is null, and the IMEI is neither stored nor read back.
 */
package com.midero.phucxuyen.screen.startactivity;

import android.app.Activity;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.base.BasePresenterImpl;
import com.midero.phucxuyen.di.AppComponent;
import com.midero.phucxuyen.callbacks.SecondHandler;
import com.midero.phucxuyen.permission.PermissionHelper;
import com.midero.phucxuyen.utils.DataManager;
import com.midero.phucxuyen.utils.DebugLog;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StartActivityPresenter extends BasePresenterImpl<StartActivityMvpView> implements StartActivityView {

    @Nullable
    private DataManager prefs;


    public StartActivityPresenter(@NotNull StartActivityMvpView view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
        // Each link from application to component to handler is null-checked. If any link is
        // missing, the presenter is never handed over and nothing else in the constructor depends
        // on it.
        MideroApplication file = MideroApplication.Companion.getInstance();
        if (file != null) {
            AppComponent appComponent = file.getAppComponent();
            if (appComponent != null) {
                SecondHandler secondHandler = appComponent.getSecondHandler();
                if (secondHandler != null) {
                    secondHandler.handle(this);
                }
            }
        }
    }

    @Override
    public void requestPermission(@NotNull Activity activity, int requestCode) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        PermissionHelper.INSTANCE.requestPhoneStatePermission(activity, 5004);

    }

    @Inject
    public final void setPrefs(@Nullable DataManager prefs) {
        this.prefs = prefs;
    }

    @Override
    public void onImeiReceived(@Nullable String imeiNumber) {
        // Stored under this key only when prefs is set. A null imeiNumber is passed to putString
        // as it is.
        DataManager dataManager = prefs;
        if (dataManager != null) {
            dataManager.putString("key device id shared", imeiNumber);
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("IMEINumber: ");
        // The value is read back through getDeviceId instead of reusing the argument, so the log
        // shows what preferences now report. With no prefs, StringBuilder appends the text "null".
        DataManager currentPrefs = prefs;
        stringBuilder.append(currentPrefs != null ? currentPrefs.getDeviceId() : null);
        DebugLog.INSTANCE.debug(stringBuilder.toString());
    }

    @Nullable
    public final DataManager getPrefs() {
        return prefs;
    }

}
