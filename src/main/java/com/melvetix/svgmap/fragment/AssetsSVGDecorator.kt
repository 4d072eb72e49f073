/*
 * Loads an SVG from the app's assets into the wrapped map and returns itself, so render can be
 * chained after load.
 */
package com.melvetix.svgmap.fragment

import android.content.Context
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException
import java.io.IOException

class AssetsSVGDecorator(val mSVGMap: ISVGMap):SVGDecorator(mSVGMap){
    @Throws(SVGParseException::class, IOException::class)
    fun load(context: Context,filename:String):AssetsSVGDecorator {
        // If parsing or asset reading fails, the declared exception propagates and the wrapped
        // map's SVG is left unchanged.
        SVG.getFromAsset(context.assets, filename).let {
            this.setSVG(it)
        }
        return this
    }
}
