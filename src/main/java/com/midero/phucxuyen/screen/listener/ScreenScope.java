/*
 * Runtime-retained scope annotation; Dagger bindings marked with it share one instance within a
 * component carrying the same scope, such as ScreenListener.
 */
package com.midero.phucxuyen.screen.listener;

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
public @interface ScreenScope {
}
