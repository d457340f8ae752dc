/*
 * Deferred source that emits the switchboards of the application's cached service response as a
 * one-item Observable.
 */
package com.midero.phucxuyen.screen.map;

import io.reactivex.Observable;
import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.apihelper.model.GetServiceResponse;

import java.util.List;
import java.util.concurrent.Callable;

final class SwitchboardListCallable implements Callable {
    public static final SwitchboardListCallable INSTANCE = new SwitchboardListCallable();

    SwitchboardListCallable() {
    }

    @Override
    public final Observable<List<GetServiceResponse.Switchboard>> call() {
        GetServiceResponse serviceResponse;
        MideroApplication instance = MideroApplication.Companion.getInstance();
        // A missing application instance throws NullPointerException instead of emitting.
        if (instance == null) {
            throw new NullPointerException();
        }
        serviceResponse = instance.getServiceResponse();
        // A missing cached response gives null here, and Observable.just rejects null with
        // NullPointerException, so the source fails in that case too.
        return Observable.just(serviceResponse != null ? serviceResponse.getSwitchboards() : null);
    }
}
