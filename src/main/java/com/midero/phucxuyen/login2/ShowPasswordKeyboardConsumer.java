/*
 * On each emission it shows the soft keyboard for the password field of the sign-in fragment. It
 * does nothing when the fragment is not running or has no context.
 */
package com.midero.phucxuyen.login2;

import android.content.Context;
import android.support.design.widget.TextInputEditText;
import android.view.View;

import com.midero.phucxuyen.R;
import com.midero.phucxuyen.utils.KeyboardUtils;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

final class ShowPasswordKeyboardConsumer<T> implements Consumer<Long> {
    final FragmentSignInByPhoneNumber fragment;

    ShowPasswordKeyboardConsumer(FragmentSignInByPhoneNumber fragmentSignInByPhoneNumber) {
        this.fragment = fragmentSignInByPhoneNumber;
    }

    @Override
    public final void accept(Long l) {
        // The emitted Long is ignored. This check stops keyboard work on a fragment that isn't
        // running.
        if (FragmentSignInByPhoneNumber.isRunningOf(this.fragment)) {
            Context context = this.fragment.getContext();
            if (context != null) {
                KeyboardUtils keyboardUtils = KeyboardUtils.INSTANCE;
                Intrinsics.checkExpressionValueIsNotNull((Object) context, "it");
                // getCachedView returns the fragment's password input by id.
                TextInputEditText textInputEditText = (TextInputEditText) this.fragment.getCachedView(R.id.edtPasswrodSignInByPhoneNumber);
                if (textInputEditText != null) {
                    keyboardUtils.showKeyboard(context, (View) textInputEditText);
                } else {
                    // If the fragment is running and has a context but the password view is
                    // missing, this throws NullPointerException.
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
        }
    }
}
