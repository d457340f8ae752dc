/*
 * Contract for a Google sign-in presenter. It is bound to a Context and a BaseActivity through
 * paired attach and detach calls. It receives activity results together with the activity they
 * arrived on, and offers sign-out, access revocation and a start hook.
 */
package com.midero.phucxuyen.logout;

import android.content.Context;
import android.content.Intent;

import com.midero.phucxuyen.base.BaseActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface GoogleSignInPresenter {
    void attachContext(@NotNull Context context);
    void attachActivity(@NotNull BaseActivity<?> activity);
    void handleActivityResult(@NotNull BaseActivity<?> activity, int requestCode, int resultCode, @Nullable Intent data);
    void detachContext(@NotNull Context context);
    void detachActivity(@NotNull BaseActivity<?> activity);
    void signOut();
    void revokeAccess();
    void onStart();
}
