package com.midero.phucxuyen.j.d.annotation;

import com.midero.phucxuyen.allnotifications.NotificationListPresenter;

import d.k_2;

import org.jetbrains.annotations.NotNull;

/**
 * Per-screen scoped injector that fills the members of a NotificationListPresenter.
 */
@PerScreen
@k_2
public interface PlaceConsumer {
    void inject(@NotNull NotificationListPresenter presenter);
}
