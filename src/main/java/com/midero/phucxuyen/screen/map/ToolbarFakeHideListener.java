/*
 * Makes the relativeLayoutToolbarFake layout INVISIBLE once a hide animation ends, using the
 * fragment only to reach it through the view cache.
 */
package com.midero.phucxuyen.screen.map;

import android.view.View;
import android.widget.RelativeLayout;

import com.midero.phucxuyen.R;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.Nullable;

/**
 * Only onAnimationEnd acts; the other callbacks do nothing.
 */
public final class ToolbarFakeHideListener implements com.nineoldandroids.animation.Animator.AnimatorListener {
    final MapFragment screen;

    @Override
    public void onAnimationStart(@Nullable com.nineoldandroids.animation.Animator animator) {
    }

    @Override
    public void onAnimationCancel(@Nullable com.nineoldandroids.animation.Animator animator) {
    }

    @Override
    public void onAnimationRepeat(@Nullable com.nineoldandroids.animation.Animator animator) {
    }

    ToolbarFakeHideListener(MapFragment mapFragment) {
        this.screen = mapFragment;
    }

    @Override
    public void onAnimationEnd(@Nullable com.nineoldandroids.animation.Animator animator) {
        RelativeLayout relativeLayout = (RelativeLayout) this.screen.getCachedView(R.id.relativeLayoutToolbarFake);
        // A null cached view throws here, so the listener fails when the fragment's view is no
        // longer available rather than doing nothing.
        Intrinsics.checkExpressionValueIsNotNull(relativeLayout, "relativeLayoutToolbarFake");
        // INVISIBLE rather than GONE, so the layout still takes its space and nearby views do not
        // shift.
        relativeLayout.setVisibility(View.INVISIBLE);
    }
}
