/*
 * Declares what the group-service presenter accepts: showing and hiding progress, selecting or
 * cancelling a service by index, requesting drivers, and plotting driver locations around a
 * LatLng.
 */
package com.midero.phucxuyen.groupservice;

import com.midero.phucxuyen.apihelper.model.DriverLocation;
import com.midero.phucxuyen.base.BasePresenter;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public interface GroupServicePresenter extends BasePresenter {
    void cancelService(int i);

    void hideProgress();

    void onDestroy();

    void requestDrivers();

    void selectService(int i);

    void showDriversOnMap(LatLng latLng, ArrayList<DriverLocation> arrayList);

    void showProgress();
}
