/*
 * View contract for the home-or-work place screen: show a list of places, show the selected one,
 * or report that location is unavailable.
 */
package com.midero.phucxuyen.searchplace2;

import com.midero.phucxuyen.apihelper.model.Place;
import com.midero.phucxuyen.base.BaseView;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public interface SearchPlaceHomeOrWorkView extends BaseView<SearchPlaceHomeOrWorkPresenter> {
    void showLocationUnavailable();

    void showSelectedPlace(@NotNull Place place);

    void showPlaces(@NotNull ArrayList<Place> places);
}
