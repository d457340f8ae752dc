package com.midero.phucxuyen.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.widget.Button;

import com.midero.phucxuyen.R;
import com.midero.phucxuyen.utils.KeyboardUtils;
import com.midero.phucxuyen.utils.TouchFeedbackUtils;
import com.hbb20.CountryCodePicker;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = "\0<\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0010\u000b\n\u0002\b\u0004\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\u00002\u00020\u0001:\u0001\u0019B\u001d\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bJ\b\u0010\r\u001a\u00020\u000eH\u0014J\b\u0010\u000f\u001a\u00020\u000eH\u0014J\b\u0010\u0010\u001a\u00020\u000eH\u0014J\b\u0010\u0011\u001a\u00020\u000eH\u0014J\u0012\u0010\u0012\u001a\u00020\u00132\b\u0010\u0014\u001a\u0004\u0018\u00010\u0015H\u0014J\b\u0010\u0016\u001a\u00020\u0013H\u0014J\b\u0010\u0017\u001a\u00020\u0013H\u0016J\u0006\u0010\u0018\u001a\u00020\u0013R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\t\u001a\u00020\n8TX\u0094\u0004\u00a2\u0006\u0006\u001a\u0004\b\u000b\u0010\fR\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u001a", d2 = {"Lcom/midero/phucxuyen/dialog/ForgetPwDialog;", "Lcom/midero/phucxuyen/dialog/BaseDialog;", "context_", "Landroid/content/Context;", "iForgetPwDialog", "Lcom/midero/phucxuyen/dialog/ForgetPwDialog$IForgetPwDialog;", "contryNameCode", "", "(Landroid/content/Context;Lcom/midero/phucxuyen/dialog/ForgetPwDialog$IForgetPwDialog;Ljava/lang/String;)V", "dialogLayout", "", "getDialogLayout", "()I", "appearanceZoom", "", "canceledOnTouchOutside", "centerOfScreen", "fullScreen", "initData", "", "savedInstanceState", "Landroid/os/Bundle;", "initEvents", "initViews", "showDialog", "IForgetPwDialog", "app_exampleRelease"}, k = 1, mv = {1, 1, 15})
public final class ForgetPwDialog extends BaseDialog {
    private final Context context;
    private final String countryCode;
    private final IForgetPwDialog iForgetPwDialog;

    public interface IForgetPwDialog {
        void onClickConfirmForgetPwDialog(@NotNull String str);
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
        return true;
    }

    @Override
    protected boolean fullScreen() {
        return false;
    }

    @Override
    protected int getDialogLayout() {
        return R.layout.dialog_forget_pw;
    }

    public ForgetPwDialog(@NotNull Context context, @NotNull IForgetPwDialog iForgetPwDialog, @NotNull String str) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context_");
        Intrinsics.checkParameterIsNotNull(iForgetPwDialog, "iForgetPwDialog");
        Intrinsics.checkParameterIsNotNull(str, "contryNameCode");
        this.context = context;
        this.iForgetPwDialog = iForgetPwDialog;
        this.countryCode = str;
    }

    public static final IForgetPwDialog getIForgetPwDialog(ForgetPwDialog dialog) {
        return dialog.iForgetPwDialog;
    }

    @Override
    protected void initData(@Nullable Bundle bundle) {
    }

    @Override
    protected void initEvents() {
        ((Button) findViewById(R.id.btnConfirmForgetPwDialog)).setOnClickListener(new ForgotPasswordClickListener(this));
        ((Button) findViewById(R.id.btnCancelForgetPwDialog)).setOnClickListener(new ForgetPwCancelListener(this));
    }

    @Override
    public void initViews() {
        CountryCodePicker ccpForgetPwDialog = (CountryCodePicker) findViewById(R.id.ccpForgetPwDialog);
        if (ccpForgetPwDialog == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        ccpForgetPwDialog.setCountryForNameCode(this.countryCode);
        TouchFeedbackUtils.instance.setButtonBackgroundTouchFeedback((Button) findViewById(R.id.btnConfirmForgetPwDialog));
        TouchFeedbackUtils.instance.setButtonBackgroundTouchFeedback((Button) findViewById(R.id.btnCancelForgetPwDialog));
    }

    public final void showDialog() {
        show();
        KeyboardUtils keyboardUtils = KeyboardUtils.INSTANCE;
        Context context = getContext();
        Intrinsics.checkExpressionValueIsNotNull((Object) context, "context");
        keyboardUtils.showKeyboardDelayed(context, (TextInputEditText) findViewById(R.id.edtPhoneNumberChangePw));
    }
}
