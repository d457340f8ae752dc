/*
 * Timer consumer that tells the presenter's view to hide its loader. The emitted Long is ignored;
 * only its arrival matters.
 */
package com.midero.phucxuyen.animation;

import io.reactivex.functions.Consumer;

final class HideLoaderObserver<T> implements Consumer<Long> {
   final SignInByPhoneNumberPresenter presenter;

   HideLoaderObserver(SignInByPhoneNumberPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public final void accept(Long value) {
      this.presenter.getView().hideLoader();
   }
}
