package com.midero.phucxuyen.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.midero.phucxuyen.R;
import com.midero.phucxuyen.apihelper.model.Place;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(bv = {1, 0, 3}, d1 = "\0:\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u000b\n\u0002\b\u0004\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\u00002\u00020\u0001:\u0001\u0019B%\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0007\u0012\u0006\u0010\b\u001a\u00020\t\u00a2\u0006\u0002\u0010\nJ\b\u0010\u000e\u001a\u00020\u000fH\u0014J\b\u0010\u0010\u001a\u00020\u000fH\u0014J\b\u0010\u0011\u001a\u00020\u000fH\u0014J\b\u0010\u0012\u001a\u00020\u000fH\u0014J\u0012\u0010\u0013\u001a\u00020\u00142\b\u0010\u0015\u001a\u0004\u0018\u00010\u0016H\u0014J\b\u0010\u0017\u001a\u00020\u0014H\u0014J\b\u0010\u0018\u001a\u00020\u0014H\u0016R\u0014\u0010\u000b\u001a\u00020\u00058TX\u0094\u0004\u00a2\u0006\u0006\u001a\u0004\b\f\u0010\rR\u000e\u0010\b\u001a\u00020\tX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u001a", d2 = {"Lcom/midero/phucxuyen/dialog/PlaceOptionDialog;",
		"Lcom/midero/phucxuyen/dialog/BaseDialog;", "context", "Landroid/content/Context;", "position", "", "place",
		"Lcom/midero/phucxuyen/apihelper/dto/Place;", "iPlaceOptionDialog",
		"Lcom/midero/phucxuyen/dialog/PlaceOptionDialog$IPlaceOptionDialog;",
		"(Landroid/content/Context;ILcom/midero/phucxuyen/apihelper/dto/Place;Lcom/midero/phucxuyen/dialog/PlaceOptionDialog$IPlaceOptionDialog;)V",
		"dialogLayout", "getDialogLayout", "()I", "appearanceZoom", "", "canceledOnTouchOutside", "centerOfScreen",
		"fullScreen", "initData", "", "savedInstanceState", "Landroid/os/Bundle;", "initEvents", "initViews",
		"IPlaceOptionDialog", "app_demoRelease"}, k = 1, mv = {1, 1, 15})
public final class PlaceOptionDialog extends BaseDialog {
	private final int position;
	private final Place place;
	private final PlaceOptionDialog.IPlaceOptionDialog listener;
	
	public static final PlaceOptionDialog.IPlaceOptionDialog getListener(PlaceOptionDialog dialog) {
		return dialog.listener;
	}
	
	public static final Place getPlace(PlaceOptionDialog dialog) {
		return dialog.place;
	}
	
	public static final int getPosition(PlaceOptionDialog dialog) {
		return dialog.position;
	}
	
	@Override
	protected boolean appearanceZoom() {
		return false;
	}
	
	@Override
	protected boolean canceledOnTouchOutside() {
		return true;
	}
	
	@Override
	protected boolean centerOfScreen() {
		return false;
	}
	
	@Override
	protected boolean fullScreen() {
		return false;
	}
	
	@Override
	protected int getDialogLayout() {
		return R.layout.dialog_place_option;
	}
	
	@Override
	protected void initData(@org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
	}
	
	@Override
	protected void initEvents() {
		((Button)this.findViewById(R.id.btnEditOptionDialog)).setOnClickListener((View.OnClickListener)(new PlaceOptionEditListener(this)));
		((Button)this.findViewById(R.id.btnDeletePlaceOptionDialog)).setOnClickListener((View.OnClickListener)(new PlaceOptionDeleteListener(this)));
		((Button)this.findViewById(R.id.btnCancelOptionDialog)).setOnClickListener((View.OnClickListener)(new PlaceOptionCancelListener(this)));
	}
	
	@Override
	public void initViews() {
		// Editing is offered only for these two place types
		if(this.place.getType() == Place.Type.HOME||this.place.getType() == Place.Type.WORK) {
			Button btnEdit = (Button)this.findViewById(R.id.btnEditOptionDialog);
			if(btnEdit == null) Intrinsics.throwNpe();
			btnEdit.setVisibility(View.VISIBLE);
		}
	}
	
	public PlaceOptionDialog(@org.jetbrains.annotations.NotNull Context context, int position, @org.jetbrains.annotations.NotNull Place place, @org.jetbrains.annotations.NotNull PlaceOptionDialog.IPlaceOptionDialog listener) {
		super(context);
		Intrinsics.checkParameterIsNotNull(context, "context");
		Intrinsics.checkParameterIsNotNull(place, "place");
		Intrinsics.checkParameterIsNotNull(listener, "iPlaceOptionDialog");
		this.position = position;
		this.place = place;
		this.listener = listener;
	}
	
	public interface IPlaceOptionDialog {
		
		void onDelete(int pos, @org.jetbrains.annotations.NotNull Place place);
		
		void onEdit(int pos, @org.jetbrains.annotations.NotNull Place place);
	}
}
