package com.midero.phucxuyen.j.d.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * A scoping annotation to permit objects to be memorized in the
 * correct component.
 **/
@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface PerScreen {}
