/*
 * Declares a runtime-retained javax.inject scope that marks the sign-up Dagger subcomponent, so
 * bindings scoped with it live as long as that subcomponent.
 */
package com.midero.phucxuyen.signup.di;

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
public @interface ScreenScope {

}
