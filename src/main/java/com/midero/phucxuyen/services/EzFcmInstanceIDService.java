package com.midero.phucxuyen.services;

import android.text.TextUtils;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.di.AppComponent;
import com.midero.phucxuyen.utils.DataManager;
import com.midero.phucxuyen.utils.DebugLog;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import javax.inject.Inject;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = {"\u0000\u001a\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\u0002\n\u0000\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\n\u001a\u00020\u000bH\u0016R(\u0010\u0005\u001a\u0004\u0018\u00010\u00042\b\u0010\u0003\u001a\u0004\u0018\u00010\u0004@GX\u0086\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\b\u0006\u0010\u0007\"\u0004\b\b\u0010\t\u00a8\u0006\f"}, d2 = {"Lcom/midero/phucxuyen/services/EzFcmInstanceIDService;", "Lcom/google/firebase/iid/FirebaseInstanceIdService;", "()V", "<set-?>", "Lcom/midero/phucxuyen/utils/DataManager;", "dataManager", "getDataManager", "()Lcom/midero/phucxuyen/utils/DataManager;", "setDataManager", "(Lcom/midero/phucxuyen/utils/DataManager;)V", "onTokenRefresh", "", "app_phucxuyenRelease"}, k = 1, mv = {1, 1, 15})
public final class EzFcmInstanceIDService extends FirebaseInstanceIdService {
    @Nullable
    private DataManager dataManager;

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        MideroApplication application = MideroApplication.Companion.getInstance();
        if (application != null) {
            AppComponent appComponent = application.getAppComponent();
            if (appComponent != null) {
                appComponent.inject(this);
            }
        }
        FirebaseInstanceId instanceId = FirebaseInstanceId.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(instanceId, "FirebaseInstanceId.getInstance()");
        String token = instanceId.getToken();
        DebugLog debugLog = DebugLog.INSTANCE;
        if (token == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        debugLog.debug("Token Refresh:  " + token);
        if (!TextUtils.isEmpty(token)) {
            DataManager dataManager = this.dataManager;
            if (dataManager != null) {
                dataManager.putString("key device token shared", token);
            }
        }
    }

    @Nullable
    public final DataManager getDataManager() {
        return this.dataManager;
    }

    @Inject
    public final void setDataManager(@Nullable DataManager dataManager) {
        this.dataManager = dataManager;
    }
}
