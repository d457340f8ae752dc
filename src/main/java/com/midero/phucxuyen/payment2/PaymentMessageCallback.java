/*
 * Listener for a non-null message string and a completion signal.
 */
package com.midero.phucxuyen.payment2;

import org.jetbrains.annotations.NotNull;

public interface PaymentMessageCallback {
    void onMessage(@NotNull String message);

    void onCompleted();
}
