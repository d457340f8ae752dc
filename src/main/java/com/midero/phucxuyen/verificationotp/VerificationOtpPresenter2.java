/*
 * Runs Firebase phone-number OTP verification for the verification screen. startPhoneAuth has to
 * come first: it gets the FirebaseAuth instance and builds the PhoneAuthCallbacks that resendOtp
 * hands to PhoneAuthProvider. verifyOtp turns the typed code and the stored verification id into a
 * credential and signs in, and SignInCompleteListener handles the result. Static accessors let
 * those helper classes read and change the presenter's private state.
 */
package com.midero.phucxuyen.verificationotp;

import android.app.Activity;
import android.os.Bundle;

import com.midero.phucxuyen.base.BasePresenterImpl;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.auth.FirebaseAuth;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

public final class VerificationOtpPresenter2 extends BasePresenterImpl<VerificationOtpView> implements VerificationOtpPresenter {
    /**
     * Set true by resendOtp as soon as a verification request is sent, not when a code arrives.
     */
    private boolean codeSent;
    /**
     * Built by startPhoneAuth; resendOtp throws while it is still null.
     */
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;
    /**
     * Read through getResendToken, which throws if setResendToken has not stored one.
     */
    private PhoneAuthProvider.ForceResendingToken resendToken;
    /**
     * Needed by verifyOtp; while it is null, entering a code does nothing.
     */
    private String verificationId;
    /**
     * Number to verify, set by restoreState or setPhoneNumber; resendOtp does nothing while it is
     * null.
     */
    private String phoneNumber;
    private boolean registerAccount;
    /**
     * Null until startPhoneAuth runs; sign-in and sign-out are skipped while it is null.
     */
    private FirebaseAuth auth;
    /**
     * Holds the timers started after sign-in. setDisposables replaces it, and onDestroy disposes
     * whichever container is current.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;

    public VerificationOtpPresenter2(@org.jetbrains.annotations.NotNull VerificationOtpView verificationOtpView) {
        super(verificationOtpView);
        Intrinsics.checkParameterIsNotNull(verificationOtpView, "verificationOtpView");
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    /**
     * These static accessors let same-package classes read and write the private fields below.
     */
    public static final io.reactivex.disposables.CompositeDisposable getDisposables(VerificationOtpPresenter2 presenter) {
        return presenter.disposables;
    }

    public static final void setResendToken(VerificationOtpPresenter2 presenter, PhoneAuthProvider.ForceResendingToken resendToken) {
        presenter.resendToken = resendToken;
    }

    public static final void setDisposables(VerificationOtpPresenter2 presenter, io.reactivex.disposables.CompositeDisposable disposables) {
        presenter.disposables = disposables;
    }

    public static final void setPhoneNumber(VerificationOtpPresenter2 presenter, String phoneNumber) {
        presenter.phoneNumber = phoneNumber;
    }

    public static final void setRegisterAccount(VerificationOtpPresenter2 presenter, boolean registerAccount) {
        presenter.registerAccount = registerAccount;
    }

    public static final String getPhoneNumber(VerificationOtpPresenter2 presenter) {
        return presenter.phoneNumber;
    }

    public static final void setVerificationId(VerificationOtpPresenter2 presenter, String verificationId) {
        presenter.verificationId = verificationId;
    }

    public static final void setCodeSent(VerificationOtpPresenter2 presenter, boolean codeSent) {
        presenter.codeSent = codeSent;
    }

    public static final boolean isRegisterAccount(VerificationOtpPresenter2 presenter) {
        return presenter.registerAccount;
    }

    public static final PhoneAuthProvider.ForceResendingToken getResendToken(VerificationOtpPresenter2 presenter) {
        PhoneAuthProvider.ForceResendingToken resendToken = presenter.resendToken;
        // An unset token throws UninitializedPropertyAccessException instead of returning null.
        if (resendToken == null) {
            Intrinsics.throwUninitializedPropertyAccessException("resendToken");
            throw null;
        }
        return resendToken;
    }

    public static final String getVerificationId(VerificationOtpPresenter2 presenter) {
        return presenter.verificationId;
    }

