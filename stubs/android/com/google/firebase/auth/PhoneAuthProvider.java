// Stand-in for the Firebase Auth class PhoneAuthProvider: no SMS is sent. verifyPhoneNumber issues
// a random 6-digit code for the number, kept in memory (read it with lastCodeFor), and reports
// onCodeSent, then onCodeAutoRetrievalTimeOut after the timeout, on the main thread.
package com.google.firebase.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public class PhoneAuthProvider {
    public static final String PROVIDER_ID = "phone";

    private static final PhoneAuthProvider INSTANCE = new PhoneAuthProvider();
    private static final Pattern E164 = Pattern.compile("\\+[1-9][0-9]{6,14}");
    private static final long MAX_TIMEOUT_SECONDS = 120L;

    private static final SecureRandom random = new SecureRandom();
    /** Verification id -> {phone number, code}; an entry lives until a sign-in uses it. */
    private static final Map<String, String[]> sessions = new HashMap<>();
    /** Phone number (E.164) -> the last code issued for it. */
    private static final Map<String, String> lastCodes = new HashMap<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static PhoneAuthProvider getInstance() {
        return INSTANCE;
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    /**
     * The number must be in E.164 form ("+84912345678"; spaces, dashes, dots and brackets are
     * ignored), otherwise onVerificationFailed gets a FirebaseAuthInvalidCredentialsException.
     * Callbacks are dropped once the activity is finishing. The timeout is capped at 120 s.
     */
    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, final Activity activity,
                                  final OnVerificationStateChangedCallbacks callbacks) {
        final String number = normalize(phoneNumber);
        if (number == null || !E164.matcher(number).matches()) {
            post(activity, new Runnable() {
                @Override
                public void run() {
                    callbacks.onVerificationFailed(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_PHONE_NUMBER",
                            "The format of the phone number provided is incorrect. Please enter the phone number in a format "
                                    + "that can be parsed into E.164 format. E.164 phone numbers are written in the format "
                                    + "[+][country code][subscriber number including area code]."));
                }
            }, 0L);
            return;
        }
        final String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        final String verificationId = UUID.randomUUID().toString();
        synchronized (PhoneAuthProvider.class) {
            sessions.put(verificationId, new String[]{number, code});
            lastCodes.put(number, code);
        }
        post(activity, new Runnable() {
            @Override
            public void run() {
                callbacks.onCodeSent(verificationId, new ForceResendingToken());
            }
        }, 0L);
        long timeoutMillis = Math.max(0L, Math.min(unit.toMillis(timeout), TimeUnit.SECONDS.toMillis(MAX_TIMEOUT_SECONDS)));
        post(activity, new Runnable() {
            @Override
            public void run() {
                callbacks.onCodeAutoRetrievalTimeOut(verificationId);
            }
        }, timeoutMillis);
    }

    private void post(final Activity activity, final Runnable callback, long delayMillis) {
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (activity == null || !activity.isFinishing()) {
                    callback.run();
                }
            }
        }, delayMillis);
    }

    private static String normalize(String phoneNumber) {
        return phoneNumber == null ? null : phoneNumber.replaceAll("[\\s\\-.()]", "");
    }

    /** Stand-in accessor (not Firebase API): the last code issued for the number, or null. */
    public static synchronized String lastCodeFor(String phoneNumber) {
        return lastCodes.get(normalize(phoneNumber));
    }

    /** The phone number the credential signs in; a used, unknown id or a wrong code throws. */
    static synchronized String check(PhoneAuthCredential credential) throws FirebaseAuthInvalidCredentialsException {
        String[] session = sessions.get(credential.getVerificationId());
        if (session == null) {
            throw new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_ID",
                    "The verification ID used to create the phone auth credential is invalid.");
        }
        if (!session[1].equals(credential.getSmsCode())) {
            throw new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE",
                    "The sms verification code used to create the phone auth credential is invalid. Please resend the "
                            + "verification code sms and be sure use the verification code provided by the user.");
        }
        sessions.remove(credential.getVerificationId());
        return session[0];
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException exception);

        public void onCodeSent(String verificationId, ForceResendingToken forceResendingToken) {
        }

        public void onCodeAutoRetrievalTimeOut(String verificationId) {
        }
    }

    public static class ForceResendingToken {
        ForceResendingToken() {
        }
    }
}
