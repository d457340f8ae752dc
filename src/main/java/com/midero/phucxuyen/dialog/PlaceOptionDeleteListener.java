/*
 * Click listener that reports a delete to the PlaceOptionDialog's listener, with the stored list
 * position and place, then dismisses the dialog.
 */
package com.midero.phucxuyen.dialog;

import android.view.View;

final class PlaceOptionDeleteListener implements View.OnClickListener {
	final PlaceOptionDialog placeOptionDialog;
	
	PlaceOptionDeleteListener(PlaceOptionDialog placeOptionDialog) {
		this.placeOptionDialog = placeOptionDialog;
	}
	
	@Override
	public final void onClick(View view) {
		PlaceOptionDialog.getListener(placeOptionDialog).onDelete(PlaceOptionDialog.getPosition(placeOptionDialog), PlaceOptionDialog.getPlace(placeOptionDialog));
		placeOptionDialog.dismiss();
	}
}
