package com.midero.phucxuyen.changepassword;

import android.content.Context;
import android.support.design.widget.TextInputEditText;

import com.midero.phucxuyen.ViewIds;
import com.midero.phucxuyen.utils.KeyboardUtils;

import g.l.b.I;

/**
 * Shows the keyboard on the old-password field once the fragment has a context.
 */
final class KeyboardShowRunnable implements Runnable {
    final VerifyPasswordFragment fragment;

    KeyboardShowRunnable(VerifyPasswordFragment verifyPasswordFragment) {
        this.fragment = verifyPasswordFragment;
    }

    @Override
    public final void run() {
        Context context = this.fragment.getContext();
        // Skipped when the fragment has no context, for example after it is detached.
        if (context != null) {
            KeyboardUtils keyboardUtils = KeyboardUtils.INSTANCE;
            I.a(context, "it");
            keyboardUtils.showKeyboardDelayed(context, (TextInputEditText) this.fragment.findCachedViewById(ViewIds.id.edtOldPasswordVerifyPassword));
        }
    }
}
