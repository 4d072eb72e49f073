// Stand-in for the indoor-map SDK (com.valrorio.meridian, not served): a failed location-sharing call.
package com.valrorio.meridian.locationsharing;

public class LocationSharingException extends Exception {
    public LocationSharingException(String message) {
        super(message);
    }
}
