/*
 * Shows and dismisses the app's dialogs through one shared instance. Three static fields hold the
 * latest progress, confirm and cancel-trip-or-feedback dialog, so only the newest of each kind can
 * be reached for later dismissal. Showing a progress dialog first dismisses a showing one, and
 * both confirm overloads first cancel the progress dialog. Alert dialogs are built fresh with
 * AlertDialog.Builder on each call and are not stored. Most show methods call isValidContext and
 * return silently for a null context or a finishing Activity, and the progress and cancel-trip
 * methods log exceptions through DebugLog instead of throwing.
 */
package com.midero.phucxuyen.utils;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AlertDialog;

import com.midero.phucxuyen.R;
import com.midero.phucxuyen.dialog.CancelTripOrFeedbackDialog;
import com.midero.phucxuyen.dialog.ConfirmDialog;
import com.midero.phucxuyen.dialog.NotifyingDialog;

/**
 * helper for showing and dismissing dialogs
 */
public final class DialogUtils {
    /**
     * The constructor is private, so callers reach every method through this field.
     */
    public static final DialogUtils instance = new DialogUtils();
    /**
     * Replaced on each showProgressDialog call, and cancelled by dismissProgressDialog and by both
     * showConfirmDialog overloads.
     */
    private static NotifyingDialog progressDialog;
    /**
     * Each showConfirmDialog call overwrites it without dismissing the earlier confirm dialog.
     */
    private static ConfirmDialog confirmDialog;
    /**
     * Replaced by showCancelTripOrFeedbackDialog only while it is null or not showing.
     */
    private static CancelTripOrFeedbackDialog cancelTripOrFeedbackDialog;

    private DialogUtils() {
    }


    /**
     * A null or hidden dialog makes this a no-op; an exception from dismiss is logged only when it
     * carries a message.
     */
    public void dismissCancelTripOrFeedbackDialog() {
        try {
            // The reference is kept after dismissal, and showCancelTripOrFeedbackDialog replaces it
            // with a new instance.
            if (cancelTripOrFeedbackDialog != null && cancelTripOrFeedbackDialog.isShowing()) {
                cancelTripOrFeedbackDialog.dismiss();
            }
        } catch (Exception e) {
            if (e.getMessage() != null)
                DebugLog.INSTANCE.debug(e.getMessage());
        }
    }

    /**
     * call progressDialog.show()
     */
    public synchronized void showProgressDialog(Context context, int messageId) {
        // The method is synchronized, so concurrent calls do not interleave their dismiss, replace
        // and show steps; an invalid context returns before the stored dialog is touched, leaving
        // a showing one open.
        if (!isValidContext(context)) {
            return;
        }
        try {
            // The showing dialog is dismissed before the field is overwritten, so it does not stay
            // open with no reference left to close it.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // A messageId of -1 means no message: showProgressDialog(ctx, -1) builds the dialog
            // with R.string.empty instead of looking up -1.
            if (messageId != -1) {
                progressDialog = new NotifyingDialog(context, context.getString(messageId));
            } else {
                progressDialog = new NotifyingDialog(context, context.getString(R.string.empty));
            }
            progressDialog.show();
        } catch (Exception e) {
            // toString is used here, which is never null for a Throwable, unlike getMessage in the
            // dismiss methods.
            DebugLog.INSTANCE.debug(e.toString());
        }
    }


    /**
     * show confirm dialog
     *
     * @param cancelTouchOutside should Dismiss when touch outside is enable
     * @param isOnly1Button      if there's 1 button on this dialog only
     */
    public void showConfirmDialog(Context context, int titleStringId, int contentStringId, int leftButtonNameId, int rightButtonNameId,
                                  boolean isOnly1Button, boolean cancelTouchOutside, ConfirmDialog.IConfirmDialog iConfirmDialog) {
        // The context is checked before the progress dialog is cancelled, so an invalid context
        // leaves it open; the String overload checks afterwards.
        if (!isValidContext(context)) {
            return;
        }
        // Cancels a showing progress dialog before the confirm dialog appears.
        dismissProgressDialog();
        confirmDialog = new ConfirmDialog(context, titleStringId, contentStringId, leftButtonNameId, rightButtonNameId, isOnly1Button, cancelTouchOutside, iConfirmDialog);
        if (confirmDialog != null) {
            confirmDialog.show();
        }
    }

