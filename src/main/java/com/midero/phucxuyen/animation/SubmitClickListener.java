package com.midero.phucxuyen.animation;

import android.view.View;

/**
 * The continue button: checks the number on the phone step, signs in on the password step.
 */
final class SubmitClickListener implements View.OnClickListener {
   final SignInFragment owner;

   SubmitClickListener(SignInFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      SignInFragment.submit(this.owner);
   }
}
