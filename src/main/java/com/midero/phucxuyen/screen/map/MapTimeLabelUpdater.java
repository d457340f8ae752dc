/*
 * Runnable that writes a preset time string into the fragment's service-time label when it runs.
 */
package com.midero.phucxuyen.screen.map;

import android.widget.TextView;

import com.midero.phucxuyen.R;

final class MapTimeLabelUpdater implements Runnable {
    final MapFragment mapFragment;
    final String timeText;

    MapTimeLabelUpdater(MapFragment mapFragment, String timeText) {
        this.mapFragment = mapFragment;
        this.timeText = timeText;
    }

    @Override
    public final void run() {
        TextView textView = (TextView) this.mapFragment.getCachedView(R.id.tvTimeServiceAllServices);
        // A null lookup skips the update instead of throwing.
        if (textView != null) {
            textView.setText(this.timeText);
        }
    }
}
