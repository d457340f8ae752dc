/*
 * Dagger subcomponent scoped by FifthHandlerAnnotation, whose handle method injects members into a
 * VerifyCodePresenter.
 */
package com.midero.phucxuyen.callbacks;

import com.midero.phucxuyen.screen.verifycode.VerifyCodePresenter;

import dagger.Subcomponent;

import org.jetbrains.annotations.NotNull;

@FifthHandlerAnnotation
@Subcomponent
public interface FourthHandler {
	void handle(@NotNull VerifyCodePresenter presenter);
}
