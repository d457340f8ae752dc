/*
 * Draws a route on the manager's map. doInBackground only calls publishProgress, so all the
 * drawing in onProgressUpdate runs on the UI thread. The points become a polyline 8 px wide once
 * there are at least two. After that, drawAndCoverAllMarkerStation runs with pendingPoints in
 * every case.
 */
package com.midero.phucxuyen.utils;

import android.os.AsyncTask;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Arrays;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PolylineDrawTask extends AsyncTask<Void, Void, Void>
{
    @Override
    @Nullable
    protected Void doInBackground(@NotNull Void... params)
    {
        // Drawing has to happen on the UI thread, so hand over to onProgressUpdate
        publishProgress(new Void[0]);

        return null;
    }

    @Override
    protected void onProgressUpdate(@NotNull Void... values)
    {
        final ArrayList tempListPoints;
        final int size;
        final PolylineOptions routeLine;

        super.onProgressUpdate(Arrays.copyOf(values, values.length));
        // Copies the points into a new list, and the polyline is built from that copy.
        tempListPoints = new ArrayList<>();
        size = points.size();

        for(int i = 0; i < size; i++)
        {
            tempListPoints.add(points.get(i));
        }

        // Only two or more points get a line. With fewer nothing is drawn here, yet the
        // markers below are still drawn.
        if(points.size() >= 2)
        {
            routeLine = new PolylineOptions();
            routeLine.addAll(tempListPoints);
            routeLine.width(8.0F);
            routeLine.color(-16777216);

            final GoogleMap map;

            map = owner.getMMap();

            if(map == null)
            {
                // A null map throws before any polyline is added, so the marker step below is
                // skipped too.
                throw new NullPointerException();
            }

            map.addPolyline(routeLine);
        }

        // Runs even when no line was drawn, for example with zero or one point.
        owner.drawAndCoverAllMarkerStation(pendingPoints);
    }

    PolylineDrawTask(MapManager owner, ArrayList points, ArrayList pendingPoints)
    {
        super();
        this.owner = owner;
        this.points = points;
        this.pendingPoints = pendingPoints;
    }

    final MapManager owner;
    final ArrayList points;
    final ArrayList pendingPoints;
}
