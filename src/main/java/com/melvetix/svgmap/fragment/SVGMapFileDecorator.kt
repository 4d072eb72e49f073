/*
 * Parses an SVG from a file stream and sets it on the wrapped map, returning itself so render can
 * be chained.
 */
package com.melvetix.svgmap.fragment

import com.caverock.androidsvg.SVG
import java.io.File
import java.io.FileInputStream

class SVGMapFileDecorator(val mSVGMap: ISVGMap):SVGDecorator(mSVGMap){

    fun setFile(file:File):SVGMapFileDecorator{
        SVG.getFromInputStream(
            FileInputStream(file)).let { this.setSVG(it) }
        return this
    }
}
