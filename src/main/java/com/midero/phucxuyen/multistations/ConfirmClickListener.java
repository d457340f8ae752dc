/*
 * Click handler for confirming the station selection. With enough station data, it stores the
 * pruned station list on the application, reports RESULT_OK to any target fragment and pops the
 * back stack. Otherwise it shows a notify-type snackbar and leaves the screen open.
 */
package com.midero.phucxuyen.multistations;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.R;
import com.midero.phucxuyen.utils.SnackbarUtils;

import kotlin.jvm.internal.Intrinsics;

final class ConfirmClickListener implements View.OnClickListener {
    final /* synthetic */ FragmentMultiStations this$0;

    ConfirmClickListener(FragmentMultiStations fragmentMultiStations) {
        this.this$0 = fragmentMultiStations;
    }

    @Override
    public final void onClick(View it) {
        if (FragmentMultiStations.enoughStationsData(this.this$0)) {
            // Pruning runs first, so the list stored on the application is the trimmed one.
            FragmentMultiStations.removeUnnecessaryStation(this.this$0);
            MideroApplication application = MideroApplication.Companion.getInstance();
            if (application != null) {
                application.setStations(FragmentMultiStations.getArrStations(this.this$0));
                Fragment targetFragment = this.this$0.getTargetFragment();
                if (targetFragment != null) {
                    // No Intent is sent, so the target gets only the request code and RESULT_OK;
                    // the stations travel through the application instance.
                    targetFragment.onActivityResult(this.this$0.getTargetRequestCode(), Activity.RESULT_OK, null);
                }
                this.this$0.getTypedActivity().popBackStack();
                return;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        this.this$0.showSnackbarMessage(R.string.miss_stations_data, SnackbarUtils.INSTANCE.getNOTIFY());
    }
}
