/*
 * Flips the map's bottom sheet between collapsed and expanded on each tap.
 */
package com.midero.phucxuyen.screen.map;

import android.support.design.widget.BottomSheetBehavior;
import android.view.View;

final class ToggleBottomSheetListener implements View.OnClickListener {
    final MapFragment mapFragment;

    ToggleBottomSheetListener(MapFragment mapFragment) {
        this.mapFragment = mapFragment;
    }

    @Override
    public final void onClick(View v) {
        BottomSheetBehavior bottomSheetBehavior = MapFragment.getBottomSheetBehavior(mapFragment);
        // The behavior is fetched from the fragment again for each check and each change.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            BottomSheetBehavior bottomSheetBehavior2 = MapFragment.getBottomSheetBehavior(mapFragment);
            bottomSheetBehavior2.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            BottomSheetBehavior bottomSheetBehavior2 = MapFragment.getBottomSheetBehavior(mapFragment);
            // Any state other than collapsed or expanded, such as dragging, settling or hidden,
            // leaves the sheet unchanged.
            if (bottomSheetBehavior2.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                BottomSheetBehavior bottomSheetBehavior3 = MapFragment.getBottomSheetBehavior(mapFragment);
                bottomSheetBehavior3.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }
    }
}
