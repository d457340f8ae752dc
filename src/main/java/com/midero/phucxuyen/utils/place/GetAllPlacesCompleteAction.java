/*
 * Action run by doFinally on the all-places request; it calls the listener's onComplete after the
 * result, after an error, or on disposal.
 */
package com.midero.phucxuyen.utils.place;

import io.reactivex.functions.Action;

final class GetAllPlacesCompleteAction implements Action {

  final PlaceInteractorImpl.IGetAllPlacesFromServerListener listener;

  GetAllPlacesCompleteAction(PlaceInteractorImpl.IGetAllPlacesFromServerListener listener) {
    this.listener = listener;
  }

  @Override
  public final void run() {
    this.listener.onComplete();
  }
}
