/*
 * Taps change the fragment's edited place rather than forwarding the result object, so the edited
 * place keeps its type and only takes the result's id and name.
 */
package com.midero.phucxuyen.searchplace2;

import android.view.View;

import com.midero.phucxuyen.apihelper.model.Place;
import com.midero.phucxuyen.utils.GestureItemClickListener;

// Copies the tapped result's id and address into the edited place and hands it to the presenter
final class PlaceItemClickListener implements GestureItemClickListener.ItemClickListener {
    final FragmentSearchPlaceHomeOrWork fragment;

    PlaceItemClickListener(FragmentSearchPlaceHomeOrWork fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(View view, int position) {
        // Throws if the screen was opened without a place. The position must lie within the
        // current places list, or get throws IndexOutOfBoundsException.
        Place place = FragmentSearchPlaceHomeOrWork.getPlace(this.fragment);
        if (place == null) {
            throw new NullPointerException();
        } else {
            // Example: tapping row 2 copies the placeId and name of places.get(2) onto the edited
            // place while its type stays as it was.
            place.setPlaceId(((Place) FragmentSearchPlaceHomeOrWork.getPlaces(this.fragment).get(position)).getPlaceId());
            place = FragmentSearchPlaceHomeOrWork.getPlace(this.fragment);
            if (place == null) {
                throw new NullPointerException();
            } else {
                place.setName(((Place) FragmentSearchPlaceHomeOrWork.getPlaces(this.fragment).get(position)).getName());
                SearchPlaceHomeOrWorkPresenter presenter = this.fragment.getPresenter();
                Place selectedPlace = FragmentSearchPlaceHomeOrWork.getPlace(this.fragment);
                if (selectedPlace == null) {
                    throw new NullPointerException();
                } else {
                    // The presenter receives the edited place instance itself, not the search
                    // result.
                    presenter.onPlaceSelected(selectedPlace);
                }
            }
        }
    }
}
