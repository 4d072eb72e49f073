// Stand-in for the indoor-map SDK (com.valrorio.meridian, not served): how a map fragment shows its map.
package com.valrorio.meridian.maps;

import java.io.Serializable;

public class MapOptions implements Serializable {
    public boolean HIDE_OVERLAYS;
    public boolean HIDE_LEVELS_CONTROL;

    public static MapOptions getDefaultOptions() {
        return new MapOptions();
    }
}
