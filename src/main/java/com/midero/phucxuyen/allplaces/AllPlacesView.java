/*
 * What the presenter can ask of the all-places screen: show the fetched list (possibly null), an
 * error code, the home-or-work editor for a place, or a removal result.
 */
package com.midero.phucxuyen.allplaces;

import com.midero.phucxuyen.apihelper.model.AllPlaceResponse;
import com.midero.phucxuyen.apihelper.model.Place;
import com.midero.phucxuyen.base.BaseView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AllPlacesView extends BaseView<AllPlacesPresenter> {
    void displayAllPlaces(@Nullable AllPlaceResponse data);
    void displayError(int code);
    void openFragmentSearchHomeOrWork(int position, @NotNull Place place);
    void displayRemovePlaceSuccess(int position, int type);
}
