// Stand-in for the indoor-map SDK (com.valrorio.meridian, not served): a point drawn on a map, at x, y in map pixels.
package com.valrorio.meridian.maps;

import android.graphics.Bitmap;

public class Marker {
    private final float x, y;
    private String name;
    private String calloutTitle;

    public Marker(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() { return x; }
    public float getY() { return y; }
    public Bitmap getBitmap() { return null; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getCalloutTitle() { return calloutTitle; }
    public void setCalloutTitle(String title) { calloutTitle = title; }
}
