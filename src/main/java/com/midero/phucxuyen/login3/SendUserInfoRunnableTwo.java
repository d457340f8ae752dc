/*
 * Posted by showError for the Google-not-registered code; running it opens the sign-up screen with
 * the fragment's stored user profile.
 */
package com.midero.phucxuyen.login3;

final class SendUserInfoRunnableTwo implements Runnable {
    final LoginFragment fragment;

    SendUserInfoRunnableTwo(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        LoginFragment.access$sendUserInfoToFragmentSignUp(fragment);
    }
}
