/*
 * Screen-scoped Dagger subcomponent that fills the injected members of a
 * NotificationListPresenter.
 */
package com.midero.phucxuyen.j.d.annotation;

import com.midero.phucxuyen.allnotifications.NotificationListPresenter;

import dagger.Subcomponent;

import org.jetbrains.annotations.NotNull;

@PerScreen
@Subcomponent
public interface PlaceConsumer {
    void inject(@NotNull NotificationListPresenter presenter);
}
