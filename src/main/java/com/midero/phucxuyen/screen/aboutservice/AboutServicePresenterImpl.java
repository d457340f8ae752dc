/*
 * Presenter for the about-service screen that only holds its view through BasePresenterImpl and
 * adds no behaviour.
 */
package com.midero.phucxuyen.screen.aboutservice;

import com.midero.phucxuyen.base.BasePresenterImpl;

import kotlin.jvm.internal.Intrinsics;

public final class AboutServicePresenterImpl extends BasePresenterImpl<AboutServiceView> implements AboutServicePresenter {
    public AboutServicePresenterImpl(@org.jetbrains.annotations.NotNull AboutServiceView view) {
        super(view);
        // The null check comes after super(view) because Java requires the superclass call first.
        Intrinsics.checkParameterIsNotNull(view, "view");
    }

}
