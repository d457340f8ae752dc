/*
 * Actions the all-places screen asks of its presenter: load the list, remove or edit a place at a
 * position, and clean up on destroy.
 */
package com.midero.phucxuyen.allplaces;

import com.midero.phucxuyen.apihelper.model.Place;
import com.midero.phucxuyen.base.BasePresenter;

import org.jetbrains.annotations.NotNull;

public interface AllPlacesPresenter extends BasePresenter {
    void loadPlaces();
    void requestRemove(int position, @NotNull Place place);
    void showPlace(int position, @NotNull Place place);
    void onDestroy();
}
