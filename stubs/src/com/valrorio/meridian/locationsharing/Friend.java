// Stand-in for the indoor-map SDK (com.valrorio.meridian, not served): a user who shares their location, with the last one they posted.
package com.valrorio.meridian.locationsharing;

import com.valrorio.meridian.editor.EditorKey;

import java.io.Serializable;

public class Friend implements Serializable {
    private final String id;
    private final String key;
    private final String fullName;
    private final String photoUrl;
    private final Location location;

    public Friend(String id, String key, String fullName, String photoUrl, Location location) {
        this.id = id;
        this.key = key;
        this.fullName = fullName;
        this.photoUrl = photoUrl;
        this.location = location;
    }

    public String getId() { return id; }
    public String getKey() { return key; }
    public String getFullName() { return fullName; }
    public String getPhotoUrl() { return photoUrl; }
    public Location getLocation() { return location; }

    public static class Location implements Serializable {
        private final double x, y;
        private final EditorKey mapKey;

        public Location(double x, double y, EditorKey mapKey) {
            this.x = x;
            this.y = y;
            this.mapKey = mapKey;
        }

        public double getX() { return x; }
        public double getY() { return y; }
        public EditorKey getMapKey() { return mapKey; }
    }
}
