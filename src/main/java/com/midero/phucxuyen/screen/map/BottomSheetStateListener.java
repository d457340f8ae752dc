/*
 * Tracks the all-services bottom sheet's last settled state and tells the fragment when those
 * services are hidden. onStateChanged records the expanded and collapsed states. On collapse it
 * also clears fadeDone, makes the sheet's coordinator layout transparent and calls
 * onAllServicesHidden. While the sheet is dragged down from the expanded state, onSlide calls the
 * same method once, as soon as the offset falls below 0.4. fadeDone blocks repeats until the next
 * collapse resets it.
 */
package com.midero.phucxuyen.screen.map;

import android.content.Context;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.midero.phucxuyen.R;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetStateListener extends BottomSheetBehavior.BottomSheetCallback {
    @Override
    public void onSlide(@NotNull View bottomSheet, float slideOffset) {
        Intrinsics.checkParameterIsNotNull(bottomSheet, "bottomSheet");
        // State 3 is BottomSheetBehavior.STATE_EXPANDED. For offsets 0.6, 0.39 and 0.2 while
        // expanded, only 0.39 triggers the call, because fadeDone is true afterwards.
        if (slideOffset < 0.4 && !fadeDone && state == 3) {
            owner.onAllServicesHidden();
            fadeDone = true;
        }
    }

    @Override
    public void onStateChanged(@NotNull View bottomSheet, int newState) {
        Intrinsics.checkParameterIsNotNull(bottomSheet, "bottomSheet");
        switch (newState) {
            case BottomSheetBehavior.STATE_EXPANDED:
                state = newState;
                break;
            case BottomSheetBehavior.STATE_COLLAPSED:
                fadeDone = false;
                state = newState;
                CoordinatorLayout sheetLayout = (CoordinatorLayout)owner.getCachedView(R.id.coordinatorLayoutAllServicesBottomSheet);
                Context context = owner.getContext();
                if (context == null) {
                    Intrinsics.throwNpe();
                }
                sheetLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
                // A full collapse calls onAllServicesHidden again even if onSlide already did
                // during the drag.
                owner.onAllServicesHidden();
                break;
        }
    }

    BottomSheetStateListener(MapFragment owner) {
        super();
        this.owner = owner;
                // Starting as collapsed means onSlide does nothing until an expanded state has
                // been recorded.
                this.state = BottomSheetBehavior.STATE_COLLAPSED;
    }

    final MapFragment owner;
    private int state;
    private boolean fadeDone;

    public final boolean isFadeDone() {
        return fadeDone;
    }

    public final void setFadeDone(boolean fadeDone) {
        this.fadeDone = fadeDone;
    }

    public final int getState() {
        return state;
    }

    /**
     * Changing the state from outside also changes whether onSlide can fire.
     */
    public final void setState(int state) {
        this.state = state;
    }
}
