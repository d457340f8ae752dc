/*
 * Presenter contract for the home/work search: loading places, searching by keyword with a
 * context, taking the edited place once a result is chosen, and releasing resources.
 */
package com.midero.phucxuyen.searchplace2;

import android.content.Context;

import com.midero.phucxuyen.apihelper.model.Place;
import com.midero.phucxuyen.base.BasePresenter;

public interface SearchPlaceHomeOrWorkPresenter extends BasePresenter {

    void loadPlaces();

    void searchPlaces(Context context, String keyword);

    void onPlaceSelected(Place place);

    void onDestroy();
}
