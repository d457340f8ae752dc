/*
 * Click handler that hands a tap to the owning fragment's presenter, which finds the driver's
 * phone number and opens the dialer.
 */
package com.midero.phucxuyen.driverinfo;

import android.view.View;

final class CallClickListener implements View.OnClickListener {
    final DriverInfoFragment fragment;

    CallClickListener(DriverInfoFragment driverInfoFragment) {
        fragment = driverInfoFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.getPresenter().call();
    }
}
