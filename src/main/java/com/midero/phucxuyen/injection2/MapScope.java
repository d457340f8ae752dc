/*
 * Dagger scope annotation, kept at runtime; bindings marked with it yield one instance per
 * MapScope component.
 */
package com.midero.phucxuyen.injection2;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@javax.inject.Scope
@kotlin.annotation.MustBeDocumented
@kotlin.annotation.Retention(kotlin.annotation.AnnotationRetention.RUNTIME)
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface MapScope {

}
