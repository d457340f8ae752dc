package com.midero.phucxuyen.screen.map;

import android.widget.RelativeLayout;

import com.midero.phucxuyen.R;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.Nullable;

/**
 * Only d acts; a, b and c do nothing.
 */
public final class ToolbarFakeHideListener implements c.d.a.a_2.a_3 {
    final MapFragment screen;

    @Override
    public void a(@Nullable c.d.a.a_2 animator) {
    }

    @Override
    public void b(@Nullable c.d.a.a_2 animator) {
    }

    @Override
    public void c(@Nullable c.d.a.a_2 animator) {
    }

    ToolbarFakeHideListener(MapFragment mapFragment) {
        this.screen = mapFragment;
    }

    @Override
    public void d(@Nullable c.d.a.a_2 animator) {
        RelativeLayout relativeLayout = (RelativeLayout) this.screen.findViewById(R.id.relativeLayoutToolbarFake);
        Intrinsics.checkExpressionValueIsNotNull(relativeLayout, "relativeLayoutToolbarFake");
        // 4 is View.INVISIBLE, so the fake toolbar keeps its space while hidden.
        relativeLayout.setVisibility(4);
    }
}
