package com.midero.phucxuyen.screen.listener;

import f.a.e_2;

import g.a.c_2;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@e_2
@c_2
@g.a.e_2(g.a.a_2.RUNTIME)
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ScreenScope {
}
