// Stand-in for Google Maps (play-services-maps): a renderer is not available here, so the map keeps what the app sets (markers, polygons, overlays, camera) and forwards clicks.
package com.google.android.gms.maps.model;

public final class TileOverlayOptions {
    private TileProvider tileProvider;
    private boolean fadeIn = true, visible = true;
    private float zIndex;

    public TileOverlayOptions tileProvider(TileProvider provider) { tileProvider = provider; return this; }
    public TileOverlayOptions fadeIn(boolean fadeIn) { this.fadeIn = fadeIn; return this; }
    public TileOverlayOptions visible(boolean visible) { this.visible = visible; return this; }
    public TileOverlayOptions zIndex(float zIndex) { this.zIndex = zIndex; return this; }
    public TileProvider getTileProvider() { return tileProvider; }
    public boolean getFadeIn() { return fadeIn; }
    public boolean isVisible() { return visible; }
    public float getZIndex() { return zIndex; }
}
