/*
 * Waits three seconds on an IO scheduler, then on the main thread decides whether to show a
 * bundled raw launch video on the pager's second page or to call next at once. The video plays
 * only when the app's version code is above the version saved in KV. A tap or playback completion
 * saves the current version and continues the chain through one lazy value. The timer subscription
 * is disposed when the pager leaves its window.
 */
package com.ixrodex.main.launch.intercept

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.view.View

import androidx.viewpager.widget.ViewPager

import com.ixrodex.main.launch.LaunchActivity
import com.melvetix.common.ext.getVersionCode
import com.melvetix.common.ext.onClick
import com.melvetix.filebase.kv.KV
import com.melvetix.filebase.kv.insertOrUpdate2DB

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class IfShouldPlayVideo(val context: Context, val pager: ViewPager) : ILaunchIntercept {

    // 记录视频已经播放过的启动视频的版本号
    private val LAUNCH_PLAYED_VERSION = "LAUNCH_PLAYED_VERSION"
    override fun works(next: () -> Unit) {
        val disposable = Single.timer(3, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val identifier = context.resources.getIdentifier("launch_video", "raw", context.packageName)
                // No launch video bundled
                if (identifier == 0) {
                    next()
                    return@subscribe
                }
                // 当前版本已播放过播放视频
                if (context.getVersionCode() <= KV.query<Int>(LAUNCH_PLAYED_VERSION) ?: 0) {
                    next()
                    return@subscribe
                }
                // The pager moves to the second page before the adapter hands over its video view.
                pager.currentItem = 1
                val adapter = pager.adapter as LaunchActivity.LaunchPagerAdapter
                val videoUri = Uri.parse("android.resource://${context.packageName}/$identifier")
                // Tap and completion share one next(), which also marks this version as played.
                val nextOnce = lazy { context.getVersionCode().insertOrUpdate2DB(LAUNCH_PLAYED_VERSION); next() }
                adapter.videoView { view ->
                    view.stopPlayback()
                    view.setVideoURI(videoUri)
                    view.onClick {
                        nextOnce.value
                    }
                    view.setOnCompletionListener(MediaPlayer.OnCompletionListener { player ->
                        player.start()
                        nextOnce.value
                    })
                    view.setOnErrorListener(MediaPlayer.OnErrorListener { _, _, _ -> false })
                    view.start()
                }
            }, {
            })
        pager.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            // Disposing drops a pending timer, so the callback never touches a detached pager.
            // Removing the listener stops it from firing on a later detach.
            override fun onViewDetachedFromWindow(v: View) {
                disposable.dispose()
                v.removeOnAttachStateChangeListener(this)
            }
        })
    }

}
