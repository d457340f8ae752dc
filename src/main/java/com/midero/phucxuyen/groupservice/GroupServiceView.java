/*
 * Declares the screen operations the group-service presenter drives: showing and hiding progress,
 * showing a driver list, plotting driver locations around a LatLng, and selecting or cancelling a
 * service by index.
 */
package com.midero.phucxuyen.groupservice;

import com.midero.phucxuyen.apihelper.model.DriverLocation;
import com.midero.phucxuyen.base.BaseView;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public interface GroupServiceView extends BaseView<GroupServicePresenter> {
    void cancelService(int i);

    void hideProgress();

    void showDriverList();

    void showDriversOnMap(LatLng latLng, ArrayList<DriverLocation> arrayList);

    void selectService(int i);

    void showProgress();
}
