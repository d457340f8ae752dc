/*
 * Click listener that calls onSecondChoice on its ChoiceDialog's callback and leaves the dialog
 * open.
 */
package com.midero.phucxuyen.dialog;

import android.view.View;

final class SecondChoiceListener implements View.OnClickListener {
	final ChoiceDialog dialog;
	
	SecondChoiceListener(ChoiceDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View it) {
		ChoiceDialog.getIChoiceDialog(this.dialog).onSecondChoice();
	}
}
