/*
 * Dagger scope annotation for objects tied to one fragment-level component, kept at runtime and
 * marked as documented for both Java and Kotlin.
 */
package com.midero.phucxuyen.searchplacehomeorwork.di;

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
public @interface FragmentScope {}
