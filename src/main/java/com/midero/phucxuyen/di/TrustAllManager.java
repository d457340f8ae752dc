package com.midero.phucxuyen.di;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * X509TrustManager implementation with a package-private constructor, so it is created only from
 * this package.
 */
public final class TrustAllManager implements X509TrustManager {
    TrustAllManager() {
    }

    @Override
    public void checkClientTrusted(@NotNull X509Certificate[] chain, @NotNull String authType) {
        Intrinsics.checkParameterIsNotNull(chain, "chain");
        Intrinsics.checkParameterIsNotNull(authType, "authType");
    }

    @Override
    public void checkServerTrusted(@NotNull X509Certificate[] chain, @NotNull String authType) {
        Intrinsics.checkParameterIsNotNull(chain, "chain");
        Intrinsics.checkParameterIsNotNull(authType, "authType");
    }

    @Override
    @NotNull
    public X509Certificate[] getAcceptedIssuers() {
        // Returns a new empty array on every call.
        return new X509Certificate[0];
    }
}
