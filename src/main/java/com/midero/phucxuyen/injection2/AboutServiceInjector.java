package com.midero.phucxuyen.injection2;

import com.midero.phucxuyen.screen.aboutservice.AboutServicePresenterImpl;

/**
 * Declares no modules; it targets the presenter that FragmentAboutService creates.
 */
@AboutServiceScope
@d.k_2
public interface AboutServiceInjector {
    void inject(@k.c.a.d_2 AboutServicePresenterImpl target);
}
