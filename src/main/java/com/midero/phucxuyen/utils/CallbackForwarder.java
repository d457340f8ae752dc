package com.midero.phucxuyen.utils;

/**
 * Reads owner.getOptions() when loading completes, not at construction, so it passes the
 * options current at that moment.
 */
public final class CallbackForwarder implements ImageLoader.Callback
{
    @Override
    public void onComplete()
    {
        callback.applyOptions(owner.getOptions());
    }

    CallbackForwarder(MapManager owner, MapManager.IMapManager callback)
    {
        super();
        this.owner = owner;
        this.callback = callback;
    }

    final MapManager owner;
    final MapManager.IMapManager callback;
}
