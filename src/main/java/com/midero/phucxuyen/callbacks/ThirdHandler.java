/*
 * Dagger subcomponent scoped by FourthHandlerAnnotation, whose handle method injects members into
 * a TripDetailPresenterImpl.
 */
package com.midero.phucxuyen.callbacks;

import com.midero.phucxuyen.tripdetail.TripDetailPresenterImpl;

import dagger.Subcomponent;

import org.jetbrains.annotations.NotNull;

@FourthHandlerAnnotation
@Subcomponent
public interface ThirdHandler {
	void handle(@NotNull TripDetailPresenterImpl presenter);
}
