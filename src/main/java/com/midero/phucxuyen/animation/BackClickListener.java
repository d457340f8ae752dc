/*
 * Click handler that ignores the clicked view and passes its owning sign-in fragment to the
 * fragment's static back handler.
 */
package com.midero.phucxuyen.animation;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
   final SignInFragment owner;

   BackClickListener(SignInFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      SignInFragment.handleBack(this.owner);
   }
}
