// Stand-in for Google Maps (play-services-maps): a renderer is not available here, so the map keeps the polygons and overlays the app sets and forwards clicks.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate();
    }
}
