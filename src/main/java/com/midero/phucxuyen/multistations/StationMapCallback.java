/*
 * Callback reporting that a station load finished or failed; neither method carries data.
 */
package com.midero.phucxuyen.multistations;

public interface StationMapCallback {
    void onLoadFailed();

    void onStationsLoaded();
}
