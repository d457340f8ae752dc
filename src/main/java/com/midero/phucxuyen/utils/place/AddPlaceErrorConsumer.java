/*
 * Error consumer for the add-place request. It logs the throwable's message only when one exists,
 * and it calls onFailure whether or not there is a message.
 */
package com.midero.phucxuyen.utils.place;

import com.midero.phucxuyen.utils.DebugLog;

import io.reactivex.functions.Consumer;

/**
 * A failed save is logged and reaches the listener's onFailure.
 */
final class AddPlaceErrorConsumer<T>
  implements Consumer<Throwable> {

  final PlaceInteractorImpl.IAddPlaceListener listener;

  AddPlaceErrorConsumer(PlaceInteractorImpl.IAddPlaceListener listener) {
    this.listener = listener;
  }

  @Override
  public final void accept(Throwable throwable) {
    String message = throwable.getMessage();
    if (message != null) {
      DebugLog.INSTANCE.debug(message);
    }
    listener.onFailure();
  }
}
