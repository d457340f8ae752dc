/*
 * Handles the outcome of the config load that initApiService starts through PlaceInteractorImpl,
 * acting only through the presenter and its view: success hides the loading indicator, and two
 * error codes get their own handling.
 */
package com.midero.phucxuyen.screen.splash;

import com.midero.phucxuyen.R;
import com.midero.phucxuyen.apihelper.ApiService;
import com.midero.phucxuyen.apihelper.model.AppConfig;
import com.midero.phucxuyen.constant.ErrorCodes;
import com.midero.phucxuyen.utils.DataManager;
import com.midero.phucxuyen.utils.DebugLog;
import com.midero.phucxuyen.utils.ToastHelper;
import com.midero.phucxuyen.utils.place.PlaceInteractorImpl;

import org.jetbrains.annotations.Nullable;

public final class ApiErrorCallback implements PlaceInteractorImpl.IGetConfigListener {
    final SplashPresenter presenter;

    ApiErrorCallback(SplashPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(@Nullable AppConfig responseData) {
        this.presenter.getView().hideLoading();
    }

    @Override
    public void onError(int code, @Nullable String error) {
        // A session-expired code drops the presenter's ApiService, so loadProvince throws until a
        // service is set again, and then lets the view navigate on.
        if (code == ErrorCodes.INSTANCE.getSessionExpiredCode()) {
            this.presenter.setApiService((ApiService) null);
            this.presenter.getView().navigateNext();
        } else if (code == ErrorCodes.INSTANCE.getRequestFailedCode()) {
            // A failed request shows a toast and the update dialog, then logs the stored token
            // when a DataManager and a token exist; any other code is ignored.
            ToastHelper.INSTANCE.showToast(this.presenter.getViewContext(), R.string.commonError, false);
            this.presenter.getView().showUpdateDialog();
            DataManager dataManager = DataManager.companion.getInstance(this.presenter.getViewContext());
            if (dataManager != null) {
                String token = dataManager.getToken();
                if (token != null) {
                    DebugLog.INSTANCE.debug(token);
                }
            }
        }
    }

    @Override
    public void onComplete() {
    }
}
