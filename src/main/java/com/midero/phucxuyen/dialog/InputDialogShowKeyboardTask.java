/*
 * Runnable that shows the soft keyboard for the InputDialog's text field through KeyboardUtils.
 */
package com.midero.phucxuyen.dialog;

import android.content.Context;
import android.support.design.widget.TextInputEditText;
import android.view.View;

import com.midero.phucxuyen.R;
import com.midero.phucxuyen.utils.KeyboardUtils;

import kotlin.jvm.internal.Intrinsics;

final class InputDialogShowKeyboardTask implements Runnable {
	final InputDialog dialog;
	
	InputDialogShowKeyboardTask(InputDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void run() {
		KeyboardUtils keyboardUtils = KeyboardUtils.INSTANCE;
		Context context = this.dialog.getContext();
		Intrinsics.checkExpressionValueIsNotNull(context, "context");
		TextInputEditText input = (TextInputEditText)this.dialog.findViewById(R.id.edtInputInputDialog);
		// If the field is not found, for example before the layout is set, this throws a
		// NullPointerException instead of skipping the keyboard.
		if(input == null) Intrinsics.throwNpe();
		keyboardUtils.showKeyboard(context, (View)input);
	}
}
