/*
 * Firebase phone-verification callbacks that feed results into VerificationOtpPresenter2 and its
 * view. A completed credential clears the code-sent flag and signs in at once. A failure clears
 * the flag, logs the cause and an analytics event, and shows the error dialog. When a code is
 * sent, the verification id and resend token are stored on the presenter for later checking and
 * resending. An auto-retrieval timeout re-enables a button on the view.
 */
package com.midero.phucxuyen.verificationotp;

import android.app.Activity;

import com.midero.phucxuyen.utils.AnswersLogger;
import com.midero.phucxuyen.utils.DebugLog;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PhoneAuthCallbacks extends PhoneAuthProvider.OnVerificationStateChangedCallbacks {

    final VerificationOtpPresenter2 presenter;
    final Activity activity;

    PhoneAuthCallbacks(VerificationOtpPresenter2 verificationOtpPresenter2, Activity activity2) {
        this.presenter = verificationOtpPresenter2;
        this.activity = activity2;
    }

    @Override
    public void onVerificationCompleted(@NotNull PhoneAuthCredential phoneAuthCredential) {
        Intrinsics.checkParameterIsNotNull(phoneAuthCredential, "credential");
        DebugLog.INSTANCE.debug("onVerificationCompleted:" + phoneAuthCredential);
        VerificationOtpPresenter2.setCodeSent(this.presenter, false);
        // Sign-in uses the activity captured when these callbacks were built, not one passed in
        // now.
        this.presenter.signInWithCredential(phoneAuthCredential, this.activity);
    }

    @Override
    public void onVerificationFailed(@NotNull FirebaseException firebaseException) {
        String str = "e";
        Intrinsics.checkParameterIsNotNull(firebaseException, str);
        DebugLog.INSTANCE.debug("onVerificationFailed: " + firebaseException.getMessage());
        VerificationOtpPresenter2.setCodeSent(this.presenter, false);
        // These two type checks only change the debug text; every failure type still reaches the
        // analytics event and showError below.
        if (firebaseException instanceof FirebaseAuthInvalidCredentialsException) {
            DebugLog.INSTANCE.debug("FirebaseAuthInvalidCredentialsException");
        } else if (firebaseException instanceof FirebaseTooManyRequestsException) {
            DebugLog.INSTANCE.debug("The SMS quota for the project has been exceeded");
        }
        String message2 = firebaseException.getMessage();
        // A failure without a message skips the analytics event but still shows the error dialog.
        if (message2 != null) {
            AnswersLogger.instance.logCustomEvent("PhoneAuth_MIDERO", "onVerificationFailed", message2);
        }
        this.presenter.getView().showError();
    }

    @Override
    public void onCodeSent(@NotNull String verificationId, @NotNull PhoneAuthProvider.ForceResendingToken forceResendingToken) {
        Intrinsics.checkParameterIsNotNull(verificationId, "verificationId");
        Intrinsics.checkParameterIsNotNull(forceResendingToken, "token");
        DebugLog.INSTANCE.debug("onCodeSent");
        // Both values are kept for later steps. Firebase builds a credential from the verification
        // id plus the typed code, and the token lets a resend reuse this session. Each new send
        // overwrites both.
        VerificationOtpPresenter2.setVerificationId(this.presenter, verificationId);
        VerificationOtpPresenter2.setResendToken(this.presenter, forceResendingToken);
    }

    @Override
    public void onCodeAutoRetrievalTimeOut(@Nullable String verificationId) {
        // Runs the base implementation first. setVerifyEnabled in VerificationOtpFragment toggles
        // the resend button, so that is the control re-enabled here.
        super.onCodeAutoRetrievalTimeOut(verificationId);
        this.presenter.getView().setVerifyEnabled(true);
        DebugLog.INSTANCE.debug("onCodeAutoRetrievalTimeOut");
    }
}
