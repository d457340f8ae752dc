/*
 * Keeps the fragment's stored amount in step with what is typed into the amount field, and
 * highlights the matching preset option. On each text change, input longer than four characters is
 * stored with its dots removed. Once it parses as an integer, it is reformatted and matched
 * against the presets. Shorter input clears both the stored amount and the selection.
 */
package com.midero.phucxuyen.chargemoney;

import android.text.Editable;
import android.text.TextWatcher;

import com.midero.phucxuyen.utils.StringFormatter;

import org.jetbrains.annotations.Nullable;

public final class AmountTextWatcher implements TextWatcher {
    final ChargeMoneyFragment fragment;

    AmountTextWatcher(ChargeMoneyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(@Nullable Editable s) {
    }

    @Override
    public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
        // String.valueOf turns a null sequence into "null", which has four characters, so null
        // input also takes the clearing branch.
        if (String.valueOf(s).length() > 4) {
            // strip the thousands separators before parsing
            fragment.setAmount(String.valueOf(s).replace(".", ""));
            String amount = fragment.getAmount();
            if (amount != null) {
                int value;
                try {
                    value = Integer.parseInt(amount);
                } catch (NumberFormatException e) {
                    // Text that is not numeric, or is outside int range, stays stored as the
                    // stripped amount but leaves the preset selection unchanged.
                    return;
                }
                // A preset is selected only when the formatted value equals "100.000", "200.000"
                // or "500.000"; any other value deselects with position -1.
                ChargeMoneyFragment.access$selectAmountOptionByValueStatic(fragment,
                        StringFormatter.INSTANCE.formatThousands(value));
            }
        } else {
            // Position -1 removes any highlighted preset.
            fragment.setAmount("");
            ChargeMoneyFragment.access$selectAmountOptionAt(fragment, -1);
        }
    }
}
