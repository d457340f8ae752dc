package com.midero.phucxuyen.injection2;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime retention keeps this scope annotation readable through reflection.
 */
@f.a.e_2
@g.a.c_2
@g.a.e_2(g.a.a_2.RUNTIME)
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface SignupScope {
}
