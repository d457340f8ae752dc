/*
 * Presenter for the notification detail screen with no behaviour of its own; it only passes its
 * view to BasePresenterImpl.
 */
package com.midero.phucxuyen.notifdetail;

import com.midero.phucxuyen.base.BasePresenterImpl;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class NotificationDetailPresenterImpl extends BasePresenterImpl<NotificationDetailView> implements NotificationDetailPresenter {

    /**
     * initiate with view for Presenter
     *
     * @param view a view
     */
    public NotificationDetailPresenterImpl(@NotNull NotificationDetailView view) {
        super(view);
        // The null check runs after the base constructor has already received the view.
        Intrinsics.checkParameterIsNotNull(view, "view");
    }
}
