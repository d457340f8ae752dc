/*
 * Handles the edit/save button of the account form. If the name field is enabled, it hides the
 * keyboard and validates name and email; on success it sends a trimmed name and the email to
 * updateProfile. If the field is disabled and the password is not yet verified, it opens
 * VerifyPasswordFragment with this fragment as target and request code 11. Once the password is
 * verified, it enables the fields and sets the edit button's image level to 2.
 */
package com.midero.phucxuyen.account;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import com.midero.phucxuyen.R;
import com.midero.phucxuyen.changepassword.VerifyPasswordFragment;
import com.midero.phucxuyen.utils.KeyboardUtils;

import kotlin.jvm.internal.Intrinsics;

final class SaveAccountClickListener implements View.OnClickListener {
    final AccountFragment owner;
    SaveAccountClickListener(AccountFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        // The enabled state of the name field chooses the path: enabled means save, disabled means
        // verify or unlock.
        EditText edtNameAccount = (EditText) owner.getCachedView(R.id.edtNameAccount);
        if (edtNameAccount != null) {
            if (edtNameAccount.isEnabled()) {
                FragmentActivity activity = owner.getActivity();
                if (activity != null) {
                    KeyboardUtils keyboardUtils = KeyboardUtils.INSTANCE;
                    keyboardUtils.hideKeyboard(activity);
                }

                AccountView presenter = owner.getPresenter2();
                EditText edtNameAccount1 = (EditText) owner.getCachedView(R.id.edtNameAccount);
                // These checks throw if a cached view is missing, before validation runs.
                Intrinsics.checkExpressionValueIsNotNull(edtNameAccount1, "edtNameAccount");
                String name = edtNameAccount1.getText().toString();
                EditText edtEmailAccount = (EditText) owner.getCachedView(R.id.edtEmailAccount);
                Intrinsics.checkExpressionValueIsNotNull(edtEmailAccount, "edtEmailAccount");
                // Validation sees the untrimmed name and email. Only the name passed to
                // updateProfile is trimmed.
                if (presenter.validateAccount(name, edtEmailAccount.getText().toString())) {
                    AccountView presenter1 = owner.getPresenter2();
                    EditText edtNameAccount2 = (EditText) owner.getCachedView(R.id.edtNameAccount);
                    if (edtNameAccount2 == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    CharSequence name2 = edtNameAccount2.getText().toString();
                    // Trims characters <= ' ' from both ends of the name
                    boolean startIndex = false;
                    int endIndex = ((CharSequence)name2).length() - 1;
                    int startIdx = 0;

                    // Example: for "  Ann ", startIdx stops at 2 and endIndex moves from 5 to 4,
                    // so subSequence(2, 5) gives "Ann". An all-blank name such as "  " ends with
                    // startIdx 2 past endIndex 1, which gives an empty string.
                    while(startIdx <= endIndex){

                        char match;
                        if (startIndex == false) {
                            match = name2.charAt(startIdx);
                        } else {
                            match = name2.charAt(endIndex);
                        }

                        boolean match1 = (match  <= ' ');
                        if (startIndex == false) {
                            if (match1 == false) {
                                startIndex = true;
                            } else {
                                ++startIdx;
                            }
                        } else {
                            if (match1 == false) {
                                break;
                            }
                            --endIndex;
                        }
                    }


                    name = name2.subSequence(startIdx, endIndex + 1).toString();
                    EditText edtEmailAccount2 = (EditText) owner.getCachedView(R.id.edtEmailAccount);
                    if (edtEmailAccount2 == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    // The avatar is passed as null and the type code comes from
                    // AccountFragment.Companion.getUpdateInfoType(). The email is sent untrimmed.
                    presenter1.updateProfile(name, edtEmailAccount2.getText().toString(), null, AccountFragment.Companion.getUpdateInfoType());
                }
            } else if (!AccountFragment.isPasswordVerifiedOf(owner)) {
                VerifyPasswordFragment fragment = VerifyPasswordFragment.Companion.newInstance();
                Bundle bundle = new Bundle();
                // The bundle's key and its value are the same string. This fragment is then set as
                // the target with request code 11.
                bundle.putString("key verify pw from account", "key verify pw from account");
                fragment.setArguments(bundle);
                fragment.setTargetFragment(owner, 11);
                owner.getActivity2().addToBackStackWithOutAnimationContainerViewId(fragment, owner);
            } else {
                // Taken only when the name field is disabled and isPasswordVerifiedOf is true.
                // setImageLevel(2) changes the drawable level of the fab's image.
                AccountFragment.enableEditFields(owner);
                FloatingActionButton fabEditAccount = (FloatingActionButton) owner.getCachedView(R.id.fabEditAccount);
                if (fabEditAccount == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                fabEditAccount.setImageLevel(2);
            }
        } else {
            // A missing name view ends in a NullPointerException from Intrinsics.throwNpe.
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
