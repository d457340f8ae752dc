/*
 * Adds authentication headers to each outgoing OkHttp request, using values read from the
 * NetworkModule that created it. When an access token is present, the request goes out with both
 * the token and the secret key; otherwise only the secret key header is added.
 */
package com.midero.phucxuyen.di;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

final class AuthInterceptor implements Interceptor {
    /**
     * Source of the token and key; both are read on each request rather than copied at
     * construction.
     */
    final NetworkModule network;

    AuthInterceptor(NetworkModule network) {
        this.network = network;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Response response = null;

        // try the request with the access token first
        String token = network.getAccessToken();
        if (token != null) {
            Request.Builder builderAuth = request.newBuilder()
                    .addHeader("x-access-token", token)
                    .addHeader("x-secret-key", network.getSecretKey());
            Request requestAuth = builderAuth != null ? builderAuth.build() : null;
            response = chain.proceed(requestAuth);
            if (response != null) {
                return response;
            }
        }
        // otherwise send only the secret key
        Request.Builder builder = request.newBuilder()
                .addHeader("x-secret-key", network.getSecretKey());
        Request requestNormal = builder != null ? builder.build() : null;
        response = chain.proceed(requestNormal);
        return response;
    }
}
