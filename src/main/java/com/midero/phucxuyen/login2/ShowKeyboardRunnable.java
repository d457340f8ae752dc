/*
 * Runnable that calls the fragment's static sendUserInfoToSignUp with the fragment it was built
 * with, so the call can be posted to run later.
 */
package com.midero.phucxuyen.login2;

final class ShowKeyboardRunnable implements Runnable {
    final FragmentSignInByPhoneNumber fragment;

    ShowKeyboardRunnable(FragmentSignInByPhoneNumber fragmentSignInByPhoneNumber) {
        this.fragment = fragmentSignInByPhoneNumber;
    }

    @Override
    public final void run() {
        FragmentSignInByPhoneNumber.sendUserInfoToSignUp(this.fragment);
    }
}
