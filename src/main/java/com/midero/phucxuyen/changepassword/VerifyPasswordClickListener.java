/*
 * Click handler for the verify-password button. It hides the keyboard, trims the old-password
 * field and checks the trimmed text with Utils.isValidPasswordLength. A bad length shows a
 * snackbar in the screen's layout. A valid password goes, together with the application's customer
 * id, to the fragment presenter's changePassword.
 */
package com.midero.phucxuyen.changepassword;

import android.content.Context;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.R;
import com.midero.phucxuyen.utils.KeyboardUtils;
import com.midero.phucxuyen.utils.SnackbarUtils;
import com.midero.phucxuyen.utils.Utils;

import kotlin.jvm.internal.Intrinsics;

final class VerifyPasswordClickListener implements View.OnClickListener {
    final VerifyPasswordFragment fragment;

    VerifyPasswordClickListener(VerifyPasswordFragment verifyPasswordFragment) {
        this.fragment = verifyPasswordFragment;
    }

    @Override
    public final void onClick(View view) {
        TextInputEditText textInputEditText = (TextInputEditText) this.fragment.getCachedView(R.id.edtOldPasswordVerifyPassword);
        if (textInputEditText != null) {
            // The keyboard is hidden before validation, so it closes whether or not a request is
            // sent.
            KeyboardUtils.INSTANCE.hideKeyboard(textInputEditText, this.fragment.getTypedActivity());
        }
        EditText passwordField = (TextInputEditText) this.fragment.getCachedView(R.id.edtOldPasswordVerifyPassword);
        if (passwordField == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        CharSequence input = passwordField.getText().toString();
        // Trim characters <= ' ' from both ends
        int end = input.length() - 1;
        // Same rule as String.trim. For "  ab c " the loop ends with start 2 and end 5, giving "ab
        // c". Empty input skips the loop, and all-blank input ends with start past end; both give
        // "".
        int start = 0;
        boolean startFound = false;
        while (start <= end) {
            boolean isWhitespace;
            // Until the first kept character is found, only the start index moves; after that,
            // only the end index is tested.
            char ch = input.charAt(!startFound ? start : end);
            if (ch <= ' ') {
                isWhitespace = true;
            } else {
                isWhitespace = false;
            }
            if (!startFound) {
                if (!isWhitespace) {
                    startFound = true;
                } else {
                    start++;
                }
            } else if (!isWhitespace) {
                break;
            } else {
                end--;
            }
        }
        String password = input.subSequence(start, end + 1).toString();
        // The trimmed value, not the raw field text, is both checked and sent.
        if (!Utils.Companion.isValidPasswordLength(password)) {
            Context context = this.fragment.getContext();
            if (context != null) {
                SnackbarUtils snackbarUtils = SnackbarUtils.INSTANCE;
                Intrinsics.checkExpressionValueIsNotNull(context, "it1");
                snackbarUtils.showNotifySnackbar(context, (LinearLayout) this.fragment.getCachedView(R.id.linenearVerifyPassword), R.string.check_length_password, 2000, SnackbarUtils.INSTANCE.getNOTIFY());
            }
        } else {
            MideroApplication application = MideroApplication.Companion.getInstance();
            if (application == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            String customerId = application.getCustomerId();
            // With no customer id the click ends without a request or any message.
            if (customerId != null) {
                this.fragment.getPresenter().changePassword(customerId, password);
            }
        }
    }
}
