/*
 * Shows a title-less dialog on a transparent background with one message line. Neither outside
 * taps nor back can cancel it, so it closes only when code dismisses it.
 */
package com.midero.phucxuyen.dialog;

import android.view.View;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.TextView;

import com.midero.phucxuyen.R;

import kotlin.jvm.internal.Intrinsics;

public final class NotifyingDialog extends Dialog {
	
	private final String message;
	
	private final void bindMessage() {
		TextView tvNotify = (TextView)this.findViewById(R.id.tvNotifyNotifyingDialog);
		// An empty message hides the text view with GONE, so it takes no space instead of leaving
		// a blank line.
		if(TextUtils.isEmpty(this.message)) {
			Intrinsics.checkExpressionValueIsNotNull(tvNotify, "tvNotify");
			tvNotify.setVisibility(View.GONE);
		} else {
			Intrinsics.checkExpressionValueIsNotNull(tvNotify, "tvNotify");
			tvNotify.setVisibility(View.VISIBLE);
			tvNotify.setText((CharSequence)this.message);
		}
	}
	
	@Override
	protected void onCreate(@org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Requested before setContentView, as Android requires for window features.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		Window window = this.getWindow();
		if(window == null) Intrinsics.throwNpe();
		window.setBackgroundDrawableResource(R.color.transparent);
		this.setContentView(R.layout.dialog_notifying);
		this.setCanceledOnTouchOutside(false);
		this.setCancelable(false);
		this.bindMessage();
	}
	
	public NotifyingDialog(@org.jetbrains.annotations.NotNull Context context, @org.jetbrains.annotations.NotNull String message) {
		super(context);
		Intrinsics.checkParameterIsNotNull(context, "context");
		// A null message fails here, and the exception names the parameter contentNotifying.
		Intrinsics.checkParameterIsNotNull(message, "contentNotifying");
		this.message = message;
	}
}
