package com.midero.phucxuyen.screen.map;

import android.widget.RelativeLayout;

import com.midero.phucxuyen.R;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.Nullable;

/**
 * Only d acts; a, b and c do nothing.
 */
public final class BookingInfoHideListener implements com.nineoldandroids.animation.Animator.AnimatorListener {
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

    BookingInfoHideListener(MapFragment mapFragment) {
        this.screen = mapFragment;
    }

    @Override
    public void d(@Nullable com.nineoldandroids.animation.Animator animator) {
        RelativeLayout relativeLayout = (RelativeLayout) this.screen.findViewById(R.id.relativeLayoutBookingInfoMap);
        Intrinsics.checkExpressionValueIsNotNull(relativeLayout, "relativeLayoutBookingInfoMap");
        // 8 is View.GONE, so the booking info also stops taking layout space.
        relativeLayout.setVisibility(8);
    }
}
