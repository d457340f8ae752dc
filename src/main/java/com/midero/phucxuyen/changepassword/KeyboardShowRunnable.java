/*
 * Runnable that asks KeyboardUtils to show the keyboard, with a delay, for the verify-password
 * fragment's old-password field. It does nothing when the fragment has no context, for example
 * when the fragment isn't attached.
 */
package com.midero.phucxuyen.changepassword;

import android.content.Context;
import android.support.design.widget.TextInputEditText;

import com.midero.phucxuyen.R;
import com.midero.phucxuyen.utils.KeyboardUtils;

import kotlin.jvm.internal.Intrinsics;

final class KeyboardShowRunnable implements Runnable {
    final VerifyPasswordFragment fragment;

    KeyboardShowRunnable(VerifyPasswordFragment verifyPasswordFragment) {
        this.fragment = verifyPasswordFragment;
    }

    @Override
    public final void run() {
        Context context = this.fragment.getContext();
        if (context != null) {
            KeyboardUtils keyboardUtils = KeyboardUtils.INSTANCE;
            Intrinsics.checkExpressionValueIsNotNull(context, "it");
            keyboardUtils.showKeyboardDelayed(context, (TextInputEditText) this.fragment.getCachedView(R.id.edtOldPasswordVerifyPassword));
        }
    }
}
