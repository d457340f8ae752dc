/*
 * Dagger scope annotation with runtime retention, marked as documented for Java and Kotlin.
 * Bindings marked with it keep one instance per component that has the same scope.
 */
package com.midero.phucxuyen.callbacks;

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
public @interface SecondHandlerAnnotation {
}
