/*
 * One-shot layout listener that decides whether the soft keyboard is hidden over the sign-in
 * layout and reports the result to the fragment's presenter. On a global layout pass it compares
 * the window's visible frame with the root view height. It then unregisters itself from the
 * observer it was given, as long as that observer is still alive.
 */
package com.midero.phucxuyen.animation;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.midero.phucxuyen.R;

import kotlin.jvm.internal.Intrinsics;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
   final ViewTreeObserver $observer;
   final SignInFragment owner;

   KeyboardVisibilityListener(SignInFragment owner, ViewTreeObserver observer) {
      this.owner = owner;
      this.$observer = observer;
   }

   @Override
   public void onGlobalLayout() {
      SignInFragment fragment = this.owner;
      RelativeLayout layout = (RelativeLayout)fragment.getCachedView(R.id.mainLayoutSignInByPhoneV2);
      // If the layout is not found, nothing is reported, but the listener is still removed below.
      if (layout != null) {
         Rect visibleFrame = new Rect();
         layout.getWindowVisibleDisplayFrame(visibleFrame);
         View rootView = layout.getRootView();
         Intrinsics.checkExpressionValueIsNotNull(rootView, "it.rootView");
         int height = rootView.getHeight();
         // less than 15% of the root view covered means the keyboard is hidden
         boolean keyboardHidden;
         // Example: with a root height of 2000 the threshold is 300. A frame bottom of 1800 hides
         // 200 pixels, so the keyboard counts as hidden; a bottom of 1200 hides 800, so it counts
         // as shown.
         if (height - visibleFrame.bottom < 0.15D * (double)height) {
            keyboardHidden = true;
         } else {
            keyboardHidden = false;
         }

         fragment.getPresenter2().setKeyboardHidden(keyboardHidden);
      }

      ViewTreeObserver observer = this.$observer;
      Intrinsics.checkExpressionValueIsNotNull(observer, "observer");
      // Removing a listener from a ViewTreeObserver that is no longer alive throws, so removal is
      // attempted only while it is alive.
      if (observer.isAlive()) {
         this.$observer.removeOnGlobalLayoutListener(this);
      }

   }
}
