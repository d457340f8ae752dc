/*
 * A dialog from dialog_choice shows a title and three buttons, all labelled from string resource
 * ids given at construction. Presses go to an IChoiceDialog. initViews puts the four texts on
 * their views. initEvents gives each button its own listener object, built with the dialog, which
 * can reach the callback through the static getIChoiceDialog.
 */
package com.midero.phucxuyen.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.midero.phucxuyen.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A title and three choices, one per button. The first two leave the dialog open; the third closes
 * it.
 */
public final class ChoiceDialog extends BaseDialog {
    /**
     * The four ids go straight to setText(int), so each must be a real string resource. Unlike
     * ConfirmDialog, there is no -1 fallback here.
     */
    private final int titleStringId;
    private final int firstChoiceId;
    private final int secondChoiceId;
    private final int thirdChoiceId;
    private final IChoiceDialog iChoiceDialog;

    public interface IChoiceDialog {
        void onFirstChoice();

        void onSecondChoice();

        void onThirdChoice();
    }

    public ChoiceDialog(@NotNull Context context, int titleStringId, int firstChoiceId, int secondChoiceId,
                        int thirdChoiceId, @NotNull IChoiceDialog iChoiceDialog) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(iChoiceDialog, "iChoiceDialog");
        this.titleStringId = titleStringId;
        this.firstChoiceId = firstChoiceId;
        this.secondChoiceId = secondChoiceId;
        this.thirdChoiceId = thirdChoiceId;
        this.iChoiceDialog = iChoiceDialog;
    }

    /**
     * Static and taking the dialog, so classes outside this one can reach the private callback.
     */
    public static final IChoiceDialog getIChoiceDialog(ChoiceDialog dialog) {
        return dialog.iChoiceDialog;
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
        return R.layout.dialog_choice;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tvTitleChoiceDialog)).setText(titleStringId);
        ((Button) findViewById(R.id.btnFirstChoiceDialog)).setText(firstChoiceId);
        ((Button) findViewById(R.id.btnSecondChoiceDialog)).setText(secondChoiceId);
        ((Button) findViewById(R.id.btnThirdChoiceDialog)).setText(thirdChoiceId);
    }

    @Override
    protected void initEvents() {
        // Button order follows the interface order: first, second, third.
        findViewById(R.id.btnFirstChoiceDialog).setOnClickListener(new FirstChoiceListener(this));
        findViewById(R.id.btnSecondChoiceDialog).setOnClickListener(new SecondChoiceListener(this));
        findViewById(R.id.btnThirdChoiceDialog).setOnClickListener(new ThirdChoiceListener(this));
    }
}
