/*
 * Dagger scope annotation, kept at runtime and documented; bindings marked with it share one
 * instance within the component that carries it.
 */
package com.midero.phucxuyen.di2;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.MustBeDocumented;

@Scope
@MustBeDocumented
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface PasswordScope {
}