    /**
     * show confirm dialog
     *
     * @param isOnly1Button      if there's 1 button on this dialog only
     * @param cancelTouchOutside should Dismiss when touch outside is enable
     */
    public void showConfirmDialog(Context context, int titleStringId, String contentString, int leftButtonNameId,
                                  int rightButtonNameId, boolean isOnly1Button, boolean cancelTouchOutside, ConfirmDialog.IConfirmDialog iConfirmDialog) {
        // Runs before the context check, so the progress dialog is cancelled even when the context
        // then proves invalid.
        dismissProgressDialog();
        if (!isValidContext(context)) {
            return;
        }
        // Same as the int overload, except that the content arrives as a ready string instead of a
        // resource id.
        confirmDialog = new ConfirmDialog(context, titleStringId, contentString, leftButtonNameId, rightButtonNameId, isOnly1Button, cancelTouchOutside, iConfirmDialog);
        assert confirmDialog != null;
        confirmDialog.show();
    }

    /**
     * Builds a title-only alert with a single positive button whose listener dismisses the dialog
     * and then calls the callback.
     */
    public void newAlertDialog1Button(Context context, int stringTitleId, boolean cancelOutside, int buttonNameId,
                                      IAlertDialog1ButtonsUtilsCallback iAlertDialog2ButtonsUtilsCallback) {
        if (!isValidContext(context)) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(stringTitleId));
        builder.setPositiveButton(context.getString(buttonNameId), new AlertDialogClickListener(builder, iAlertDialog2ButtonsUtilsCallback));
        builder.setCancelable(cancelOutside);
        final AlertDialog alertDialog = builder.create();
        // The same callback goes to the key listener as well as to the button listener.
        alertDialog.setOnKeyListener(new CancelKeyListener(iAlertDialog2ButtonsUtilsCallback));
        // Set before show so that it runs once the dialog appears; AlertDialog only creates its
        // buttons when shown.
        alertDialog.setOnShowListener(new DialogButtonColorOnShowListener(alertDialog, context));
        alertDialog.show();
    }

    /**
     * Same shape as the title-only overload plus a message, but it skips the isValidContext check
     * and uses different listener classes for the button, key and show events.
     */
    public void newAlertDialog1Button(Context context, int stringTitleId, int stringMessageId, boolean cancelOutside,
                                      int buttonNameId, IAlertDialog1ButtonsUtilsCallback iAlertDialog2ButtonsUtilsCallback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(stringTitleId));
        builder.setMessage(context.getString(stringMessageId));
        builder.setPositiveButton(context.getString(buttonNameId), new DialogConfirmClickListener(builder, iAlertDialog2ButtonsUtilsCallback));
        builder.setCancelable(cancelOutside);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setOnKeyListener(new BackKeyDismissListener(iAlertDialog2ButtonsUtilsCallback));
        alertDialog.setOnShowListener(new DialogDefaultColorListener(alertDialog));
        alertDialog.show();
    }

    /**
     * dialog callback
     */
    public interface IAlertDialog1ButtonsUtilsCallback {
        /**
         * AlertDialogClickListener calls this after dismissing the dialog.
         */
        void onButtonClick();
    }

    /**
     * show alert dialog with 2 buttons
     *
     * @param cancelOutside cancel touch outside
     */
    public void newAlertDialog2Button(Context context, int stringTitleId, int stringMessageId, boolean cancelOutside,
                                      int positiveButtonNameId, int negativeButtonNameId,
                                      IAlertDialog2ButtonsUtilsCallback iAlertDialog2ButtonsUtilsCallback) {
        // A null context or a finishing Activity returns before any builder is created.
        if (!isValidContext(context)) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(stringTitleId));
        builder.setMessage(context.getString(stringMessageId));
        // Each of the two buttons gets its own listener wrapping the same callback, one per
        // callback method.
        builder.setPositiveButton(context.getString(positiveButtonNameId), new DialogFirstClickListener(iAlertDialog2ButtonsUtilsCallback));
        builder.setNegativeButton(context.getString(negativeButtonNameId), new DialogSecondClickListener(iAlertDialog2ButtonsUtilsCallback));
        builder.setCancelable(cancelOutside);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setOnShowListener(new DialogTextColorListener(alertDialog, context));
        alertDialog.show();
    }

    /**
     * IAlertDialog2ButtonsUtilsCallback
     */
    public interface IAlertDialog2ButtonsUtilsCallback {
        void onPositiveButtonClick();

        void onNegativeButtonClick();
    }

    /**
     * show alert dialog with 3 buttons
     *
     * @param cancelOutside cancel touch outside
     */
    public void newAlertDialog3Button(Context context, int stringTitleId, int stringMessageId, boolean cancelOutside,
                                      int leftButtonNameId, int centerButtonNameId, int rightButtonNameId,
                                      IAlertDialog3ButtonsUtilsCallback iAlertDialog3ButtonsUtilsCallback) {
        // Unlike the one- and two-button versions that check it, this method does not call
        // isValidContext.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(stringTitleId));
        builder.setMessage(context.getString(stringMessageId));
        // The left id labels the positive button, the center id the neutral button and the right
        // id the negative button.
        builder.setPositiveButton(context.getString(leftButtonNameId), new DialogPositiveClickListener(iAlertDialog3ButtonsUtilsCallback));
        builder.setNegativeButton(context.getString(rightButtonNameId), new DialogNegativeClickListener(iAlertDialog3ButtonsUtilsCallback));
        if (cancelOutside) {
            builder.setCancelable(true);
        } else {
            builder.setCancelable(false);
        }
        builder.setNeutralButton(context.getString(centerButtonNameId), new DialogNeutralClickListener(iAlertDialog3ButtonsUtilsCallback));
        // This call replaces the negative label and listener set above, so
        // DialogCancelClickListener is the one that receives negative clicks.
        builder.setNegativeButton(context.getString(rightButtonNameId), new DialogCancelClickListener(iAlertDialog3ButtonsUtilsCallback));
        if (cancelOutside) {
            builder.setCancelable(true);
        } else {
            builder.setCancelable(false);
        }
        // The last setCancelable call before create decides whether the dialog can be cancelled.
        final AlertDialog alertDialog = builder.create();
        alertDialog.setOnShowListener(new DialogTextColorOnShowListener(alertDialog, context));
        alertDialog.show();
    }

    /**
     * IAlertDialog3ButtonsUtilsCallback
     */
    public interface IAlertDialog3ButtonsUtilsCallback {
        void onPositiveButtonClick();

        void onNegativeButtonClick();

        void onNeutralButtonClick();
    }

    /**
     * show show cancelTripOrFeedbackDialog
     *
     * @param cancelTripOrFeedbackDialogType dialog type that need to be shown
     */
    public synchronized void showCancelTripOrFeedbackDialog(Context context, int cancelTripOrFeedbackDialogType,
                                                            ICancelTripOrFeedbackDialog listener) {
        try {
            // Each call creates a new dialog with its own context, type and listener, and nothing
            // happens while one is showing.
            if (DialogUtils.cancelTripOrFeedbackDialog == null
                    || (DialogUtils.cancelTripOrFeedbackDialog != null && !DialogUtils.cancelTripOrFeedbackDialog.isShowing())) {
                if (DialogUtils.cancelTripOrFeedbackDialog == null
                        ) {
                    // The caller's listener is wrapped in a ForwardingListener before it reaches
                    // the dialog.
                    DialogUtils.cancelTripOrFeedbackDialog = new CancelTripOrFeedbackDialog(context, cancelTripOrFeedbackDialogType, new ForwardingListener(listener));
                    DialogUtils.cancelTripOrFeedbackDialog.show();
                } else {
                    DialogUtils.cancelTripOrFeedbackDialog = new CancelTripOrFeedbackDialog(context, cancelTripOrFeedbackDialogType, new ForwardingListener(listener));
                    DialogUtils.cancelTripOrFeedbackDialog.show();
                }

            }
        } catch (Exception e) {
            // Exceptions from constructing or showing are only logged, so the caller gets no
            // signal that the dialog did not appear.
            DebugLog.INSTANCE.debug(e.toString());
        }
    }

    /**
     * check that the context can still show a dialog (not null, activity not finishing)
     */
    public boolean isValidContext(Context context) {
        // Example: null gives false, a finishing Activity gives false, and any other Context, such
        // as an application context, gives true.
        if (context == null) {
            return false;
        } else if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing();
        }
        return true;
    }

    /**
     * call progressDialog.cancel()
     */
    public void dismissProgressDialog() {
        // Uses cancel rather than dismiss, so for a standard Dialog any OnCancelListener set on it
        // also runs before the dialog is dismissed.
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.cancel();
            }
        } catch (Exception e) {
            // Messages are logged only when non-null; the exception is otherwise swallowed.
            if (e.getMessage() != null)
                DebugLog.INSTANCE.debug(e.getMessage());
        }
    }

    /**
     * dialog callback
     */
    public interface ICancelTripOrFeedbackDialog {
        /**
         * Receives a status as both an int code and its text.
         */
        void onFeedbackSelected(int newStatus, String newStatusText);

        void onCancelTrip();
    }

    /**
     * driver info dialog listener
     */
    public interface IDriverInfoDialogListener {
        void onConfirm();

        void onCancel();
    }
}
