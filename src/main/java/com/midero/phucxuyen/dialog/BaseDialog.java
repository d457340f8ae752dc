/*
 * Gives plain dialogs a common setup: subclasses answer a few yes/no questions and name a layout,
 * and onCreate turns those answers into window settings. The answers decide whether outside taps
 * and back can cancel, full-screen or wrap-content size, zoom or slide animation, and bottom or
 * centered placement. Once the window is set up, onCreate calls initData, initViews and initEvents
 * in that order, so views exist before listeners are wired.
 */
package com.midero.phucxuyen.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.midero.phucxuyen.R;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseDialog extends Dialog {
	protected abstract boolean appearanceZoom();
	
	protected abstract boolean canceledOnTouchOutside();
	
	protected abstract boolean centerOfScreen();
	
	protected abstract boolean fullScreen();
	
	protected abstract int getDialogLayout();
	
	protected abstract void initData(@org.jetbrains.annotations.Nullable Bundle savedInstanceState);
	
	protected abstract void initEvents();
	
	protected abstract void initViews();
	
	@Override
	protected void onCreate(@org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because Android rejects window feature requests once
		// content has been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(this.getDialogLayout());
		this.setCanceledOnTouchOutside(this.canceledOnTouchOutside());
		// When outside taps do not cancel, the back key is blocked too, so the dialog closes only
		// through code.
		if(!this.canceledOnTouchOutside()) {
			this.setCancelable(false);
		}
		if(this.getWindow() != null) {
			// -1 fills the screen, -2 wraps the content
			int size;
			Window window;
			if(this.fullScreen()) {
				window = this.getWindow();
				if(window == null) {
					Intrinsics.throwNpe();
				}
				
				size = -1;
			} else {
				window = this.getWindow();
				if(window == null) {
					Intrinsics.throwNpe();
				}
				
				size = -2;
			}
			
			window.setLayout(size, size);
		}
		
		Window currentWindow = this.getWindow();
		if(currentWindow == null) Intrinsics.throwNpe();
		WindowManager.LayoutParams layoutParams = currentWindow.getAttributes();
		if(layoutParams != null) {
			// -5 is ~4, so this clears only the bit of value 4 and keeps every other flag.
			layoutParams.flags = layoutParams.flags&-5;
		}
		if(layoutParams != null) {
			layoutParams.windowAnimations = this.appearanceZoom() ? R.style.DialogAnimationZoom : R.style.DialogAnimationSlide;
		}
		
		if(layoutParams != null) {
			// A false answer pins the dialog to the bottom edge of the screen.
			layoutParams.gravity = !this.centerOfScreen() ? Gravity.BOTTOM : Gravity.CENTER;
		}
		Window it = this.getWindow();
		if(it == null) Intrinsics.throwNpe();
		it.setAttributes(layoutParams);
		this.initData(savedInstanceState);
		this.initViews();
		this.initEvents();
	}
	
	public BaseDialog(@org.jetbrains.annotations.NotNull Context context) {
		super(context);
		Intrinsics.checkParameterIsNotNull(context, "context");
	}
}
