/*
 * Click listener that closes its PlaceOptionDialog without calling the edit or delete callback.
 */
package com.midero.phucxuyen.dialog;

import android.view.View;

final class PlaceOptionCancelListener implements View.OnClickListener {
	final PlaceOptionDialog placeOptionDialog;
	
	PlaceOptionCancelListener(PlaceOptionDialog placeOptionDialog) {
		this.placeOptionDialog = placeOptionDialog;
	}
	
	@Override
	public final void onClick(View it) {
		placeOptionDialog.dismiss();
	}
}
