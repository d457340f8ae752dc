/*
 * Keeps the booking sheet's collapse/expand arrow in step with the bottom sheet and reopens the
 * sheet for some trip statuses. When the sheet expands, the arrow ImageView gets image level 2.
 * When it collapses, the trip status is checked first: for status 5, 1 or 2 the fragment's sheet
 * behavior is set back to expanded. The arrow is then set to level 1. Other sheet states, such as
 * dragging or settling, fall through the switch untouched, and slide offsets are ignored.
 */
package com.midero.phucxuyen.screen.map;

import android.support.design.widget.BottomSheetBehavior;
import android.view.View;
import android.widget.ImageView;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.R;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetArrowListener extends BottomSheetBehavior.BottomSheetCallback {
    @Override
    public void onSlide(@NotNull View bottomSheet, float slideOffset) {
        // Only the argument is checked; sliding never changes the arrow.
        Intrinsics.checkParameterIsNotNull(bottomSheet, "bottomSheet");
    }

    @Override
    public void onStateChanged(@NotNull View bottomSheet, int newState) {
        Intrinsics.checkParameterIsNotNull(bottomSheet, "bottomSheet");
        switch (newState) {
            case BottomSheetBehavior.STATE_EXPANDED:
                ImageView arrowView = (ImageView)this.mapFragment.getCachedView(R.id.imgCollapseExpandLayoutBooking);
                if (arrowView == null) {
                    Intrinsics.throwNpe();
                }
                // Level 2 stands for the expanded sheet, and the collapsed branch below uses level
                // 1.
                arrowView.setImageLevel(2);
                break;
            case BottomSheetBehavior.STATE_COLLAPSED:
                MideroApplication application = MideroApplication.Companion.getInstance();
                    if(application == null) {
                        Intrinsics.throwNpe();
                        return;
                    }
                // In booking states 5, 1 and 2 the sheet is expanded again
                expand:
                {
                    if(application.getTripStatus() != 5) {
                        application = MideroApplication.Companion.getInstance();
                        if(application == null) {
                            Intrinsics.throwNpe();
                            return;
                        }
                        if(application.getTripStatus() != 1) {
                            application = MideroApplication.Companion.getInstance();
                            if(application == null) {
                                Intrinsics.throwNpe();
                                return;
                            }
                            // For any status other than 5, 1 and 2, break expand skips the
                            // setState call and leaves the sheet collapsed. The arrow update after
                            // the block runs in both cases.
                            if(application.getTripStatus() != 2) break expand;
                        }
                    }

                    // The behavior is read through MapFragment's static accessor, and a null
                    // behavior throws before the arrow is touched.
                    BottomSheetBehavior behavior = MapFragment.getBottomSheetBehavior(mapFragment);
                        if(behavior == null) {
                            Intrinsics.throwNpe();
                            return;
                        }
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                ImageView collapsedArrowView = (ImageView)this.mapFragment.getCachedView(R.id.imgCollapseExpandLayoutBooking);
                    if(collapsedArrowView == null) {
                        Intrinsics.throwNpe();
                        return;
                    }
                // Level 1 is set even when the sheet was just asked to expand again.
                collapsedArrowView.setImageLevel(1);
        }
    }

    BottomSheetArrowListener(MapFragment mapFragment) {
        super();
        this.mapFragment = mapFragment;
    }

    final MapFragment mapFragment;
}
