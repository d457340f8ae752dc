/*
 * Shared consumer that accepts ApiResponse<EmptyResult> emissions and does nothing with them, for
 * subscriptions needing no success handling.
 */
package com.midero.phucxuyen.screen.map;

import com.midero.phucxuyen.apihelper.model.EmptyResult;
import com.midero.phucxuyen.model.ApiResponse;

final class IgnoreResultConsumer<T> implements io.reactivex.functions.Consumer<ApiResponse<EmptyResult>> {
    /**
     * Stateless, so one instance serves every subscriber.
     */
    public static final IgnoreResultConsumer INSTANCE = new IgnoreResultConsumer<>();

    IgnoreResultConsumer() {
    }

    @Override
    public final void accept(ApiResponse<EmptyResult> it) {
    }
}
