/*
 * Checks the form when the continue button is tapped and hands the result back to the fragment
 * that opened this screen. A missing or blank amount is checked first, then a missing gateway, and
 * each failure shows a toast and stops. On success, the undotted amount and the selected gateway
 * go into an Intent, which is delivered to the target fragment with RESULT_OK.
 */
package com.midero.phucxuyen.chargemoney;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.Fragment;
import android.view.View;

import com.midero.phucxuyen.R;
import com.midero.phucxuyen.utils.ToastHelper;

final class ContinueClickListener implements View.OnClickListener {
    final ChargeMoneyFragment fragment;

    ContinueClickListener(ChargeMoneyFragment fragment) {
        this.fragment = fragment;
    }

    // true when the text is empty or only whitespace
    private static boolean isBlank(CharSequence text) {
        // An empty string has no characters to test and counts as blank. Both checks are used, so
        // Unicode space characters such as a no-break space also count as blank.
        for (int index = 0; index < text.length(); index++) {
            char ch = text.charAt(index);
            if (!Character.isWhitespace(ch) && !Character.isSpaceChar(ch)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void onClick(View view) {
        String amount = this.fragment.getAmount();
        // The amount is empty whenever the field holds four characters or fewer, so short inputs
        // are rejected here.
        if (amount == null || isBlank(amount)) {
            Context context = this.fragment.getContext();
            if (context != null) {
                ToastHelper.INSTANCE.showToast(context, R.string.please_enter_mount, false);
            }
            ((TextInputEditText) this.fragment.findCachedViewById(R.id.edtAmountOption)).requestFocus();
        } else if (ChargeMoneyFragment.access$getSelectedBank$p(this.fragment) == null) {
            Context context = this.fragment.getContext();
            if (context != null) {
                ToastHelper.INSTANCE.showToast(context, R.string.please_choose_payment_gateway, false);
            }
        } else {
            Intent intent = new Intent();
            // The receiving fragment must read these same extra keys.
            intent.putExtra("key bankdetails charge money to payment",
                    ChargeMoneyFragment.access$getSelectedBank$p(this.fragment));
            intent.putExtra("key amount charge money to payment", this.fragment.getAmount());
            // The screen is left before the result is delivered, and if there is no target
            // fragment nothing is delivered.
            ChargeMoneyFragment.access$getBaseActivity(this.fragment).popBackStack();
            Fragment targetFragment = this.fragment.getTargetFragment();
            if (targetFragment != null) {
                targetFragment.onActivityResult(this.fragment.getTargetRequestCode(), Activity.RESULT_OK, intent);
            }
        }
    }
}
