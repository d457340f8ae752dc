package com.midero.phucxuyen.dialog;

import android.content.Context;
import android.support.design.widget.TextInputEditText;
import android.view.View;

import com.midero.phucxuyen.AppResources.ViewIds;
import com.midero.phucxuyen.utils.KeyboardUtils;

import g.l.b.I;

/**
 * Shows the soft keyboard for the dialog's input field; as a Runnable it can be posted to run
 * later.
 */
final class InputDialogShowKeyboardTask implements Runnable {
	final InputDialog dialog;
	
	InputDialogShowKeyboardTask(InputDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void run() {
		KeyboardUtils keyboardUtils = KeyboardUtils.instance;
		Context context = this.dialog.getContext();
		I.a(context, "context");
		TextInputEditText input = (TextInputEditText)this.dialog.findViewById(ViewIds.edtInputInputDialog);
		if(input == null) I.e();
		keyboardUtils.showKeyboard(context, (View)input);
	}
}
