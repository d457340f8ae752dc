/*
 * Shows a two-button dialog from dialog_action and passes the answer to a
 * SaveCreditCardDialogListener. The static onFirstAction and onSecondAction map the first action
 * to onClickNo and the second to onClickYes. They take the dialog as an argument, so classes
 * outside this one can reach its private listener. initEvents gives each button its own listener
 * object, built with the dialog.
 */
package com.midero.phucxuyen.dialog;

import android.content.Context;
import android.os.Bundle;

import com.midero.phucxuyen.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Asks whether to save a credit card. Its listener answers and closes the dialog itself.
 */
public final class ActionDialog extends BaseDialog {
    /**
     * Checked non-null in the constructor and read only by the two static actions.
     */
    private final SaveCreditCardDialogListener listener;

    public interface SaveCreditCardDialogListener {
        void onClickNo();

        void onClickYes();
    }

    public ActionDialog(@NotNull Context context, @NotNull SaveCreditCardDialogListener listener) {
        super(context);
        // A null argument throws right away here, not later on a button press.
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        this.listener = listener;
    }

    public static final void onFirstAction(ActionDialog dialog) {
        dialog.listener.onClickNo();
    }

    public static final void onSecondAction(ActionDialog dialog) {
        dialog.listener.onClickYes();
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
        return R.layout.dialog_action;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initEvents() {
        // Each listener object receives this dialog. The first button is paired with the first
        // action (No) and the second with Yes.
        findViewById(R.id.btnFirstActionDialog).setOnClickListener(new FirstActionListener(this));
        findViewById(R.id.btnSecondActionDialog).setOnClickListener(new SecondActionListener(this));
    }
}
