/*
 * On tap, pops the screen off the host activity's back stack, then reports result code 6002 with
 * no data to the target fragment, reusing the request code it was opened with.
 */
package com.midero.phucxuyen.driverinfo;

import android.support.v4.app.Fragment;
import android.view.View;

final class ChatClickListener implements View.OnClickListener {
    final DriverInfoFragment fragment;

    ChatClickListener(DriverInfoFragment driverInfoFragment) {
        fragment = driverInfoFragment;
    }

    @Override
    public final void onClick(View view) {
        DriverInfoFragment.getMainActivity(fragment).popBackStack();
        Fragment targetFragment = fragment.getTargetFragment();
        // Without a target fragment nobody waits for a result, so only the pop happens.
        if (targetFragment != null) {
            targetFragment
                    .onActivityResult(fragment.getTargetRequestCode(), 6002, null);
        }
    }
}
