package ixrodex.lib.svgmap;

import com.caverock.androidsvg.SVG;
import com.melvetix.svgmap.SVGTileProvider;

/** The SVG tile provider under the name the map factory uses; the work is in {@link SVGTileProvider}. */
public class SVGTileProvider2 extends SVGTileProvider {

    public SVGTileProvider2(SVG svg, float resolution, float[] intMap) {
        super(svg, resolution, intMap);
    }
}
