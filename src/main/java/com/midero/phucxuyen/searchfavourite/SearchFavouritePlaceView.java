/*
 * View contract for the favourite-place search, through which the presenter pushes the list of
 * matching places.
 */
package com.midero.phucxuyen.searchfavourite;

import com.midero.phucxuyen.apihelper.model.Place;
import com.midero.phucxuyen.base.BaseView;

import java.util.ArrayList;

public interface SearchFavouritePlaceView extends BaseView<SearchFavouritePlacePresenter> {

    void updateScreenSearchPlace(final ArrayList<Place> arrPlaces);
}
