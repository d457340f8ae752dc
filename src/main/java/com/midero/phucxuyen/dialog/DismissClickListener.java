/*
 * Click handler that dismisses the given ListPickerDialog whenever the view it is attached to is
 * clicked.
 */
package com.midero.phucxuyen.dialog;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    final ListPickerDialog dialog;

    DismissClickListener(ListPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
