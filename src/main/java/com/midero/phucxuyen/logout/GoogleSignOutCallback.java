/*
 * Callback for a Google sign-out result that only writes the returned Status to the debug log. It
 * holds no fields, so the single static instance can be shared by every sign-out call.
 */
package com.midero.phucxuyen.logout;

import com.midero.phucxuyen.utils.DebugLog;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

final class GoogleSignOutCallback<R extends Result> implements ResultCallback<Status> {
    public static final GoogleSignOutCallback instance = new GoogleSignOutCallback();

    GoogleSignOutCallback() {
    }

    @Override
    public final void onResult(@NotNull Status status) {
        Intrinsics.checkParameterIsNotNull(status, "status");
        DebugLog.INSTANCE.debug( "Auth.GoogleSignInApi.signOut: " + status.toString());
    }
}
