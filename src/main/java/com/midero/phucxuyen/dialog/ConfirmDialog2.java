/*
 * Reuses the dialog_confirm layout with a title and a message from string resource ids. Both
 * buttons are always shown, with the layout's own labels. initEvents ties the first button to a
 * negative listener and the second to a positive one, each built with the dialog, and the callback
 * may be null.
 */
package com.midero.phucxuyen.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.midero.phucxuyen.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A title, a message, a negative (left) and a positive (right) button. The callback is told which
 * one was pressed.
 */
public final class ConfirmDialog2 extends BaseDialog {
    private final int titleStringId;
    private final int contentStringId;
    /**
     * Package-private and not final, so classes in this package can read or replace it after
     * construction. Null is allowed.
     */
    @Nullable
    ConfirmDialogCallback callback;

    public interface ConfirmDialogCallback {
        void onPositiveClick();

        void onNegativeClick();
    }

    public ConfirmDialog2(@NotNull Context context, int titleStringId, int contentStringId,
                          @Nullable ConfirmDialogCallback callback) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.titleStringId = titleStringId;
        this.contentStringId = contentStringId;
        // Not null-checked, unlike context, so a dialog can be built without a callback.
        this.callback = callback;
    }

    @Override
    protected boolean appearanceZoom() {
        return true;
    }

    @Override
    protected boolean canceledOnTouchOutside() {
        return false;
    }

    @Override
    protected boolean centerOfScreen() {
        return true;
    }

    @Override
    protected boolean fullScreen() {
        return false;
    }

    @Override
    protected int getDialogLayout() {
        return R.layout.dialog_confirm;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
    }

    /**
     * Both ids go to setText(int) unchecked, so each must be a real string resource.
     */
    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tvTitleConfirmDialog)).setText(titleStringId);
        ((TextView) findViewById(R.id.tvContentConfirmDialog)).setText(contentStringId);
    }

    @Override
    protected void initEvents() {
        // The left (first) button is negative and the right (second) one positive, on the layout
        // shared with ConfirmDialog.
        findViewById(R.id.btnFirstConfirmDialog).setOnClickListener(new NegativeClickListener(this));
        findViewById(R.id.btnSecondConfirmDialog).setOnClickListener(new PositiveClickListener(this));
    }
}
