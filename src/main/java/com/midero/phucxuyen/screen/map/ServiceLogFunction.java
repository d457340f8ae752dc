/*
 * Reactive mapping step that runs the price calculation on each service in the list, logging the
 * current thread name once per service. It then emits the same list as a one-item Observable.
 */
package com.midero.phucxuyen.screen.map;

import io.reactivex.Observable;
import com.midero.phucxuyen.apihelper.model.GetServiceResponse;
import com.midero.phucxuyen.utils.DebugLog;
import com.midero.phucxuyen.utils.PriceUtil;

import java.util.ArrayList;

final class ServiceLogFunction<T, R> implements io.reactivex.functions.Function {
    public static final ServiceLogFunction INSTANCE = new ServiceLogFunction<>();

    ServiceLogFunction() {
    }

    public final Observable<ArrayList<GetServiceResponse.Services>> apply(@org.jetbrains.annotations.NotNull ArrayList<GetServiceResponse.Services> it) {
        Thread currentThread;
        for (GetServiceResponse.Services service : it) {
            DebugLog instance = DebugLog.INSTANCE;
            currentThread = Thread.currentThread();
            // The thread name shows which scheduler this step runs on. An empty list logs nothing
            // and emits an empty list.
            instance.debug("ThreadName: " + currentThread.getName());
            PriceUtil.companion.calculatePrice(service);
        }
        return Observable.just(it);
    }

    @Override
    public Object apply(Object o1) {
        return apply((ArrayList) o1);
    }
}
