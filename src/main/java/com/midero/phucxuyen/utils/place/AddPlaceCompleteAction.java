/*
 * Action run by doFinally on an add-place request; it calls the listener's onComplete once the
 * request ends or is disposed.
 */
package com.midero.phucxuyen.utils.place;

import io.reactivex.functions.Action;

final class AddPlaceCompleteAction implements Action {

	final PlaceInteractorImpl.IAddPlaceListener listener;

	AddPlaceCompleteAction(PlaceInteractorImpl.IAddPlaceListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		this.listener.onComplete();
	}
}
