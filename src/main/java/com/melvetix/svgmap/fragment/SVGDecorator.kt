/*
 * Base decorator that passes each of its calls straight to the wrapped map. Subclasses override
 * only the calls they extend, so all state and rendering stay on the single wrapped instance.
 */
package com.melvetix.svgmap.fragment

import android.content.Context
import com.caverock.androidsvg.SVG
import com.google.android.gms.maps.GoogleMap
import com.melvetix.svgmap.SVGMapOptions

open class SVGDecorator(private val mSVGMap:ISVGMap) :ISVGMap{
    override fun getContext(): Context? {
        return mSVGMap.context
    }

    override fun getOptions(): SVGMapOptions {
        return mSVGMap.options
    }

    override fun setSVG(svg: SVG) {
        mSVGMap.setSVG(svg)
    }

    override fun getSVG(): SVG? {
        return mSVGMap.svg
    }

    /**
     * The callback is queued on the wrapped map, so it receives that map's GoogleMap.
     */
    override fun runOnceOnMapReadied(method: (GoogleMap?) -> Unit) {
        mSVGMap.runOnceOnMapReadied(method)
    }

    override fun clear() {
        mSVGMap.clear()
    }

    override fun render() {
        mSVGMap.render()
    }
}
