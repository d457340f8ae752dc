/*
 * Click listener that reports the second option to the ConfirmDialog's callback, then dismisses
 * the dialog.
 */
package com.midero.phucxuyen.dialog;

import android.view.View;

final class SecondConfirmListener implements View.OnClickListener {
	final ConfirmDialog dialog;
	
	SecondConfirmListener(ConfirmDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View it) {
		ConfirmDialog.getIConfirmDialog(this.dialog).onSecondOption();
		dialog.dismiss();
	}
}
