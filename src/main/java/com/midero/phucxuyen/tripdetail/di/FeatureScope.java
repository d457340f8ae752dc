/*
 * A Dagger scope annotation, retained at runtime for both Java and Kotlin. It gives one instance
 * per scoped component, such as the component annotated with it here.
 */
package com.midero.phucxuyen.tripdetail.di;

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
public @interface FeatureScope {
}
