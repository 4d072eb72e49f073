// Stand-in for Google Maps (play-services-maps): a renderer is not available here, so the map keeps the polygons and overlays the app sets and forwards clicks.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnPolygonClickListener {
        void onPolygonClick(Polygon polygon);
    }

    private final UiSettings uiSettings = new UiSettings();
    private final List<Polygon> polygons = new ArrayList<>();
    private final List<TileOverlay> tileOverlays = new ArrayList<>();
    private int mapType = MAP_TYPE_NORMAL;
    private OnPolygonClickListener polygonClickListener;

    GoogleMap() {
    }

    public UiSettings getUiSettings() { return uiSettings; }
    public int getMapType() { return mapType; }
    public void setMapType(int type) { mapType = type; }

    // Nothing draws the map, so nothing reads the camera back: its settings are taken and not kept.
    public void setMinZoomPreference(float zoom) { }
    public void setMaxZoomPreference(float zoom) { }
    public void setLatLngBoundsForCameraTarget(LatLngBounds bounds) { }
    public void moveCamera(CameraUpdate update) { }

    public TileOverlay addTileOverlay(TileOverlayOptions options) {
        TileOverlay overlay = new TileOverlay(options, tileOverlays);
        tileOverlays.add(overlay);
        return overlay;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options, polygons);
        polygons.add(polygon);
        return polygon;
    }

    /** The polygons on the map, in the order they were added. */
    public List<Polygon> getPolygons() { return new ArrayList<>(polygons); }

    public void setOnPolygonClickListener(OnPolygonClickListener listener) { polygonClickListener = listener; }

    /** A tap at the point: the topmost clickable polygon containing it is passed to the listener. */
    public boolean click(LatLng point) {
        for (int i = polygons.size() - 1; i >= 0; i--) {
            Polygon polygon = polygons.get(i);
            if (polygon.isClickable() && polygon.contains(point)) {
                if (polygonClickListener != null) polygonClickListener.onPolygonClick(polygon);
                return true;
            }
        }
        return false;
    }

    public void clear() {
        polygons.clear();
        tileOverlays.clear();
    }
}
