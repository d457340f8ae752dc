/*
 * Click handler that empties the promotion-code field; setText fires that field's text watchers,
 * including the one initViews adds.
 */
package com.midero.phucxuyen.rewards;

import android.view.View;
import android.widget.EditText;

import com.midero.phucxuyen.R;

final class ClearQueryClickListener implements View.OnClickListener {

    ClearQueryClickListener(FragmentRewards fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        EditText editText = (EditText) fragment.getCachedView(R.id.edtPromotionCodeRewards);
        // The lookup yields null once the fragment has no view, so the tap then does nothing.
        if (editText != null) editText.setText("");
    }

    final FragmentRewards fragment;
}
