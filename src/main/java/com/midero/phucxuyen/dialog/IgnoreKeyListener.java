/*
 * Key listener that consumes every key by returning true, so back never cancels the dialog; it
 * holds no state, so one instance is shared.
 */
package com.midero.phucxuyen.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class IgnoreKeyListener implements DialogInterface.OnKeyListener {
	public static final IgnoreKeyListener INSTANCE = new IgnoreKeyListener();
	
	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		return true;
	}
}
