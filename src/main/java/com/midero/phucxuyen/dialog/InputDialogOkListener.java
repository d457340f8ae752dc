package com.midero.phucxuyen.dialog;

import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.EditText;

import com.midero.phucxuyen.AppResources.ViewIds;

import g.l.b.I;

final class InputDialogOkListener implements View.OnClickListener {
	final InputDialog dialog;
	
	InputDialogOkListener(InputDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View it) {
		// With no listener set, the typed text is dropped, but the dialog still closes.
		InputDialog.IInputDialog listener = InputDialog.getIInputDialog(this.dialog);
		if(listener != null) {
			EditText input = (TextInputEditText)this.dialog.findViewById(ViewIds.edtInputInputDialog);
			if(input == null) I.e();
			listener.onInput(input.getText().toString());
		}
		dialog.dismiss();
	}
}
