/*
 * Builds a reason picker whose list depends on type. typeReport fills it from the application's
 * report options through a ReasonOptionAdapter. Any other value fills it from the app config's
 * cancel reasons through a ReasonAdapter. The application and config are read with null-safe
 * lookups, so a missing instance hands the adapter null instead of failing here. initEvents wires
 * an other-reason button and a cancel button. As an InputDialog.IInputDialog, the dialog also
 * takes typed text back through onInput.
 */
package com.midero.phucxuyen.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.R;
import com.midero.phucxuyen.adapter.ReasonAdapter;
import com.midero.phucxuyen.adapter.ReasonOptionAdapter;
import com.midero.phucxuyen.apihelper.model.AppConfig;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Lists reasons to pick from: the configured cancel reasons for a cancelled trip, the report
 * options for a report. "Other reason" lets the user type one instead. The listener gets the
 * picked position with null text, or position 0 with the typed text.
 */
public final class CancelTripOrFeedbackDialog extends BaseDialog implements InputDialog.IInputDialog {
    /**
     * Gives callers access to the private type constants; one of them is passed as type.
     */
    public static final Companion Companion = new Companion();
    /**
     * Any type other than typeReport, not only 0, gets the cancel-reason list, because initViews
     * tests only for typeReport.
     */
    private static final int typeCancelTrip = 0;
    private static final int typeReport = 1;

    private final int type;
    private final ICancelTripOrFeedbackDialog listener;

    public interface ICancelTripOrFeedbackDialog {
        void onReasonSelected(int position, @Nullable String reason);

        void onDialogCancelled();
    }

    public static final class Companion {
        private Companion() {
        }

        public final int getTypeCancelTrip() {
            return typeCancelTrip;
        }

        public final int getTypeReport() {
            return typeReport;
        }
    }

    public CancelTripOrFeedbackDialog(@NotNull Context context, int type, @NotNull ICancelTripOrFeedbackDialog listener) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        this.type = type;
        this.listener = listener;
    }

    public final int getType() {
        return type;
    }

    @NotNull
    public final ICancelTripOrFeedbackDialog getListener() {
        return listener;
    }

    @Override
    protected boolean appearanceZoom() {
        return false;
    }

    @Override
    protected boolean canceledOnTouchOutside() {
        return false;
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
        return R.layout.dialog_cancel_trip_or_feedback;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected void initViews() {
        TextView title = (TextView) findViewById(R.id.tvTitleCancelTripOrFeedbackDialog);
        RecyclerView reasons = (RecyclerView) findViewById(R.id.recyclerviewReasonsCancelTripOrFeedbackDialog);
        reasons.setLayoutManager(new LinearLayoutManager(getContext()));
        // getInstance may return null. Each lookup below then yields null, so the adapter gets
        // null and this method does not throw.
        MideroApplication application = MideroApplication.Companion.getInstance();
        // Example: type 1 shows report_content with the report options. Type 0, or say 5, shows
        // cancel_reason with the cancel reasons.
        if (type == typeReport) {
            title.setText(R.string.report_content);
            reasons.setAdapter(new ReasonOptionAdapter(application != null ? application.getReports() : null,
                    new ItemChooseListener(this)));
        } else {
            title.setText(R.string.cancel_reason);
            // The config can be null even when the application exists; cancel reasons are then
            // passed as null.
            AppConfig appConfig = application != null ? application.getAppConfig() : null;
            reasons.setAdapter(new ReasonAdapter(appConfig != null ? appConfig.getCancelReasons() : null,
                    new ItemSelectListener(this)));
        }
    }

    @Override
    protected void initEvents() {
        // Only the two buttons are wired here; the reason rows get their listeners through the
        // adapters set in initViews.
        findViewById(R.id.btnOtherReasonCancelTripOrFeedbackDialog).setOnClickListener(new ReportReasonClickListener(this));
        findViewById(R.id.btnCancelCancelTripOrFeedbackDialog).setOnClickListener(new CancelClickListener(this));
    }

    /**
     * The typed reason is reported at position 0, and then the dialog closes.
     */
    @Override
    public void onInput(@NotNull String str) {
        Intrinsics.checkParameterIsNotNull(str, "str");
        // A typed reason shares position 0 with a pick of the first row, so the receiver must
        // check whether reason is null to tell the two apart.
        listener.onReasonSelected(0, str);
        // The callback runs before dismiss, while the dialog is still showing.
        dismiss();
    }
}
