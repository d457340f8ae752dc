/*
 * Gives DialogFragments a common setup: subclasses supply a layout, data setup, view setup and
 * event wiring, plus answers for cancelling, full-screen size and zoom or slide animation. The
 * lifecycle drives these hooks: onCreate hands the arguments Bundle to initData, onCreateView
 * inflates getLayoutId, and onViewCreated runs initViews and initEvents before setting up the
 * dialog window. Views found through getCachedView are kept in viewCache, which onDestroyView
 * empties so a recreated hierarchy never gets stale views.
 */
package com.midero.phucxuyen.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.midero.phucxuyen.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public abstract class BaseFragment extends android.support.v4.app.DialogFragment {
	/**
	 * Maps a layout id, as a boxed Integer, to the View found for it; created on first lookup and
	 * emptied along with the view.
	 */
	private HashMap viewCache;
	
	/**
	 * Returns null without caching anything while the fragment has no view, for example before
	 * onCreateView or after onDestroyView.
	 */
	public View getCachedView(int resId) {
		if(this.viewCache == null) {
			this.viewCache = new HashMap();
		}
		
		// A cached null, for an id absent from the layout, looks the same as a miss, so such ids
		// are searched again on every call.
		View view = (View) this.viewCache.get(resId);
		if(view == null) {
			View rootView = this.getView();
			if(rootView == null) {
				return null;
			}
			
			view = rootView.findViewById(resId);
			this.viewCache.put(resId, view);
		}
		
		return view;
	}
	
	protected abstract boolean isCanceledOnTouchOutside();
	
	protected abstract boolean isFullScreen();
	
	protected abstract int getLayoutId();
	
	protected abstract void initData(@org.jetbrains.annotations.NotNull Bundle savedInstanceState);
	
	protected abstract void initEvents();
	
	protected abstract void initViews();
	
	@Override
	public void onCreate(@org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle arguments = this.getArguments();
		// initData runs only when arguments were set, so subclasses cannot count on it having run.
		if(arguments != null) {
			Bundle it = arguments;
			this.initData(it);
		}
	}
	
	@Override
	@org.jetbrains.annotations.Nullable
	public View onCreateView(@org.jetbrains.annotations.NotNull LayoutInflater inflater, @org.jetbrains.annotations.Nullable ViewGroup container, @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
		Intrinsics.checkParameterIsNotNull(inflater, "inflater");
		// The container only supplies layout params; the layout is not attached to it here.
		return inflater.inflate(this.getLayoutId(), container, false);
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Drops references to the destroyed views so the next view hierarchy is looked up afresh.
		this.clearViewCache();
	}
	
	@Override
	public void onViewCreated(@org.jetbrains.annotations.NotNull View view, @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
		Intrinsics.checkParameterIsNotNull(view, "view");
		super.onViewCreated(view, savedInstanceState);
		// Subclass view setup and listeners run before the dialog window is configured below.
		this.initViews();
		this.initEvents();
		Dialog dialog;
		Window window;
		// getDialog is null when the fragment is shown embedded rather than as a dialog; then only
		// the subclass hooks run.
		if(this.getDialog() != null) {
			this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
			this.getDialog().setCanceledOnTouchOutside(this.isCanceledOnTouchOutside());
			if(!this.isCanceledOnTouchOutside()) {
				// The listener consumes every key, back included, so the keyboard cannot close the
				// dialog either.
				this.getDialog().setOnKeyListener(IgnoreKeyListener.INSTANCE);
			}
			
			dialog = this.getDialog();
			Intrinsics.checkExpressionValueIsNotNull(dialog, "dialog");
			window = dialog.getWindow();
			if(window == null) Intrinsics.throwNpe();
			WindowManager.LayoutParams attributes = window.getAttributes();
			dialog = this.getDialog();
			Intrinsics.checkExpressionValueIsNotNull(dialog, "dialog");
			window = dialog.getWindow();
			if(window == null) Intrinsics.throwNpe();
			// -5 is ~4, so only the bit of value 4 is cleared; the change stays on the attributes
			// object until setAttributes below.
			attributes.flags = window.getAttributes().flags&-5;
			// -1 fills the screen, -2 wraps the content
			int size;
			if(this.isFullScreen()) {
				dialog = this.getDialog();
				Intrinsics.checkExpressionValueIsNotNull(dialog, "dialog");
				window = dialog.getWindow();
				if(window == null) Intrinsics.throwNpe();
				
				size = -1;
			} else {
				dialog = this.getDialog();
				Intrinsics.checkExpressionValueIsNotNull(dialog, "dialog");
				window = dialog.getWindow();
				if(window == null) Intrinsics.throwNpe();
				
				size = -2;
			}
			
			// Applies the same value to width and height; for example, isFullScreen true gives
			// setLayout(-1, -1).
			window.setLayout(size, size);
			WindowManager.LayoutParams layoutParams;
			if(this.isZoomAnimation()) {
				dialog = this.getDialog();
				Intrinsics.checkExpressionValueIsNotNull(dialog, "dialog");
				if(dialog.getWindow() != null) {
					dialog = this.getDialog();
					Intrinsics.checkExpressionValueIsNotNull(dialog, "dialog");
					window = dialog.getWindow();
					if(window == null) Intrinsics.throwNpe();
					
					layoutParams = window.getAttributes();
					if(layoutParams == null) Intrinsics.throwNpe();
					layoutParams.windowAnimations = R.style.DialogAnimationZoom;
				} else {
					layoutParams = null;
				}
				
				dialog = this.getDialog();
				Intrinsics.checkExpressionValueIsNotNull(dialog, "dialog");
				window = dialog.getWindow();
				if(window == null) Intrinsics.throwNpe();
			} else {
				dialog = this.getDialog();
				Intrinsics.checkExpressionValueIsNotNull(dialog, "dialog");
				if(dialog.getWindow() != null) {
					dialog = this.getDialog();
					Intrinsics.checkExpressionValueIsNotNull(dialog, "dialog");
					window = dialog.getWindow();
					if(window == null) Intrinsics.throwNpe();
					
					layoutParams = window.getAttributes();
					if(layoutParams == null) Intrinsics.throwNpe();
					layoutParams.windowAnimations = R.style.DialogAnimationSlide;
				} else {
					layoutParams = null;
				}
				
				dialog = this.getDialog();
				Intrinsics.checkExpressionValueIsNotNull(dialog, "dialog");
				window = dialog.getWindow();
				if(window == null) Intrinsics.throwNpe();
			}
			
			// Hands the edited attributes, with the flag and animation changes, back to the window
			// so they take effect.
			window.setAttributes(layoutParams);
		}
	}
	
	public void clearViewCache() {
		HashMap cache = this.viewCache;
		if(cache != null) {
			cache.clear();
		}
	}
	
	protected abstract boolean isZoomAnimation();
}
