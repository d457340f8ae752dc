/*
 * Shared stateless click listener that closes the popup held by PopupHelper, whichever view was
 * clicked.
 */
package com.midero.phucxuyen.utils;

import android.view.View;
import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;

final class PopupDismissClickListener implements View.OnClickListener {
    public static final PopupDismissClickListener instance = new PopupDismissClickListener();

    @Override
    public final void onClick(View view) {
        PopupWindow popupWindow = PopupHelper.INSTANCE.getPopupWindow();
        // If PopupHelper holds no popup, the click throws a NullPointerException instead of doing
        // nothing.
        if (popupWindow == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        popupWindow.dismiss();
    }
}
