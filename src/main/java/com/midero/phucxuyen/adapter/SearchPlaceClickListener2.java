/*
 * Handles a tap on a switchboard row of AdapterCallSwitchboards. It reads the phone number of the
 * switchboard at the captured position and passes it to the listener's callSwitchboard.
 */
package com.midero.phucxuyen.adapter;

import android.view.View;

import com.midero.phucxuyen.apihelper.model.GetServiceResponse;

final class SearchPlaceClickListener2 implements View.OnClickListener {
    final AdapterCallSwitchboards this$0;
    final int $position;

    SearchPlaceClickListener2(AdapterCallSwitchboards adapterCallSwitchboards, int i) {
        this.this$0 = adapterCallSwitchboards;
        this.$position = i;
    }

    @Override
    public final void onClick(View v) {
        String phone = ((GetServiceResponse.Switchboard) this.this$0.getSwitchboards().get(this.$position)).getPhoneNumber();
        // A switchboard with no phone number produces no call, and the click is dropped.
        if (phone != null) {
            this.this$0.getListener().callSwitchboard(phone);
        }
    }
}
