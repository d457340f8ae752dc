package com.midero.phucxuyen.screen.map;

import android.support.v7.widget.RecyclerView;

import com.midero.phucxuyen.apihelper.model.GetServiceResponse;

import java.util.ArrayList;

final class ServiceListConsumer<T> implements io.reactivex.functions.Consumer<ArrayList<GetServiceResponse.Services>> {
    final MapFragment presenter;

    ServiceListConsumer(MapFragment mapFragment) {
        this.presenter = mapFragment;
    }

    /**
     * The list argument is unused; the adapter is told that all of its data changed.
     */
    @Override
    public final void accept(ArrayList<GetServiceResponse.Services> it) {
        RecyclerView.Adapter serviceAdapter = MapFragment.getServiceAdapter(this.presenter);
        // Throws if the adapter has not been set.
        if (serviceAdapter == null) {
            throw new NullPointerException();
        } else {
            serviceAdapter.notifyDataSetChanged();
            // The chosen service's row shows its fare, known only now.
            this.presenter.onServiceChosen();
        }
    }
}
