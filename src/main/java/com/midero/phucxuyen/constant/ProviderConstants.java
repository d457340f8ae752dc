/*
 * Holds a single string constant that names a provider.
 */
package com.midero.phucxuyen.constant;

import org.jetbrains.annotations.NotNull;

public final class ProviderConstants {
    @NotNull
    public static final String PROVIDER_NAME = "FIREBASE";
}
