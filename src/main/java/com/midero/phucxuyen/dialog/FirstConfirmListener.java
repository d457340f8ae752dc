/*
 * Click listener that reports the first option to the ConfirmDialog's callback, then dismisses it,
 * so the callback runs while the dialog is still showing.
 */
package com.midero.phucxuyen.dialog;

import android.view.View;

final class FirstConfirmListener implements View.OnClickListener {
	final ConfirmDialog dialog;
	
	FirstConfirmListener(ConfirmDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View it) {
		ConfirmDialog.getIConfirmDialog(this.dialog).onFirstOption();
		dialog.dismiss();
	}
}
