package com.midero.phucxuyen.utils.place;

import com.midero.phucxuyen.utils.DebugLog;

import io.reactivex.functions.Consumer;

/**
 * One shared stateless instance. Errors are only logged, so the listener hears nothing when the
 * request fails.
 */
final class CheckPhoneErrorConsumer<T>
  implements Consumer<Throwable> {

  public static final CheckPhoneErrorConsumer instance = new CheckPhoneErrorConsumer();

  @Override
  public final void accept(Throwable it) {
    String message = it.getMessage();
    if (message != null) {
      DebugLog.INSTANCE.debug(message);
    }
  }
}
