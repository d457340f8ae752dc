/*
 * Click handler that hides the soft keyboard through the owning fragment's host activity. The
 * clicked view itself is not used.
 */
package com.midero.phucxuyen.animation;

import android.view.View;

import com.midero.phucxuyen.utils.KeyboardUtils;

final class HelpClickListener implements View.OnClickListener {
   final SignInFragment owner;

   HelpClickListener(SignInFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      KeyboardUtils.INSTANCE.hideKeyboard(SignInFragment.getHostActivity(this.owner));
   }
}
