/*
 * Click listener that calls onFirstChoice on its ChoiceDialog's callback and leaves the dialog
 * open.
 */
package com.midero.phucxuyen.dialog;

import android.view.View;

final class FirstChoiceListener implements View.OnClickListener {
	final ChoiceDialog dialog;
	
	FirstChoiceListener(ChoiceDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View it) {
		ChoiceDialog.getIChoiceDialog(this.dialog).onFirstChoice();
	}
}
