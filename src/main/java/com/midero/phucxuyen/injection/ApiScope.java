package com.midero.phucxuyen.injection;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Retained at runtime, so the scope can be read reflectively.
 */
@f.a.e_2
@g.a.c_2
@g.a.e_2(g.a.a_2.RUNTIME)
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ApiScope {

}
