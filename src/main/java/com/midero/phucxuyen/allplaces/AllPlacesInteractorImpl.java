/*
 * Removes a place through a lazily created PlaceInteractorImpl and reports success to an optional
 * listener. removePlace hands the request to the helper with a RemovePlaceCallback, which carries
 * the position and type. That callback reaches the listener through the static getListener and
 * calls onPlaceRemoved. onDestroy resets the helper only if a removal has already created it.
 */
package com.midero.phucxuyen.allplaces;

import com.midero.phucxuyen.apihelper.ApiService;
import com.midero.phucxuyen.utils.place.PlaceInteractorImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AllPlacesInteractorImpl implements AllPlacesInteractor {
    private final IAllPlacesInteractorImpl listener;
    private PlaceInteractorImpl interactorUtils;

    @Override
    public void removePlace(@Nullable ApiService apiService, int position, int type, @Nullable Integer id) {
        // Built on the first removal and reused afterwards, so onDestroy resets the same instance
        // that served earlier requests.
        if (interactorUtils == null) {
            interactorUtils = new PlaceInteractorImpl();
        }
        interactorUtils.fetchPage(apiService, position, type, id, new RemovePlaceCallback(this, position, type));
    }

    @Override
    public void onDestroy() {
        if (interactorUtils != null) {
            interactorUtils.reset();
        }
    }

    public AllPlacesInteractorImpl(@Nullable IAllPlacesInteractorImpl listener) {
        this.listener = listener;
    }

    // Lets the removal callback reach the listener.
    public static final IAllPlacesInteractorImpl getListener(AllPlacesInteractorImpl interactor) {
        return interactor.listener;
    }

    public interface IAllPlacesInteractorImpl {
        void onError(@NotNull Throwable throwable);
        void onPlaceRemoved(int pos, int type);
    }

}
