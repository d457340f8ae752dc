package com.midero.phucxuyen.screen.map;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.apihelper.model.GetServiceResponse;

import java.util.List;
import java.util.concurrent.Callable;

final class SwitchboardListCallable implements Callable {
    public static final SwitchboardListCallable INSTANCE = new SwitchboardListCallable();

    SwitchboardListCallable() {
    }

    /**
     * Reads the application state each time it is called, not at construction.
     */
    @Override
    public final e.c.C<List<GetServiceResponse.Switchboard>> call() {
        GetServiceResponse serviceResponse;
        MideroApplication instance = MideroApplication.companion.getInstance();
        // Throws when no application instance exists. A missing service response passes null
        // switchboards on instead.
        if (instance == null) {
            throw new NullPointerException();
        }
        serviceResponse = instance.getServiceResponse();
        return e.c.C.i(serviceResponse != null ? serviceResponse.getSwitchboards() : null);
    }
}
