/*
 * Click listener that dismisses its ChoiceDialog first and only then calls onThirdChoice, unlike
 * the other two choice listeners.
 */
package com.midero.phucxuyen.dialog;

import android.view.View;

final class ThirdChoiceListener implements View.OnClickListener {
	final ChoiceDialog dialog;
	
	ThirdChoiceListener(ChoiceDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View it) {
		dialog.dismiss();
		ChoiceDialog.getIChoiceDialog(this.dialog).onThirdChoice();
	}
}
