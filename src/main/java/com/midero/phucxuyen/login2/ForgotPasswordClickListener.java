/*
 * Handles the forgot-password button by hiding the keyboard, but only while the fragment is
 * resumed. It then marks the fragment as being in forgot-password mode and hands the entered
 * country code and number to the presenter.
 */
package com.midero.phucxuyen.login2;

import android.view.View;

import com.midero.phucxuyen.utils.KeyboardUtils;

final class ForgotPasswordClickListener implements View.OnClickListener {
  final FragmentSignInByPhoneNumber fragment;

  ForgotPasswordClickListener(
      FragmentSignInByPhoneNumber fragment) {
    this.fragment = fragment;
  }

  @Override public final void onClick(View view) {
    if (FragmentSignInByPhoneNumber.isRunningOf(fragment)) {
      KeyboardUtils.INSTANCE.hideKeyboard(FragmentSignInByPhoneNumber.getBaseActivity(fragment));
    }
    // The flag is set before the presenter call so that the fragment's showMessage takes the
    // forgot-password branch; getCountryCode and getPhoneNumber throw while those fields are still
    // unset.
    FragmentSignInByPhoneNumber.setForgetPassword(fragment, true);
    LoginPresenter loginPresenter = fragment.getPresenter2();
    loginPresenter.showMessage(fragment.getCountryCode(),
        fragment.getPhoneNumber());
  }
}
