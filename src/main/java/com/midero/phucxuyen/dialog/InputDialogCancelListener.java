/*
 * Click listener that dismisses its InputDialog without reading the input or calling any callback.
 */
package com.midero.phucxuyen.dialog;

import android.view.View;

final class InputDialogCancelListener implements View.OnClickListener {
	final InputDialog dialog;
	
	InputDialogCancelListener(InputDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View it) {
		dialog.dismiss();
	}
}
