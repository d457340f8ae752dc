/*
 * Hides the soft keyboard from the confirm-password field whenever the view this listener is
 * attached to is clicked, using the fragment's cached view lookup and its context.
 */
package com.midero.phucxuyen.signup;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.midero.phucxuyen.R;
import com.midero.phucxuyen.utils.KeyboardUtils;

import kotlin.jvm.internal.Intrinsics;

final class ConfirmPasswordClickListener implements View.OnClickListener {
    final FragmentSignUp fragment;

    ConfirmPasswordClickListener(FragmentSignUp fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        KeyboardUtils utils = KeyboardUtils.INSTANCE;
        EditText edtConfirmPasswordSignUp = (EditText)this.fragment.getCachedView(R.id.edtConfirmPasswordSignUp);
        Intrinsics.checkExpressionValueIsNotNull(edtConfirmPasswordSignUp, "edtConfirmPasswordSignUp");
        // A fragment that is not attached to a context has none, and the click then throws
        // NullPointerException instead of hiding the keyboard.
        Context context = this.fragment.getContext();
        if (context == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
        utils.hideKeyboard(edtConfirmPasswordSignUp, context);
    }
}
