// Stand-in for the Google Maps Android SDK class CameraUpdate: a camera change, worked out against
// the map it is applied to.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Step {
        CameraPosition apply(GoogleMap map);
    }

    final Step step;

    CameraUpdate(Step step) {
        this.step = step;
    }
}
