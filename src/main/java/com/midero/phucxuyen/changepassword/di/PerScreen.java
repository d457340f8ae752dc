package com.midero.phucxuyen.changepassword.di;

import f.a.Scope;

import g.a.MustBeDocumented;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Scope annotation with runtime retention, declared in the same way as PerFragment but as a
 * separate scope.
 */
@Scope
@MustBeDocumented
@g.a.Retention(g.a.AnnotationRetention.RUNTIME)
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface PerScreen {}
