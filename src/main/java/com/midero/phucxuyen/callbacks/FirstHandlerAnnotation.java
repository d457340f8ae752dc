package com.midero.phucxuyen.callbacks;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import f.a.Scope;

import g.a.AnnotationRetention;
import g.a.MustBeDocumented;

/**
 * Scope annotation applied to FirstHandler; RUNTIME retention keeps it visible to reflection.
 */
@Scope
@MustBeDocumented
@g.a.Retention(AnnotationRetention.RUNTIME)
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface FirstHandlerAnnotation {
}
