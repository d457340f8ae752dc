package com.midero.phucxuyen.screen.listener;

import com.midero.phucxuyen.animation.SignInByPhoneNumberPresenter;

import d.k_2;

import k.c.a.d_2;

@k_2
@ScreenScope
public interface ScreenListener {
    /**
     * Receives the screen's sign-in presenter; implementers act on it here.
     */
    void onEvent(@d_2 SignInByPhoneNumberPresenter listener);
}
