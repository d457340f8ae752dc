package com.midero.phucxuyen.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TextInputEditText;
import android.widget.TextView;

import com.midero.phucxuyen.R;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = "\0>\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0010\u000b\n\u0002\b\u0004\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\0 \u00192\u00020\u0001:\u0002\u0019\u001aB+\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\b\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u0012\b\u0010\u0006\u001a\u0004\u0018\u00010\u0005\u0012\b\u0010\u0007\u001a\u0004\u0018\u00010\b\u00a2\u0006\u0002\u0010\tJ\b\u0010\u000e\u001a\u00020\u000fH\u0014J\b\u0010\u0010\u001a\u00020\u000fH\u0014J\b\u0010\u0011\u001a\u00020\u000fH\u0014J\b\u0010\u0012\u001a\u00020\u000fH\u0014J\u0012\u0010\u0013\u001a\u00020\u00142\b\u0010\u0015\u001a\u0004\u0018\u00010\u0016H\u0014J\b\u0010\u0017\u001a\u00020\u0014H\u0014J\b\u0010\u0018\u001a\u00020\u0014H\u0014R\u0010\u0010\u0006\u001a\u0004\u0018\u00010\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\n\u001a\u00020\u000b8TX\u0094\u0004\u00a2\u0006\u0006\u001a\u0004\b\f\u0010\rR\u0010\u0010\u0007\u001a\u0004\u0018\u00010\bX\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u001b", d2 = {"Lcom/midero/phucxuyen/dialog/InputDialog;", "Lcom/midero/phucxuyen/dialog/BaseDialog;", "context_", "Landroid/content/Context;", "title", "", "content", "iInputDialog", "Lcom/midero/phucxuyen/dialog/InputDialog$IInputDialog;", "(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;Lcom/midero/phucxuyen/dialog/InputDialog$IInputDialog;)V", "dialogLayout", "", "getDialogLayout", "()I", "appearanceZoom", "", "canceledOnTouchOutside", "centerOfScreen", "fullScreen", "initData", "", "savedInstanceState", "Landroid/os/Bundle;", "initEvents", "initViews", "Companion", "IInputDialog", "app_exampleRelease"}, k = 1, mv = {1, 1, 15})
public final class InputDialog extends BaseDialog {
    public static final Companion Companion = new Companion(null);
    private final String hint;
    private final IInputDialog iInputDialog;

    public interface IInputDialog {
        void onInput(@NotNull String str);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final InputDialog create(@NotNull Context context, @Nullable String str, @Nullable String str2, @Nullable IInputDialog iInputDialog) {
            Intrinsics.checkParameterIsNotNull(context, "context_");
            return new InputDialog(context, str, str2, iInputDialog);
        }
    }

    @Override
    protected boolean appearanceZoom() {
        return true;
    }

    @Override
    protected boolean canceledOnTouchOutside() {
        return true;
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
        return R.layout.dialog_input;
    }

    public InputDialog(@NotNull Context context, @Nullable String str, @Nullable String str2, @Nullable IInputDialog iInputDialog) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context_");
        this.hint = str2;
        this.iInputDialog = iInputDialog;
    }

    public static final IInputDialog getIInputDialog(InputDialog dialog) {
        return dialog.iInputDialog;
    }

    @Override
    protected void initData(@Nullable Bundle bundle) {
    }

    @Override
    protected void initEvents() {
        ((TextView) findViewById(R.id.btnConfirmInputDialog)).setOnClickListener(new InputDialogOkListener(this));
        ((TextView) findViewById(R.id.btnCancelInputDialog)).setOnClickListener(new InputDialogCancelListener(this));
    }

    @Override
    protected void initViews() {
        TextInputEditText edtInputInputDialog = (TextInputEditText) findViewById(R.id.edtInputInputDialog);
        if (edtInputInputDialog == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        edtInputInputDialog.setHint(this.hint);
        new Handler().postDelayed(new InputDialogShowKeyboardTask(this), 500);
    }
}
