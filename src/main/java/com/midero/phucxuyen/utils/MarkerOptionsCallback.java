/*
 * Passes the MarkerOptions it was built with to the callback when image loading completes; owner
 * and index are stored but onComplete uses only options and callback.
 */
package com.midero.phucxuyen.utils;

import com.google.android.gms.maps.model.MarkerOptions;

public final class MarkerOptionsCallback implements ImageLoader.Callback
{
    @Override
    public void onComplete()
    {
        callback.applyOptions(options);
    }

    MarkerOptionsCallback(MapManager owner, MarkerOptions options, int index,
            MapManager.IMapManager callback)
    {
        super();
        this.owner = owner;
        this.options = options;
        this.index = index;
        this.callback = callback;
    }

    final MapManager owner;
    final MarkerOptions options;
    final int index;
    final MapManager.IMapManager callback;
}
