/*
 * Bottom-sheet callback whose two overrides only reject a null sheet view and otherwise ignore
 * state changes and slide offsets.
 */
package com.midero.phucxuyen.utils;

import android.support.design.widget.BottomSheetBehavior;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class BottomSheetCallbackAdapter extends BottomSheetBehavior.BottomSheetCallback {
    @Override
    public void onStateChanged(@NotNull View bottomSheet, int newState) {
        // Throws when bottomSheet is null; nothing else happens for any state value.
        Intrinsics.checkParameterIsNotNull(bottomSheet, "bottomSheet");
    }

    @Override
    public void onSlide(@NotNull View bottomSheet, float slideOffset) {
        Intrinsics.checkParameterIsNotNull(bottomSheet, "bottomSheet");
    }
}
