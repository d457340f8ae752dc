/*
 * Handles a tap on a service group. It records the tapped position as the selected trip and clears
 * the highlight flag on every service of every other trip. It then shows the sub-navigation for
 * that position.
 */
package com.midero.phucxuyen.screen.map;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.adapter.GroupServicesAdapter;
import com.midero.phucxuyen.apihelper.model.GetServiceResponse;

import java.util.ArrayList;

public final class TripSelectionListener implements GroupServicesAdapter.IGroupServicesAdapter {
    final MapFragment mapFragment;

    TripSelectionListener(MapFragment mapFragment) {
        this.mapFragment = mapFragment;
    }

    @Override
    public void onClickService(int position) {
        // This must run before the loop, which compares each index with the selected index read
        // back from the fragment.
        MapFragment.setSelectedTripIndex(mapFragment, position);
        MideroApplication application = MideroApplication.Companion.getInstance();
        if (application != null) {
            GetServiceResponse data2 = application.getServiceResponse();
            if (data2 != null) {
                ArrayList<GetServiceResponse.TripItem> data = data2.getTrips();
                if (data != null) {
                    // For example, with three trips and the fragment returning 1, trips 0 and 2
                    // have all their services unhighlighted while trip 1 keeps its flags.
                    int i = 0, done = data.size();
                    //reset isHighlight for all subNavs in other trip navs
                    while (i < done) {
                        if (i != MapFragment.getSelectedTripIndex(mapFragment)) {
                            ArrayList<GetServiceResponse.Services> subNavs = data.get(i).getServices();
                            Integer size2 = null;
                            if (subNavs != null) size2 = subNavs.size();
                            // A non-selected trip with a null service list throws here. The
                            // exception is not caught in this method, so showSubNavigation is not
                            // reached.
                            if (size2 == null) throw new NullPointerException();
                            int j = 0, size3 = size2;
                            while (j < size3) {
                                ArrayList<GetServiceResponse.Services> subNavs2 = data.get(i).getServices();
                                if (subNavs2 == null) throw new NullPointerException();
                                subNavs2.get(j).setHighlight(false);
                                j = j + 1;
                            }
                        }
                        i = i + 1;
                    }
                }
            }
        }
        // This runs even when the application or its service data is null, in which case no
        // highlights were cleared.
        MapFragment.showSubNavigation(mapFragment, position);
    }

}
