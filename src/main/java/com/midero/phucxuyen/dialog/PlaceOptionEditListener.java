/*
 * Click listener that reports an edit, with the dialog's stored position and place, to its
 * listener and then dismisses the dialog.
 */
package com.midero.phucxuyen.dialog;

import android.view.View;

final class PlaceOptionEditListener implements View.OnClickListener {
	final PlaceOptionDialog placeOptionDialog;
	
	PlaceOptionEditListener(PlaceOptionDialog placeOptionDialog) {
		this.placeOptionDialog = placeOptionDialog;
	}
	
	@Override
	public final void onClick(View view) {
		PlaceOptionDialog.getListener(placeOptionDialog).onEdit(PlaceOptionDialog.getPosition(placeOptionDialog), PlaceOptionDialog.getPlace(placeOptionDialog));
		placeOptionDialog.dismiss();
	}
}
