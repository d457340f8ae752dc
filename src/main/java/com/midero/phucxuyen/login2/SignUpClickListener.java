/*
 * Handles the sign-up button by hiding the keyboard while the fragment is resumed, then asking the
 * presenter to continue with no country code or number.
 */
package com.midero.phucxuyen.login2;

import android.view.View;

import com.midero.phucxuyen.utils.KeyboardUtils;

final class SignUpClickListener implements View.OnClickListener {
  final FragmentSignInByPhoneNumber fragment;

  SignUpClickListener(
      FragmentSignInByPhoneNumber fragment) {
    this.fragment = fragment;
  }

  @Override public final void onClick(View view) {
    if (FragmentSignInByPhoneNumber.isRunningOf(fragment)) {
      KeyboardUtils.INSTANCE.hideKeyboard(FragmentSignInByPhoneNumber.getBaseActivity(fragment));
    }
    LoginPresenter loginPresenter = fragment.getPresenter2();
    // Nulls are passed instead of the fragment's getters, which would throw while countryCode or
    // phoneNumber is unset.
    loginPresenter.showMessage(null, null);
  }
}
