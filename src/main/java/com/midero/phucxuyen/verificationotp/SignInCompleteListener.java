/*
 * Completion listener for a Firebase phone-credential sign-in started by
 * VerificationOtpPresenter2. It shows loading first. On success it signs the FirebaseAuth session
 * out and schedules a 1000 ms main-thread timer whose tick goes to OtpCountdownConsumer. On
 * failure it logs the exception, reports its message as an AnswersLogger custom event, and picks
 * either the view's invalid-code error or its generic error. The presenter reference is how the
 * consumers built here reach the view and the disposables.
 */
package com.midero.phucxuyen.verificationotp;

import android.app.Activity;

import com.midero.phucxuyen.utils.AnswersLogger;
import com.midero.phucxuyen.utils.DebugLog;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

final class SignInCompleteListener<TResult> implements OnCompleteListener<AuthResult> {
    final VerificationOtpPresenter2 presenter;
    final PhoneAuthCredential credential;
    final Activity activity;

    SignInCompleteListener(VerificationOtpPresenter2 verificationOtpPresenter2, PhoneAuthCredential credential, Activity activity) {
        this.presenter = verificationOtpPresenter2;
        this.credential = credential;
        this.activity = activity;
    }

    @Override
    public final void onComplete(@org.jetbrains.annotations.NotNull Task<AuthResult> task) {
        Intrinsics.checkParameterIsNotNull(task, "task");
        // Loading is shown on both the success and failure paths; this listener never hides it.
        this.presenter.getView().showLoading();
        if (task.isSuccessful()) {
            DebugLog.INSTANCE.debug("signInWithCredential:success");
            // Sign-out goes through the presenter's static signOutAuth, which does nothing when
            // the presenter has no FirebaseAuth.
            VerificationOtpPresenter2.signOutAuth(this.presenter);
            // After a 1000 ms timer, control passes to OtpCountdownConsumer. The subscription is
            // registered with the presenter's disposables, the same container onDestroy disposes
            // on. Timer errors go to PhoneAuthErrorHandler.
            VerificationOtpPresenter2.getDisposables(this.presenter).add(Observable.timer(1000L, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new OtpCountdownConsumer(this), new PhoneAuthErrorHandler(this)));
            return;
        }
        DebugLog debugLog = DebugLog.INSTANCE;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("signInWithCredential:failure _ ");
        // The exception is appended through its toString, so the log reads "null" when the task
        // failed without an exception.
        stringBuilder.append(task.getException());
        debugLog.debug(stringBuilder.toString());
        Exception exception = task.getException();
        if (exception != null) {
            String message = exception.getMessage();
            // Only a non-null message is reported, so failures without a message appear in
            // DebugLog but are not sent to AnswersLogger.
            if (message != null) {
                AnswersLogger.instance.logCustomEvent("PhoneAuth_MIDERO", "signInWithPhoneAuthCredential", message);
            }
        }
        // Only a FirebaseAuthInvalidCredentialsException failure gets the invalid-code message. Any other
        // failure, including a null exception, falls through to showError.
        if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
            exception = task.getException();
            if (exception != null) {
                String message2 = exception.getMessage();
                if (message2 != null) {
                    DebugLog.INSTANCE.debug(message2);
                }
            }
            this.presenter.getView().showInvalidCodeError();
            return;
        }
        this.presenter.getView().showError();
    }
}
