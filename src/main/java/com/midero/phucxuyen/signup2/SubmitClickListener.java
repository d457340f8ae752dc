/*
 * Click listener for the submit button that reads the current user name and password texts from
 * the fragment's cached views and hands them to the presenter's submitSignUp.
 */
package com.midero.phucxuyen.signup2;

import android.view.View;
import android.widget.EditText;

import com.midero.phucxuyen.R;

import kotlin.jvm.internal.Intrinsics;

final class SubmitClickListener implements View.OnClickListener {

    final SignUpV2Fragment fragment;

    SubmitClickListener(SignUpV2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        SignUpPresenter presenter = this.fragment.getPresenter();
        EditText edtUserNameSignUpV2 = (EditText) this.fragment.getCachedView(R.id.edtUserNameSignUpV2);
        Intrinsics.checkExpressionValueIsNotNull(edtUserNameSignUpV2, "edtUserNameSignUpV2");
        // Texts are read at click time and passed without checks, so empty fields reach the
        // presenter as empty strings; a missing view fails the not-null check.
        String userName = edtUserNameSignUpV2.getText().toString();
        EditText edtPasswordSignUpV2 = (EditText) this.fragment.getCachedView(R.id.edtPasswordSignUpV2);
        Intrinsics.checkExpressionValueIsNotNull(edtPasswordSignUpV2, "edtPasswordSignUpV2");
        String password = edtPasswordSignUpV2.getText().toString();
        presenter.submitSignUp(userName, password);
    }

}
