/*
 * A confirm dialog from dialog_confirm whose message comes from either a string or a string
 * resource id, with buttons that report to an IConfirmDialog. Both public constructors delegate to
 * one private constructor. The id form passes a null string, and the string form passes -1 as the
 * id, so at most one source is set. initViews uses the string if present, falls back to the id,
 * and otherwise keeps the layout's text. Whether an outside touch cancels is decided per instance
 * by cancelTouchOutside.
 */
package com.midero.phucxuyen.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.midero.phucxuyen.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A title, a message and two buttons. The left (first) button usually declines and the right
 * (second) one confirms; with only one button, just the second is shown. A button name id of -1
 * keeps the layout's default text.
 */
public final class ConfirmDialog extends BaseDialog {
    private final int titleStringId;
    /**
     * Null unless the string constructor was used; when set, it wins over contentStringId.
     */
    private final String contentString;
    /**
     * -1 means no resource; only the id constructor can set anything else.
     */
    private final int contentStringId;
    private final int leftButtonNameId;
    private final int rightButtonNameId;
    private final boolean isOnly1Button;
    private final boolean cancelTouchOutside;
    private final IConfirmDialog iConfirmDialog;

    public interface IConfirmDialog {
        void onFirstOption();

        void onSecondOption();
    }

    public ConfirmDialog(@NotNull Context context, int titleStringId, int contentStringId, int leftButtonNameId,
                         int rightButtonNameId, boolean isOnly1Button, boolean cancelTouchOutside,
                         @NotNull IConfirmDialog iConfirmDialog) {
        // The string is null here, so initViews falls back to contentStringId.
        this(context, titleStringId, null, contentStringId, leftButtonNameId, rightButtonNameId, isOnly1Button,
                cancelTouchOutside, iConfirmDialog);
    }

    public ConfirmDialog(@NotNull Context context, int titleStringId, @Nullable String contentString, int leftButtonNameId,
                         int rightButtonNameId, boolean isOnly1Button, boolean cancelTouchOutside,
                         @NotNull IConfirmDialog iConfirmDialog) {
        // If contentString is null too, both message sources are empty: initViews sets no message
        // and the layout's own text stays.
        this(context, titleStringId, contentString, -1, leftButtonNameId, rightButtonNameId, isOnly1Button,
                cancelTouchOutside, iConfirmDialog);
    }

    private ConfirmDialog(Context context, int titleStringId, String contentString, int contentStringId,
                          int leftButtonNameId, int rightButtonNameId, boolean isOnly1Button,
                          boolean cancelTouchOutside, IConfirmDialog iConfirmDialog) {
        super(context);
        // Only the callback is null-checked here; context goes straight to BaseDialog.
        Intrinsics.checkParameterIsNotNull(iConfirmDialog, "iConfirmDialog");
        this.titleStringId = titleStringId;
        this.contentString = contentString;
        this.contentStringId = contentStringId;
        this.leftButtonNameId = leftButtonNameId;
        this.rightButtonNameId = rightButtonNameId;
        this.isOnly1Button = isOnly1Button;
        this.cancelTouchOutside = cancelTouchOutside;
        this.iConfirmDialog = iConfirmDialog;
    }

    /**
     * Static and taking the dialog, so classes outside this one can reach the private callback.
     */
    public static final IConfirmDialog getIConfirmDialog(ConfirmDialog dialog) {
        return dialog.iConfirmDialog;
    }

    @Override
    protected boolean appearanceZoom() {
        return true;
    }

    @Override
    protected boolean canceledOnTouchOutside() {
        // Chosen per instance, where the other dialogs here return a fixed value.
        return cancelTouchOutside;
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

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tvTitleConfirmDialog)).setText(titleStringId);
        TextView content = (TextView) findViewById(R.id.tvContentConfirmDialog);
        // The string comes first, then the id. Example: contentString null with contentStringId -1
        // keeps the layout's message.
        if (contentString != null) {
            content.setText(contentString);
        } else if (contentStringId != -1) {
            content.setText(contentStringId);
        }
        Button first = (Button) findViewById(R.id.btnFirstConfirmDialog);
        Button second = (Button) findViewById(R.id.btnSecondConfirmDialog);
        if (leftButtonNameId != -1) {
            first.setText(leftButtonNameId);
        }
        if (rightButtonNameId != -1) {
            second.setText(rightButtonNameId);
        }
        // GONE takes the first button out of the layout entirely. Its listener is still set in
        // initEvents, but a GONE view cannot be clicked.
        if (isOnly1Button) {
            first.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvents() {
        // Both buttons get listeners, whatever isOnly1Button says.
        findViewById(R.id.btnFirstConfirmDialog).setOnClickListener(new FirstConfirmListener(this));
        findViewById(R.id.btnSecondConfirmDialog).setOnClickListener(new SecondConfirmListener(this));
    }
}
