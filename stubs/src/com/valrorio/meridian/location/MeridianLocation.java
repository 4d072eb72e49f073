// Stand-in for the indoor-map SDK (com.valrorio.meridian, not served): a position on a map, with the provider that found it.
package com.valrorio.meridian.location;

import android.graphics.PointF;

import com.valrorio.meridian.editor.EditorKey;

public class MeridianLocation {
    private EditorKey mapKey;
    private PointF point = new PointF();
    private LocationProvider provider;

    public MeridianLocation() {
    }

    public MeridianLocation(EditorKey mapKey) {
        this.mapKey = mapKey;
    }

    public MeridianLocation(EditorKey mapKey, PointF point, LocationProvider provider) {
        this.mapKey = mapKey;
        this.point = point;
        this.provider = provider;
    }

    public EditorKey getMapKey() { return mapKey; }
    public void setMap(EditorKey mapKey) { this.mapKey = mapKey; }
    public PointF getPoint() { return point; }
    public void setPoint(PointF point) { this.point = point; }
    public LocationProvider getProvider() { return provider; }
}
