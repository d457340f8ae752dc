/*
 * Click handler that opens a confirm dialog for the photo source. Gallery is the first option and
 * camera the second, and PhotoPickerListener receives the choice.
 */
package com.midero.phucxuyen.account;

import android.content.Context;
import android.view.View;

import com.midero.phucxuyen.R;
import com.midero.phucxuyen.utils.DialogUtils;

final class PhotoPickerClickListener implements View.OnClickListener {
    final  AccountFragment owner;
    PhotoPickerClickListener(AccountFragment owner) {
        this.owner = owner;
    }
    @Override
    public final void onClick(View it1) {
        Context context = owner.getContext();
        // Without a context no dialog is shown and the click is ignored.
        if (context != null) {
            DialogUtils dialogUtils = DialogUtils.instance;
            dialogUtils.showConfirmDialog(context, R.string.choose_photo, R.string.choose_photo_from, R.string.gallery, R.string.camera, false, true, new PhotoPickerListener(this));
        }
    }
}
