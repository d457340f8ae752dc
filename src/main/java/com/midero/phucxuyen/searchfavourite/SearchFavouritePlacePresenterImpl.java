/*
 * Presenter for the favourite-place search that holds its view through the base presenter.
 */
package com.midero.phucxuyen.searchfavourite;

import com.midero.phucxuyen.apihelper.model.Place;
import com.midero.phucxuyen.base.BasePresenterImpl;

public final class SearchFavouritePlacePresenterImpl extends BasePresenterImpl<SearchFavouritePlaceView> implements SearchFavouritePlacePresenter {

    public SearchFavouritePlacePresenterImpl(SearchFavouritePlaceView searchFavouritePlaceView) {
        super(searchFavouritePlaceView);
    }

    @Override
    public void selectPlace(Place place) {
        // Selecting a place only resets its type to 0 on the given object; nothing is sent to the
        // view or saved.
        place.setType(0);
    }

    @Override
    public void onDestroy() {
    }

}
