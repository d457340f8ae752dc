/*
 * Action run by doFinally on the phone-number check; it calls the listener's onComplete when the
 * request ends, fails or is disposed.
 */
package com.midero.phucxuyen.utils.place;

import io.reactivex.functions.Action;

final class CheckPhoneCompleteAction implements Action {

  final PlaceInteractorImpl.ICheckPhoneNumberExistedListener listener;

  CheckPhoneCompleteAction(PlaceInteractorImpl.ICheckPhoneNumberExistedListener listener) {
    this.listener = listener;
  }

  @Override
  public final void run() {
    this.listener.onComplete();
  }
}
