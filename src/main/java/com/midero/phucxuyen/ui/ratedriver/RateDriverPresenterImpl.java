package com.midero.phucxuyen.ui.ratedriver;

import com.midero.phucxuyen.base.BasePresenterImpl;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class RateDriverPresenterImpl extends BasePresenterImpl<RateDriverView> implements RateDriverPresenter {
    /**
     * True once the user skipped the rating; the cancel button sets it before closing.
     */
    private boolean cancelled;

    public RateDriverPresenterImpl(@NotNull RateDriverView view) {
        super(view);
        // The null check can only run after super(view), because the super call must come first.
        Intrinsics.checkParameterIsNotNull(view, "view");
    }

    @Override
    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    /**
     * Leaves the screen; the result has already been given to the target fragment.
     */
    @Override
    public void close() {
        getViewContext().popBackStack();
    }
}
