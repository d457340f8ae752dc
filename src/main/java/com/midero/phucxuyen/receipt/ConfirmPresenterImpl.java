/*
 * Binds a ConfirmView to the base presenter without adding any behaviour.
 */
package com.midero.phucxuyen.receipt;

import com.midero.phucxuyen.base.BasePresenterImpl;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class ConfirmPresenterImpl extends BasePresenterImpl<ConfirmView> implements ConfirmPresenter {
    public ConfirmPresenterImpl(@NotNull ConfirmView view) {
        super(view);
        // Rejects a null view with an exception, though only after super(view) has run.
        Intrinsics.checkParameterIsNotNull(view, "view");
    }
}
