/*
 * Click listener that passes a tap to ActionDialog's second-action handler for the dialog given at
 * construction.
 */
package com.midero.phucxuyen.dialog;

import android.view.View;

final class SecondActionListener implements View.OnClickListener {
	final ActionDialog dialog;
	
	SecondActionListener(ActionDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View it) {
		ActionDialog.onSecondAction(this.dialog);
	}
}
