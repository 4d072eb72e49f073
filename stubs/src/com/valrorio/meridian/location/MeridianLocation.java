// Stand-in for the indoor-map SDK's MeridianLocation (com.valrorio.meridian.location): a position on a map.
package com.valrorio.meridian.location;

import com.valrorio.meridian.editor.EditorKey;

public class MeridianLocation {
    private final EditorKey mapKey;

    public MeridianLocation(EditorKey mapKey) {
        this.mapKey = mapKey;
    }

    public EditorKey getMapKey() {
        return mapKey;
    }
}
