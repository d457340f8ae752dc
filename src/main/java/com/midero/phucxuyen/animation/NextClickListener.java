/*
 * Click handler that asks the owning fragment's presenter to reset the form: hide the button, stop
 * loading and enable input.
 */
package com.midero.phucxuyen.animation;

import android.view.View;

final class NextClickListener implements View.OnClickListener {
   final SignInFragment owner;

   NextClickListener(SignInFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      this.owner.getPresenter2().showInputForm();
   }
}