    public static final boolean isCodeSent(VerificationOtpPresenter2 presenter) {
        return presenter.codeSent;
    }

    public static final void signOutAuth(VerificationOtpPresenter2 presenter) {
        presenter.signOut();
    }

    private final void signOut() {
        FirebaseAuth firebaseAuth = this.auth;
        if (firebaseAuth != null) {
            firebaseAuth.signOut();
        }
    }

    @Override
    public void restoreState(@org.jetbrains.annotations.NotNull Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(bundle, "bundle");
        // Each key is read only if present, so a missing key keeps the field's current value. For
        // example, a bundle holding only the phone number leaves registerAccount false on a new
        // presenter.
        if (bundle.containsKey("key phonenumber signinv2 to verificationotpv2")) {
            this.phoneNumber = bundle.getString("key phonenumber signinv2 to verificationotpv2");
        }
        if (bundle.containsKey("key register acc to verificationotpv2")) {
            this.registerAccount = bundle.getBoolean("key register acc to verificationotpv2");
        }
    }

    public final void signInWithCredential(@org.jetbrains.annotations.NotNull PhoneAuthCredential credential, @org.jetbrains.annotations.NotNull Activity activity) {
        Intrinsics.checkParameterIsNotNull(credential, "credential");
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        // showMessage(-1) runs before the auth check, so it happens even when no sign-in request
        // is sent.
        getView().showMessage(-1);
        FirebaseAuth firebaseAuth = this.auth;
        if (firebaseAuth != null) {
            // A Tasks listener bound to an activity is removed when that activity stops, so a
            // result that arrives later reaches no listener.
            firebaseAuth.signInWithCredential(credential).addOnCompleteListener(activity, new SignInCompleteListener(this, credential, activity));
        }
    }

    @Override
    public void verifyOtp(@org.jetbrains.annotations.NotNull String code, @org.jetbrains.annotations.NotNull Activity activity) {
        Intrinsics.checkParameterIsNotNull(code, "code");
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        PhoneAuthCredential credential = null;
        String currentVerificationId = this.verificationId;
        if (currentVerificationId != null) {
            // With no verification id the credential stays null, and the method returns without
            // telling the view anything.
            credential = PhoneAuthProvider.getCredential(currentVerificationId, code);
        }
        if (credential != null) {
            signInWithCredential(credential, activity);
        }
    }

    @Override
    public void startPhoneAuth(@org.jetbrains.annotations.NotNull Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        // Each call replaces both the auth instance and the callbacks.
        this.auth = FirebaseAuth.getInstance();
        this.callbacks = new PhoneAuthCallbacks(this, activity);
    }

    @Override
    public void resendOtp(@org.jetbrains.annotations.NotNull Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        String currentPhoneNumber = this.phoneNumber;
        if (currentPhoneNumber != null) {
            PhoneAuthProvider phoneAuthProvider = PhoneAuthProvider.getInstance();
            TimeUnit timeUnit = TimeUnit.SECONDS;
            PhoneAuthProvider.OnVerificationStateChangedCallbacks currentCallbacks = this.callbacks;
            if (currentCallbacks != null) {
                // Asks for a code for the stored number with a 60-second timeout; results come
                // back through the callbacks built by startPhoneAuth.
                phoneAuthProvider.verifyPhoneNumber(currentPhoneNumber, 60L, timeUnit, activity, currentCallbacks);
                this.codeSent = true;
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("callbacks");
            throw null;
        }
    }

    @Override
    public void goBack() {
        getView().navigateBack();
    }

    @Override
    public void onDestroy() {
        // Pending timers are disposed before signing out.
        this.disposables.dispose();
        // Disposing first matters because a disposed CompositeDisposable disposes anything added
        // later right away, so a sign-in that completes afterwards cannot start its timer.
        signOut();
    }

    @Override
    public void onResendStarted() {
        // Passes null when no phone number has been restored or set; the view's parameter accepts
        // null.
        getView().showPhoneNumber(this.phoneNumber);
    }

    @Override
    public void setResendEnabled(boolean enabled) {
        getView().setVerifyEnabled(enabled);
    }

    @Override
    public void showKeyboard() {
        getView().showKeyboard();
    }
}
