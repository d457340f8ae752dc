package com.midero.phucxuyen.ui.ratedriver;

import com.midero.phucxuyen.base.BasePresenterImpl;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class RateDriverPresenterImpl extends BasePresenterImpl<RateDriverView> implements RateDriverPresenter {
    public RateDriverPresenterImpl(@NotNull RateDriverView view) {
        super(view);
        // The null check can only run after super(view), because the super call must come first.
        Intrinsics.checkParameterIsNotNull(view, "view");
    }
}
