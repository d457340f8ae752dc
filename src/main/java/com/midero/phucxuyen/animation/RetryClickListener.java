/*
 * Click handler that sends the owning fragment's presenter back to the password step, showing the
 * stored number again with passwordStep false.
 */
package com.midero.phucxuyen.animation;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
   final SignInFragment owner;

   RetryClickListener(SignInFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      this.owner.getPresenter2().goToPasswordStep();
   }
}
