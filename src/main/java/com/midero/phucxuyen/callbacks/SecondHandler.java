/*
 * Dagger subcomponent scoped by ThirdHandlerAnnotation, whose handle method injects members into a
 * StartActivityPresenter.
 */
package com.midero.phucxuyen.callbacks;

import com.midero.phucxuyen.screen.startactivity.StartActivityPresenter;

import dagger.Subcomponent;

import org.jetbrains.annotations.NotNull;

@ThirdHandlerAnnotation
@Subcomponent
public interface SecondHandler {
	void handle(@NotNull StartActivityPresenter presenter);
}
