// Stand-in for the indoor-map SDK (com.valrorio.meridian, not served): where a route goes: a placemark or a friend.
package com.valrorio.meridian.maps.directions;

import com.valrorio.meridian.editor.EditorKey;
import com.valrorio.meridian.locationsharing.Friend;

import java.io.Serializable;

public class DirectionsDestination implements Serializable {
    private final EditorKey placemarkKey;
    private final Friend friend;

    private DirectionsDestination(EditorKey placemarkKey, Friend friend) {
        this.placemarkKey = placemarkKey;
        this.friend = friend;
    }

    public static DirectionsDestination forPlacemarkKey(EditorKey key) {
        return new DirectionsDestination(key, null);
    }

    public static DirectionsDestination forFriend(Friend friend) {
        return new DirectionsDestination(null, friend);
    }

    public EditorKey getPlacemarkKey() { return placemarkKey; }
    public Friend getFriend() { return friend; }
}
