/*
 * Implements the group-service presenter by passing every call except onDestroy straight to the
 * view from getView(), keeping no state or logic of its own. Only requestDrivers changes name on
 * the way, becoming showDriverList.
 */
package com.midero.phucxuyen.groupservice;

import com.midero.phucxuyen.apihelper.model.DriverLocation;
import com.midero.phucxuyen.base.BasePresenterImpl;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public final class GroupServicePresenterImpl extends BasePresenterImpl<GroupServiceView> implements GroupServicePresenter {
    public GroupServicePresenterImpl(GroupServiceView groupServiceView) {
        super(groupServiceView);
    }

    /**
     * Empty: this presenter holds no resources of its own to release.
     */
    @Override // com.midero.phucxuyen.groupservice.GroupServicePresenter
    public void onDestroy() {
    }

    @Override // com.midero.phucxuyen.groupservice.GroupServicePresenter
    public void showProgress() {
        getView().showProgress();
    }

    @Override // com.midero.phucxuyen.groupservice.GroupServicePresenter
    public void showDriversOnMap(LatLng latLng, ArrayList<DriverLocation> arrayList) {
        getView().showDriversOnMap(latLng, arrayList);
    }

    @Override // com.midero.phucxuyen.groupservice.GroupServicePresenter
    public void selectService(int i) {
        getView().selectService(i);
    }

    @Override // com.midero.phucxuyen.groupservice.GroupServicePresenter
    public void cancelService(int i) {
        getView().cancelService(i);
    }

    @Override // com.midero.phucxuyen.groupservice.GroupServicePresenter
    public void hideProgress() {
        getView().hideProgress();
    }

    /**
     * Fetches nothing itself, only asks the view to show its driver list, so any loading of
     * drivers is the view's job.
     */
    @Override // com.midero.phucxuyen.groupservice.GroupServicePresenter
    public void requestDrivers() {
        getView().showDriverList();
    }
}
