/*
 * Posted by showError for the Facebook-not-registered code; running it opens the sign-up screen
 * with the fragment's stored user profile.
 */
package com.midero.phucxuyen.login3;

final class SendUserInfoRunnableOne implements Runnable {
    final LoginFragment fragment;

    SendUserInfoRunnableOne(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        LoginFragment.access$sendUserInfoToFragmentSignUp(fragment);
    }
}
