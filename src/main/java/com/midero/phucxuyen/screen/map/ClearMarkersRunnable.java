/*
 * Removes every marker the fragment tracks from the map, after first flagging the fragment as
 * clearing markers. It then empties both the pending and the placed marker collections.
 */
package com.midero.phucxuyen.screen.map;

import com.midero.phucxuyen.utils.DebugLog;
import com.google.android.gms.maps.model.Marker;

import java.util.Collection;

final class ClearMarkersRunnable implements Runnable {
    final MapFragment presenter;

    ClearMarkersRunnable(MapFragment mapFragment) {
        this.presenter = mapFragment;
    }

    @Override
    public final void run() {
        // The flag is set before any marker is touched and stays set when this run ends.
        MapFragment.setMarkerClearing(this.presenter, true);
        if (!MapFragment.getPendingMarkers(this.presenter).isEmpty()) {
            MapFragment.getPendingMarkers(this.presenter).clear();
        }
        if (!MapFragment.getMarkers(this.presenter).values().isEmpty()) {
            for (Marker it : (Collection<Marker>) MapFragment.getMarkers(this.presenter).values()) {
                DebugLog instance = DebugLog.INSTANCE;
                String snippet = it.getSnippet();
                instance.debug(snippet);
                // remove() takes the marker off the map. The map's entries are cleared only after
                // the loop, because clearing them while iterating its values would throw
                // ConcurrentModificationException.
                it.remove();
            }
            MapFragment.getMarkers(this.presenter).clear();
        }
    }
}
