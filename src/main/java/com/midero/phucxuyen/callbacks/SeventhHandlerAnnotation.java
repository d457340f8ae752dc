/*
 * Dagger scope annotation with runtime retention, marked as documented for Java and Kotlin.
 * SixthHandler carries it, so its scoped bindings keep one instance per subcomponent.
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
public @interface SeventhHandlerAnnotation {
}
