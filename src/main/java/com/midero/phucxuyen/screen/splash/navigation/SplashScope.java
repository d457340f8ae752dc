package com.midero.phucxuyen.screen.splash.navigation;

import f.a.Scope;

import g.a.MustBeDocumented;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Scope
@g.a.Retention(g.a.AnnotationRetention.RUNTIME)
@MustBeDocumented
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface SplashScope {
}
