/*
 * Reactive mapping step that keeps only the switchboards whose name appears in the captured name
 * list. It stores them as the presenter's switchboard list and emits that same list as a one-item
 * Observable.
 */
package com.midero.phucxuyen.screen.map;

import io.reactivex.Observable;
import com.midero.phucxuyen.apihelper.model.GetServiceResponse;

import java.util.ArrayList;
import java.util.List;

final class FilterSwitchboardsFunction<T, R> implements io.reactivex.functions.Function {
    final MapPresenter presenter;
    final List names;

    FilterSwitchboardsFunction(MapPresenter mapPresenter, List list) {
        this.presenter = mapPresenter;
        this.names = list;
    }

    public final Observable<List<GetServiceResponse.Switchboard>> apply(@org.jetbrains.annotations.NotNull List<GetServiceResponse.Switchboard> listSwitchboards) {
        // A fresh list replaces the presenter's previous one on every call, so results from an
        // earlier emission are never carried over. Each null check after a read only guards the
        // getter.
        MapPresenter.setSwitchboards(this.presenter, new ArrayList<>());
        List switchboards = MapPresenter.getSwitchboards(this.presenter);
        if (switchboards == null) {
            throw new NullPointerException();
        }
        switchboards.clear();
        for (GetServiceResponse.Switchboard switchboard : listSwitchboards) {
            // Names are compared with equals. Duplicates in the input survive: input [A, B, A]
            // with names [A] yields [A, A].
            if (kotlin.collections.CollectionsKt.contains((Iterable) this.names, (Object) switchboard.getName())) {
                switchboards = MapPresenter.getSwitchboards(this.presenter);
                if (switchboards == null) {
                    throw new NullPointerException();
                }
                switchboards.add(switchboard);
            }
        }
        List switchboards2 = MapPresenter.getSwitchboards(this.presenter);
        if (switchboards2 == null) {
            throw new NullPointerException();
        }
        return Observable.just(switchboards2);
    }

    @Override
    public Object apply(Object o1) {
        return apply((List) o1);
    }
}
