/*
 * Click handler for the resend link. It marks the code unverified, swaps the resend text for its
 * placeholder and resets the timer to 0. It then starts a new countdown thread and asks the
 * presenter to resend the code to the fragment's phone number.
 */
package com.midero.phucxuyen.screen.verifycode;

import android.view.View;
import android.widget.TextView;

import com.midero.phucxuyen.R;

import kotlin.jvm.internal.Intrinsics;

final class ResendClickListener implements View.OnClickListener {

    final FragmentVerifyCode fragment;

    ResendClickListener(FragmentVerifyCode fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Clearing verified lets the new CountdownRunnable loop run; while verified is true, that
        // loop exits at once.
        fragment.setVerified(false);
        TextView textView = (TextView) fragment.getCachedView(R.id.tvResendTemp);
        if (textView == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            textView.setVisibility(View.VISIBLE);
            textView = (TextView) fragment.getCachedView(R.id.tvResend);
            if (textView == null) {
                Intrinsics.throwNpe();
                throw null;
            } else {
                textView.setVisibility(View.GONE);
                fragment.setTime(0);
                (new Thread(fragment.getRunnable())).start();
                // With no phone number, the UI and the countdown are still reset, but no request
                // is sent.
                String it = fragment.getPhoneNumber();
                if (it != null) {
                    fragment.getPresenter2().resendVerifyCode(it);
                }

            }
        }
    }
}
