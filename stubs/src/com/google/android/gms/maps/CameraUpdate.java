// Stand-in for Google Maps (play-services-maps): a renderer is not available here, so the map keeps what the app sets (markers, polygons, overlays, camera) and forwards clicks.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
