/*
 * When called, clears all stored places through the presenter's DataManager and returns Unit.
 */
package com.midero.phucxuyen.screen.map;

import com.midero.phucxuyen.utils.DataManager;

import java.util.concurrent.Callable;

import kotlin.Unit;
import org.jetbrains.annotations.Nullable;

final class ServiceCallable implements Callable<Unit> {
    final MapPresenter presenter;

    ServiceCallable(MapPresenter mapPresenter) {
        this.presenter = mapPresenter;
    }

    @Override
    @Nullable
    public final Unit call() {
        DataManager dataManager = this.presenter.getDataManager();
        if (dataManager != null) {
            dataManager.clearAllPlaces();
            return Unit.INSTANCE;
        }
        // Without a data manager nothing is cleared and null is returned instead of Unit, so
        // callers must accept a null result.
        return null;
    }
}
