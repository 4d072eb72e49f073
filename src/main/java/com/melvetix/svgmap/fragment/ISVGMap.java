package com.melvetix.svgmap.fragment;

import android.content.Context;

import com.caverock.androidsvg.SVG;
import com.google.android.gms.maps.GoogleMap;
import com.melvetix.svgmap.SVGMapOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** An SVG floor plan drawn on a map: set the SVG, then render it. */
public interface ISVGMap {
    Context getContext();

    SVGMapOptions getOptions();

    void setSVG(SVG svg);

    SVG getSVG();

    void runOnceOnMapReadied(Function1<GoogleMap, Unit> method);

    void clear();

    void render();
}
