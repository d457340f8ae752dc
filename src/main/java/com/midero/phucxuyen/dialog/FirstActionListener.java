/*
 * Click listener that passes a tap to ActionDialog's first-action handler for the dialog given at
 * construction.
 */
package com.midero.phucxuyen.dialog;

import android.view.View;

final class FirstActionListener implements View.OnClickListener {
	final ActionDialog dialog;

	FirstActionListener(ActionDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View it) {
		ActionDialog.onFirstAction(this.dialog);
	}
}
