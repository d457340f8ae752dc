package com.midero.phucxuyen.screen.aboutservice;

import com.midero.phucxuyen.base.BasePresenterImpl;

import g.l.b.I;

/**
 * Adds no behavior beyond what the base class does with the view.
 */
public final class AboutServicePresenterImpl extends BasePresenterImpl<AboutServiceView> implements AboutServicePresenter {
    public AboutServicePresenterImpl(@k.c.a.d_2 AboutServiceView view) {
        super(view);
        I.f(view, "view");
    }

}
