package com.midero.phucxuyen.screen.map;

import android.widget.RelativeLayout;

import com.midero.phucxuyen.R;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.Nullable;

/**
 * Only d acts; a, b and c do nothing.
 */
public final class ServiceLayoutHideListener implements com.nineoldandroids.animation.Animator.AnimatorListener {
    final MapFragment screen;

    @Override
    public void a(@Nullable com.nineoldandroids.animation.Animator animator) {
    }

    @Override
    public void b(@Nullable com.nineoldandroids.animation.Animator animator) {
    }

    @Override
    public void c(@Nullable com.nineoldandroids.animation.Animator animator) {
    }

    ServiceLayoutHideListener(MapFragment mapFragment) {
        this.screen = mapFragment;
    }

    @Override
    public void d(@Nullable com.nineoldandroids.animation.Animator animator) {
        RelativeLayout relativeLayout = (RelativeLayout) this.screen.findViewById(R.id.relativelayoutCurrentServiceAllServices);
        Intrinsics.checkExpressionValueIsNotNull(relativeLayout, "relativelayoutCurrentServiceAllServices");
        // 4 is View.INVISIBLE, so the layout is hidden but still takes its space, unlike the GONE
        // used for the booking info.
        relativeLayout.setVisibility(4);
    }
}
