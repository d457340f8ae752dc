/*
 * Dagger subcomponent scoped by SeventhHandlerAnnotation, whose handle method injects members into
 * a StatusPresenter.
 */
package com.midero.phucxuyen.callbacks;

import com.midero.phucxuyen.screen.status.StatusPresenter;

import dagger.Subcomponent;

import org.jetbrains.annotations.NotNull;

@SeventhHandlerAnnotation
@Subcomponent
public interface SixthHandler {
	void handle(@NotNull StatusPresenter statusPresenter);
}
