/*
 * Declares a dependency-injection scope annotation, kept at runtime for both Java and Kotlin, so
 * scoped bindings exist once per component that carries it.
 */
package com.midero.phucxuyen.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.MustBeDocumented;

@Scope
@MustBeDocumented
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface PerScreen {
}
