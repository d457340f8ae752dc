/*
 * On tap, pops the screen and then acts only when the trip status is 2. In that case it sets the
 * status to 3, asks the presenter to show progress, clears the trip data, and reports result code
 * 6003 to the target fragment if one is set. Any other status only pops the screen.
 */
package com.midero.phucxuyen.driverinfo;

import android.support.v4.app.Fragment;
import android.view.View;

import com.midero.phucxuyen.MideroApplication;

import kotlin.jvm.internal.Intrinsics;

final class OkClickListener implements View.OnClickListener {
    final DriverInfoFragment fragment;

    OkClickListener(DriverInfoFragment driverInfoFragment) {
        fragment = driverInfoFragment;
    }

    @Override
    public final void onClick(View view) {
        // The pop happens first for every status; a null application then throws
        // NullPointerException.
        DriverInfoFragment.getMainActivity(fragment).popBackStack();
        MideroApplication app = MideroApplication.Companion.getInstance();
        if (app == null) {
            Intrinsics.throwNpe();
            throw null;
        } else if (app.getTripStatus() == 2) {
            app = MideroApplication.Companion.getInstance();
            if (app == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            app.setTripStatus(3);
            // Through the presenter and view, this keeps the device screen on.
            fragment.getPresenter().setProgressVisible(true);
            app = MideroApplication.Companion.getInstance();
            if (app == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            app.clearTripData();
            Fragment targetFragment = fragment.getTargetFragment();
            if (targetFragment != null) {
                targetFragment
                        .onActivityResult(fragment.getTargetRequestCode(), 6003, null);
            }
        }
    }
}
