// Stand-in for the indoor-map SDK (com.valrorio.meridian, not served): the marker of a placemark.
package com.valrorio.meridian.maps;

import com.valrorio.meridian.editor.Placemark;

public class PlacemarkMarker extends Marker {
    private final Placemark placemark;

    public PlacemarkMarker(Placemark placemark) {
        super(placemark.getX(), placemark.getY());
        this.placemark = placemark;
        setName(placemark.getName());
        setCalloutTitle(placemark.getName());
    }

    public Placemark getPlacemark() {
        return placemark;
    }
}
