/*
 * Click listener that opens a CancelTripOrFeedbackDialog of the cancel-trip type, with the
 * fragment passed as its third argument.
 */
package com.midero.phucxuyen.tripdetail;

import android.content.Context;
import android.view.View;

import com.midero.phucxuyen.dialog.CancelTripOrFeedbackDialog;

import kotlin.jvm.internal.Intrinsics;

final class TripMapDialogClick implements View.OnClickListener {

    final TripDetailFragment fragment;

    TripMapDialogClick(TripDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Context fragmentContext = this.fragment.getContext();
        // A detached fragment has no context, so a click then throws NullPointerException instead
        // of opening the dialog.
        if(fragmentContext == null) {
            Intrinsics.throwNpe();
        } else {
            Context context = fragmentContext;
            Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
            (new CancelTripOrFeedbackDialog(context, CancelTripOrFeedbackDialog.Companion.getTypeCancelTrip(), fragment)).show();
        }
    }
}
