/*
 * Receives the text picked in a list picker dialog and passes it to the fragment's presenter
 * through onTextSelected. Null picks are dropped.
 */
package com.midero.phucxuyen.screen.map;

import com.midero.phucxuyen.dialog.ListPickerDialog;

public final class StringCallback implements ListPickerDialog.TextListener {
    final MapFragment presenter;

    StringCallback(MapFragment mapFragment) {
        this.presenter = mapFragment;
    }

    @Override
    public void onTextSelected(@org.jetbrains.annotations.Nullable String text) {
        if (!(text == null)) {
            this.presenter.getPresenter2().onTextSelected(text);
        }
    }

}
