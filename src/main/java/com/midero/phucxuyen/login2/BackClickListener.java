/*
 * Runs the fragment's setupViews when the back image is clicked, which either returns from the
 * password step or pops the back stack.
 */
package com.midero.phucxuyen.login2;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
  final FragmentSignInByPhoneNumber fragment;

  BackClickListener(
      FragmentSignInByPhoneNumber fragment) {
    this.fragment = fragment;
  }

  @Override public final void onClick(View view) {
    fragment.setupViews();
  }
}
