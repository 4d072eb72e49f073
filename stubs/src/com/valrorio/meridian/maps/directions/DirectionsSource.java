// Stand-in for the indoor-map SDK (com.valrorio.meridian, not served): where a route starts: the user's location, or a placemark.
package com.valrorio.meridian.maps.directions;

import com.valrorio.meridian.editor.EditorKey;

import java.io.Serializable;

public class DirectionsSource implements Serializable {
    private final EditorKey placemarkKey;

    private DirectionsSource(EditorKey placemarkKey) {
        this.placemarkKey = placemarkKey;
    }

    public static DirectionsSource forPlacemarkKey(EditorKey key) {
        return new DirectionsSource(key);
    }

    public EditorKey getPlacemarkKey() { return placemarkKey; }
}
