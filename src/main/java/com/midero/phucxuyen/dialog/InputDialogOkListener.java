/*
 * Click listener that passes the input field's text to the InputDialog's callback, when one is
 * set, and then dismisses the dialog.
 */
package com.midero.phucxuyen.dialog;

import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.EditText;

import com.midero.phucxuyen.R;

import kotlin.jvm.internal.Intrinsics;

final class InputDialogOkListener implements View.OnClickListener {
	final InputDialog dialog;
	
	InputDialogOkListener(InputDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View it) {
		InputDialog.IInputDialog listener = InputDialog.getIInputDialog(this.dialog);
		// With no callback the typed text is thrown away, but the dialog still closes.
		if(listener != null) {
			EditText input = (TextInputEditText)this.dialog.findViewById(R.id.edtInputInputDialog);
			if(input == null) Intrinsics.throwNpe();
			listener.onInput(input.getText().toString());
		}
		dialog.dismiss();
	}
}
