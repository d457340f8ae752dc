/*
 * Shared consumer that accepts ApiResponse<EmptyPlaceholder> emissions and does nothing with them,
 * for subscriptions needing no success handling.
 */
package com.midero.phucxuyen.screen.map;

import com.midero.phucxuyen.apihelper.model.EmptyPlaceholder;
import com.midero.phucxuyen.model.ApiResponse;

final class ProfileResponseConsumer<T> implements io.reactivex.functions.Consumer<ApiResponse<EmptyPlaceholder>> {
    public static final ProfileResponseConsumer INSTANCE = new ProfileResponseConsumer<>();

    ProfileResponseConsumer() {
    }

    @Override
    public final void accept(ApiResponse<EmptyPlaceholder> it) {
    }
}
