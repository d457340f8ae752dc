package com.midero.phucxuyen.utils;

import org.jetbrains.annotations.NotNull;

import okhttp3.OkHttpClient;

/**
 * HTTP pieces shared by the Retrofit clients.
 */
public final class Adapters {
    private Adapters() {
    }

    public static final class HttpConfigProvider {
        /**
         * One client for every caller, so they share its connection pool.
         */
        private static final OkHttpClient httpClient = new OkHttpClient();

        private HttpConfigProvider() {
        }

        @NotNull
        public static OkHttpClient getHttpClient() {
            return httpClient;
        }
    }
}
