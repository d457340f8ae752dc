/*
 * Holds a removal's row position and type until the request finishes, then reports them to the
 * interactor's listener. Completion, not onSuccess, triggers the report, which is skipped when the
 * listener is null. Errors are only logged when they carry a message, so the screen is never told
 * a removal failed.
 */
package com.midero.phucxuyen.allplaces;

import com.midero.phucxuyen.utils.DebugLog;
import com.midero.phucxuyen.utils.place.PlaceInteractorImpl.IRemovePlaceListener;

import org.jetbrains.annotations.Nullable;

public final class RemovePlaceCallback implements IRemovePlaceListener {
    final AllPlacesInteractorImpl outer;
    final int position;
    final int type;

    @Override
    public void onSuccess() {
    }

    @Override
    public void onComplete() {
        AllPlacesInteractorImpl.IAllPlacesInteractorImpl listener = AllPlacesInteractorImpl.getListener(this.outer);
        if (listener != null) {
            listener.onPlaceRemoved(this.position, this.type);
        }
    }

    @Override
    public void onError(int code, @Nullable String message) {
        if (message != null) {
            DebugLog.INSTANCE.debug(message);
        }
    }


    RemovePlaceCallback(AllPlacesInteractorImpl outer, int position, int type) {
        this.outer = outer;
        this.position = position;
        this.type = type;
    }

}
