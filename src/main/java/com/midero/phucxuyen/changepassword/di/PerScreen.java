/*
 * Defines a javax.inject scope annotation, kept at runtime, so Dagger shares a binding marked with
 * it within one component instance.
 */
package com.midero.phucxuyen.changepassword.di;

import javax.inject.Scope;

import kotlin.annotation.MustBeDocumented;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Scope
@MustBeDocumented
@kotlin.annotation.Retention(kotlin.annotation.AnnotationRetention.RUNTIME)
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface PerScreen {}
