/*
 * Click handler that asks the owning fragment's presenter to close the screen; it keeps no state
 * beyond the fragment reference.
 */
package com.midero.phucxuyen.multistations;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    final /* synthetic */ FragmentMultiStations this$0;

    CloseClickListener(FragmentMultiStations fragmentMultiStations) {
        this.this$0 = fragmentMultiStations;
    }

    @Override
    public final void onClick(View it) {
        ((StationMapPresenter) this.this$0.getPresenter()).closeScreen();
    }
}
