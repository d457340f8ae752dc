/*
 * Closes out a trip once the driver rating is done. It hides the rate button and clears the
 * selected service. It then has the presenter reset the trip, clear free-driver markers, reset the
 * map and load drivers again. Last, it clears the stored last trip.
 */
package com.midero.phucxuyen.screen.map;

import android.view.View;
import android.widget.Button;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.R;
import com.midero.phucxuyen.apihelper.model.GetServiceResponse;
import com.midero.phucxuyen.apihelper.model.LastTripResponse;
import com.midero.phucxuyen.utils.DebugLog;

import kotlin.jvm.internal.Intrinsics;

final class RateCompleteClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        Button rateButton = (Button)this.mapFragment.getCachedView(R.id.btnRateDriverComplete);
        if (rateButton == null) {
            Intrinsics.throwNpe();
        }
        // GONE also removes the button from the layout, not only from sight.
        rateButton.setVisibility(View.GONE);
        MideroApplication application = MideroApplication.Companion.getInstance();
            if(application == null) {
                Intrinsics.throwNpe();
                return;
            }
        application.setSelectedService(null);
        this.mapFragment.getPresenter().resetTrip();
        DebugLog.INSTANCE.debug("getPresenter().clearAllDriverFree()");
        this.mapFragment.getPresenter().clearAllDriverFree();
        this.mapFragment.getPresenter().resetMap();
        this.mapFragment.getPresenter().loadDrivers();
        application = MideroApplication.Companion.getInstance();
            if(application == null) {
                Intrinsics.throwNpe();
                return;
            }
        // The last trip is cleared after the presenter calls, so it is still set while they run.
        application.setLastTrip((LastTripResponse)null);

    }

    RateCompleteClickListener(MapFragment mapFragment) {
        super();
        this.mapFragment = mapFragment;
    }

    final MapFragment mapFragment;
}
