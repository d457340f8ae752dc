/*
 * Dials the driver's number through the presenter. The number comes from the resumed trip's
 * service when a resumed trip exists, otherwise from the currently selected service.
 */
package com.midero.phucxuyen.screen.map;

import android.view.View;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.apihelper.model.GetServiceResponse;
import com.midero.phucxuyen.apihelper.model.ResumeTripResponse;

final class CallDriverClickListener implements View.OnClickListener {
    final MapFragment mapFragment;

    CallDriverClickListener(MapFragment mapFragment) {
        this.mapFragment = mapFragment;
    }

    @Override
    public final void onClick(View v) {
        // A resumed trip takes priority. If its service or telephone is missing, the click does
        // nothing and does not fall back to the selected service.
        if (MideroApplication.Companion.getInstance().getResumeTripResponse() != null) {
            ResumeTripResponse tripResponse = MideroApplication.Companion.getInstance().getResumeTripResponse();
            if (tripResponse == null) return;
            ResumeTripResponse.Service data = tripResponse.getService();
            if (data == null) return;
            String phoneNumber = data.telephone;
            if (phoneNumber == null) return;
            mapFragment.getPresenter().callDriver(phoneNumber);
        } else {
            // Without a selected service, or without a phone number on it, the tap is ignored
            // silently.
            if (MideroApplication.Companion.getInstance().getSelectedService() == null) return;
            GetServiceResponse.Services services = MideroApplication.Companion.getInstance().getSelectedService();
            if (services == null) return;
            String phoneNumber = services.getPhoneNumber();
            if (phoneNumber == null) return;
            mapFragment.getPresenter().callDriver(phoneNumber);
        }
    }
}
