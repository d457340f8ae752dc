/*
 * Sends the photo-source dialog's answer back through the click listener to the presenter of that
 * listener's AccountFragment.
 */
package com.midero.phucxuyen.account;

import android.support.v4.app.FragmentActivity;

import com.midero.phucxuyen.dialog.ConfirmDialog;

/**
 * Photo-source dialog callback. onFirstOption opens the gallery picker and onSecondOption calls
 * startCamera.
 */
public final class PhotoPickerListener implements ConfirmDialog.IConfirmDialog {
    final  PhotoPickerClickListener owner;
    PhotoPickerListener(PhotoPickerClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onFirstOption() {
        final FragmentActivity it2 = this.owner.owner.getActivity();
        // The gallery path needs a non-null FragmentActivity and does nothing without one. The
        // camera path passes getActivity2 with no such check.
        if (it2 != null) {
            this.owner.owner.getPresenter2().startGalleryPicker(it2);
        }
    }

    @Override
    public void onSecondOption() {
        this.owner.owner.getPresenter2().startCamera(this.owner.owner.getActivity2());
    }
}
