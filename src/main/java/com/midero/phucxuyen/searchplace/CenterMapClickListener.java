/*
 * On click, moves the presenter to whatever point lies at the centre of the map.
 */
package com.midero.phucxuyen.searchplace;

import android.view.View;

import com.midero.phucxuyen.utils.MapUtils;
import com.google.android.gms.maps.GoogleMap;

import kotlin.jvm.internal.Intrinsics;

final class CenterMapClickListener implements View.OnClickListener {
    final FragmentSearchPlace fragment;

    CenterMapClickListener(FragmentSearchPlace fragmentSearchPlace) {
        super();
        fragment = fragmentSearchPlace;
    }

    @Override
    public final void onClick(View view) {
        PlaceSearchView presenter = fragment.getPresenter();
        MapUtils mapUtils = MapUtils.INSTANCE;
        GoogleMap googleMap = FragmentSearchPlace.getGoogleMap(fragment);
        // Until a map is stored on the fragment, for example by MapReadyCallback, a click throws a
        // NullPointerException instead of moving anywhere.
        if (googleMap != null) {
            presenter.moveToLocation(mapUtils.getMapCenter(googleMap));
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
