/*
 * Deferred source for a reactive chain. When called, it reads the fragment's service adapter and
 * emits the adapter's current items as a one-item Observable.
 */
package com.midero.phucxuyen.screen.map;

import io.reactivex.Observable;
import com.midero.phucxuyen.adapter.GroupServicesAdapter;
import com.midero.phucxuyen.apihelper.model.GetServiceResponse;

import java.util.ArrayList;
import java.util.concurrent.Callable;

final class ServiceListCallable implements Callable {
    final MapFragment presenter;

    ServiceListCallable(MapFragment mapFragment) {
        this.presenter = mapFragment;
    }

    @Override
    public final Observable<ArrayList<GetServiceResponse.Services>> call() {
        GroupServicesAdapter serviceAdapter = MapFragment.getServiceAdapter(this.presenter);
        // Without an adapter the call throws NullPointerException instead of emitting, so the
        // chain ends with an error.
        if (serviceAdapter == null) {
            throw new NullPointerException();
        }
        return Observable.just(serviceAdapter.getItems());
    }
}
