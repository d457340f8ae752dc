/*
 * Dagger subcomponent scoped by SixthHandlerAnnotation, whose handle method injects members into a
 * ChangePasswordPresenter.
 */
package com.midero.phucxuyen.callbacks;

import com.midero.phucxuyen.changepassword.ChangePasswordPresenter;

import dagger.Subcomponent;

import org.jetbrains.annotations.NotNull;

@SixthHandlerAnnotation
@Subcomponent
public interface FifthHandler {
	void handle(@NotNull ChangePasswordPresenter presenter);
}
