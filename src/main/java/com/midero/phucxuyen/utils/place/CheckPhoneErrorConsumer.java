package com.midero.phucxuyen.utils.place;

import com.midero.phucxuyen.constant.ErrorCodes;
import com.midero.phucxuyen.utils.DebugLog;

import io.reactivex.functions.Consumer;

/**
 * A failed phone check is logged and reaches the listener as requestFailedCode with the error's
 * message.
 */
final class CheckPhoneErrorConsumer<T>
  implements Consumer<Throwable> {

  final PlaceInteractorImpl.ICheckPhoneNumberExistedListener listener;

  CheckPhoneErrorConsumer(PlaceInteractorImpl.ICheckPhoneNumberExistedListener listener) {
    this.listener = listener;
  }

  @Override
  public final void accept(Throwable it) {
    String message = it.getMessage();
    if (message != null) {
      DebugLog.INSTANCE.debug(message);
    }
    listener.onError(ErrorCodes.INSTANCE.getRequestFailedCode(), message);
  }
}
