/*
 * Scope annotation, kept at runtime, marking bindings that live as long as one instance of the
 * component that carries it.
 */
package com.midero.phucxuyen.forgetpassword.di;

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
public @interface PerFragment {}
