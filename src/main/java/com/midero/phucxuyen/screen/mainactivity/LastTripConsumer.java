/*
 * Handles the last-trip response requested on the mode-0 path of checkAppVersion. A success flag
 * of 1 stores the trip on the application and opens the map. Otherwise the session-expired code
 * shows the error_100 message and the logged-in-elsewhere code asks the view to reLogin. Any other
 * code, or a null response, does nothing.
 */
package com.midero.phucxuyen.screen.mainactivity;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.R;
import com.midero.phucxuyen.apihelper.model.LastTripResponse;
import com.midero.phucxuyen.constant.ErrorCodes;
import com.midero.phucxuyen.model.ApiResponse;
import com.midero.phucxuyen.utils.DebugLog;

import io.reactivex.functions.Consumer;

final class LastTripConsumer<T> implements Consumer<ApiResponse<LastTripResponse>> {
    final MainPresenter presenter;

    LastTripConsumer(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(ApiResponse<LastTripResponse> response) {
        if (response != null) {
            Integer success = response.getSuccess();
            if (success != null && success.intValue() == 1) {
                // The string concatenation prints the data through its toString, or "null" when
                // there is no data, so a success without data still stores null and opens the map.
                DebugLog.INSTANCE.debug("LastTrip: " + ((LastTripResponse) response.getData()));
                MideroApplication application = MideroApplication.Companion.getInstance();
                if (application != null) {
                    application.setLastTrip((LastTripResponse) response.getData());
                }
                this.presenter.getView().transToFragmentMap();
                return;
            }
            Integer errorCode = response.getErrorCode();
            int error100Code = ErrorCodes.INSTANCE.getSessionExpiredCode();
            if (errorCode != null && errorCode.intValue() == error100Code) {
                this.presenter.getView().showMessage(R.string.error_100);
            } else {
                int logoutCode = ErrorCodes.INSTANCE.getLoggedInElsewhereCode();
                // Unlike handleTokenError, a logout code here does not clear stored DataManager
                // info first.
                if (errorCode != null && errorCode.intValue() == logoutCode) {
                    this.presenter.getView().reLogin();
                }
            }
        }
    }
}
