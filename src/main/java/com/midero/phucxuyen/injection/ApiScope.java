/*
 * Dagger scope annotation, kept at runtime, used on ApiComponent so scoped bindings are created
 * once per component instance.
 */
package com.midero.phucxuyen.injection;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@javax.inject.Scope
@kotlin.annotation.MustBeDocumented
@kotlin.annotation.Retention(kotlin.annotation.AnnotationRetention.RUNTIME)
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ApiScope {

}
