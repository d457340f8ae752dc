/*
 * Forwards the text picked in a ListPickerDialog to the fragment's presenter, which opens the news
 * page for that text.
 */
package com.midero.phucxuyen.screen.map;

import com.midero.phucxuyen.dialog.ListPickerDialog;

import org.jetbrains.annotations.Nullable;

public final class StringCallbackAdapter implements ListPickerDialog.TextListener {
    final MapFragment mapFragment;

    StringCallbackAdapter(MapFragment mapFragment) {
        this.mapFragment = mapFragment;
    }

    @Override
    public void onTextSelected(@Nullable String str) {
        // A null selection is dropped, so only non-null text reaches openNewsPage.
        if (str != null) {
            mapFragment.getPresenter().openNewsPage(str);
        }
    }
}
