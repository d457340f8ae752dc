/*
 * A custom injection scope for the splash subcomponent. Both the Java and the Kotlin retention are
 * set to runtime, so the annotation stays visible through reflection.
 */
package com.midero.phucxuyen.screen.splash.navigation;

import javax.inject.Scope;

import kotlin.annotation.MustBeDocumented;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Scope
@kotlin.annotation.Retention(kotlin.annotation.AnnotationRetention.RUNTIME)
@MustBeDocumented
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface SplashScope {
}
