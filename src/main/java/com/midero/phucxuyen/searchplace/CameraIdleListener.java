/*
 * Reacts each time the map camera stops moving. While the fragment is in drag mode it writes the
 * position-picking text into the query field, and once the bottom sheet is collapsed it asks the
 * presenter to hide progress.
 */
package com.midero.phucxuyen.searchplace;

import android.support.design.widget.BottomSheetBehavior;
import android.widget.EditText;

import com.midero.phucxuyen.R;
import com.google.android.gms.maps.GoogleMap;

final class CameraIdleListener implements GoogleMap.OnCameraIdleListener {
    final MapReadyCallback owner;

    CameraIdleListener(MapReadyCallback mapReadyCallback) {
        super();
        owner = mapReadyCallback;
    }

    @Override
    public final void onCameraIdle() {
        if (FragmentSearchPlace.isDrag(owner.fragment)) {
            // getCachedView may return null; then no text is written.
            EditText edtQuery = (EditText) owner.fragment.getCachedView(R.id.edtQuery);
            if (edtQuery != null) {
                edtQuery.setText(owner.fragment.getString(R.string.position_pick));
            }
        }

        BottomSheetBehavior bottomSheetBehavior = FragmentSearchPlace.getBottomSheetBehavior(owner.fragment);

        // A null behaviour, or any state other than collapsed, leaves progress unchanged.
        if (bottomSheetBehavior != null && bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED
        ) {
            owner.fragment.getPresenter().hideProgress();
        }
    }
}
