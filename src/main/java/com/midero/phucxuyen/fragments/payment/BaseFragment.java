/*
 * Abstract fragment base that inflates a layout chosen by the subclass and calls subclass hooks at
 * fixed lifecycle points: initData during onCreate, before any view exists, and initViews once the
 * view has been created. View lookups by id are stored in a map, and the map is emptied when the
 * view is destroyed, so ids are looked up again against the next view.
 */
package com.midero.phucxuyen.fragments.payment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseFragment extends Fragment {

	private HashMap viewCache;

	@Nullable
	@Override
	public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {
		Intrinsics.checkParameterIsNotNull(inflater, "inflater");
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		return inflater.inflate(getFragmentLayout(), container, false);
	}

	protected abstract int getFragmentLayout();

	@Override
	public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
		Intrinsics.checkParameterIsNotNull(view, "view");
		super.onViewCreated(view, savedInstanceState);
		initViews();
	}

	protected abstract void initViews();

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initData();
	}

	protected abstract void initData();

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		clearViewCache();
	}

	public void clearViewCache() {
		if(viewCache != null) viewCache.clear();
	}

	public View findViewCached(int id) {
		if (viewCache == null) {
			viewCache = new HashMap();
		}
		View view = (View) viewCache.get(id);
		// A null result from findViewById is stored too, but it reads back as a miss and is looked
		// up again on the next call. With no fragment view yet, null is returned and nothing is
		// cached.
		if (view == null) {
			View fragmentView = getView();
			if (fragmentView == null) return null;
			view = fragmentView.findViewById(id);
			viewCache.put(id, view);
		}
		return view;
	}

}
