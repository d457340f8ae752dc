/*
 * Presenter the details fragment builds with itself as view; all behaviour comes from
 * BasePresenterImpl.
 */
package com.midero.phucxuyen.promotiondetails;

import com.midero.phucxuyen.base.BasePresenterImpl;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PromotionDetailsPresenterImpl extends BasePresenterImpl<PromotionDetailsView> implements PromotionDetailsPresenter {
    public PromotionDetailsPresenterImpl(@NotNull PromotionDetailsView promotionDetailsView) {
        super(promotionDetailsView);
        // The non-null check runs only after the superclass constructor has already received the
        // view.
        Intrinsics.checkParameterIsNotNull(promotionDetailsView, "promotionDetailsView");
    }
}
