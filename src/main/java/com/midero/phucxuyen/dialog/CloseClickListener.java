/*
 * Cancels the underlying Dialog of a DialogAboutGroupService when the close view is tapped. It
 * does nothing if the fragment has no dialog.
 */
package com.midero.phucxuyen.dialog;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    final DialogAboutGroupService dialog;
    
    CloseClickListener(DialogAboutGroupService dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(View view) {
        if (this.dialog.getDialog() != null) {
            this.dialog.getDialog().cancel();
        }
    }
}
