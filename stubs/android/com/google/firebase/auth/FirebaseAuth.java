// Stand-in for the Firebase Auth class FirebaseAuth (phone sign-in only): signInWithCredential
// succeeds only for a credential whose code matches the one PhoneAuthProvider issued; no network.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    /** Phone number of the signed-in user, or null. */
    private String signedInPhoneNumber;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** The task is complete when returned; its listeners run on the main thread. */
    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        try {
            String phoneNumber = PhoneAuthProvider.check(credential);
            synchronized (this) {
                signedInPhoneNumber = phoneNumber;
            }
            return Tasks.forResult((AuthResult) new AuthResult() {
            });
        } catch (FirebaseAuthInvalidCredentialsException e) {
            return Tasks.forException(e);
        }
    }

    public synchronized void signOut() {
        signedInPhoneNumber = null;
    }
}
