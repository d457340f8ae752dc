/*
 * Hides the current-service layout by making it INVISIBLE when a hide animation ends; the fragment
 * is kept only to find that layout through its view cache.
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
public final class ServiceLayoutHideListener implements com.nineoldandroids.animation.Animator.AnimatorListener {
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

    ServiceLayoutHideListener(MapFragment mapFragment) {
        this.screen = mapFragment;
    }

    @Override
    public void onAnimationEnd(@Nullable com.nineoldandroids.animation.Animator animator) {
        RelativeLayout relativeLayout = (RelativeLayout) this.screen.getCachedView(R.id.relativelayoutCurrentServiceAllServices);
        // A null lookup throws here instead of skipping the hide.
        Intrinsics.checkExpressionValueIsNotNull(relativeLayout, "relativelayoutCurrentServiceAllServices");
        // INVISIBLE keeps the layout's space in the parent, so views placed relative to it keep
        // their positions.
        relativeLayout.setVisibility(View.INVISIBLE);
    }
}
