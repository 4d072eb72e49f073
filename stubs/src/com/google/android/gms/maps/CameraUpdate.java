// Stand-in for Google Maps (play-services-maps): a renderer is not available here, so the map keeps the polygons and overlays the app sets and forwards clicks.
package com.google.android.gms.maps;

public final class CameraUpdate {
    CameraUpdate() {
    }
}
