/*
 * Updates the view from a switchboard list. The checked state is true whenever the list is
 * non-empty. The view shows a switchboard only when the list has exactly one entry, and is told to
 * show none otherwise.
 */
package com.midero.phucxuyen.screen.map;

import com.midero.phucxuyen.apihelper.model.GetServiceResponse;
import com.midero.phucxuyen.utils.DebugLog;

import java.util.List;

final class SwitchboardListConsumer<T> implements io.reactivex.functions.Consumer<List<GetServiceResponse.Switchboard>> {
    final MapPresenter presenter;

    SwitchboardListConsumer(MapPresenter mapPresenter) {
        this.presenter = mapPresenter;
    }

    @Override
    public final void accept(List<GetServiceResponse.Switchboard> listSwitchboards) {
        List switchboards;
        DebugLog.INSTANCE.debug("listSwitchboards: " + listSwitchboards.toString());
        this.presenter.getView().setChecked(!listSwitchboards.isEmpty());
        MapPresenter.MapView view;
        // Example: for a list of one, the first entry of the presenter's stored list is shown, not
        // the argument's. For zero, two or more entries, null is passed.
        if (listSwitchboards.size() == 1) {
            view = this.presenter.getView();
            switchboards = MapPresenter.getSwitchboards(this.presenter);
            // A null stored list throws NullPointerException before anything is shown.
            if (switchboards == null) {
                throw new NullPointerException();
            }
            view.showSwitchboard((GetServiceResponse.Switchboard) kotlin.collections.CollectionsKt.first((java.util.List) switchboards));
            return;
        }
        view = this.presenter.getView();
        view.showSwitchboard((GetServiceResponse.Switchboard) null);
    }
}
