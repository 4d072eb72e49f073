/*
 * Downloads an SVG from a URL and, when the download completes, renders it on the wrapped map
 * through a file decorator. load must be called before render, or render throws.
 */
package com.melvetix.svgmap.fragment

import com.melvetix.download.OKDownload
import com.melvetix.download.OKDownloadTask
import com.melvetix.filebase.storage.External
import com.melvetix.filebase.storage.Internal

class SVGMapURLDecorator(val mSVGMap: ISVGMap):SVGDecorator(mSVGMap){
    private var mDownloadTask:OKDownloadTask? = null

    fun load(url:String,refresh:Boolean):OKDownloadTask {
        var filesDir = External.Path().downloadDir
        // Fall back to internal storage when no external download dir is available
        if(filesDir == null){
            filesDir = Internal().downloadDir
        }
        val path = filesDir?.absolutePath ?: ""
        mDownloadTask = OKDownload().apply {
            this.url = url
            this.isPassIfAlreadyCompleted = !refresh
            parentPath = path
        }.create()
        // render attaches its completion listener to this stored task and starts it.
        return mDownloadTask!!
    }

    override fun render() {
        mDownloadTask?.let {
            // The downloaded file goes into a new file decorator over the same wrapped map, so the
            // SVG is set and rendered there.
            it.addOnDownloadCompletedListener { _, _, file->
                SVGMapFileDecorator(mSVGMap).setFile(file).render()
            }?.start()
        }?:let {
            throw RuntimeException("You should call the load method first!")
        }
    }
}
