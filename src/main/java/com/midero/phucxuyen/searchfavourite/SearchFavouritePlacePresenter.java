/*
 * Presenter contract for the favourite-place search: it selects a place and releases resources
 * when the screen is destroyed.
 */
package com.midero.phucxuyen.searchfavourite;

import com.midero.phucxuyen.apihelper.model.Place;
import com.midero.phucxuyen.base.BasePresenter;

public interface SearchFavouritePlacePresenter extends BasePresenter {

    void selectPlace(Place place);

    void onDestroy();
}
