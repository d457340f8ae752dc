/*
 * X509 trust manager that delegates server checks to the platform's default trust manager, looked
 * up afresh on each call, and accepts every client certificate chain without checking it. Failures
 * from the default manager, including certificate rejections, reach the caller unchanged.
 */
package com.midero.phucxuyen.di;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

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
        try {
            defaultTrustManager().checkServerTrusted(chain, authType);
        } catch (GeneralSecurityException e) {
            // rethrow erases the exception type at runtime. This lets the checked
            // GeneralSecurityException leave a method with no throws clause, and the original
            // exception object is thrown as it is.
            TrustAllManager.<RuntimeException>rethrow(e);
        }
    }

    private static X509TrustManager defaultTrustManager() throws GeneralSecurityException {
        TrustManagerFactory factory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                return (X509TrustManager) manager;
            }
        }
        // Reached only if the platform factory returns no X509TrustManager; checkServerTrusted
        // then rethrows this exception to its caller.
        throw new CertificateException("No default X509TrustManager available");
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> void rethrow(Throwable t) throws E {
        throw (E) t;
    }

    @Override
    @NotNull
    public X509Certificate[] getAcceptedIssuers() {
        // An empty issuer list means no certificate authorities are advertised to peers.
        return new X509Certificate[0];
    }
}
