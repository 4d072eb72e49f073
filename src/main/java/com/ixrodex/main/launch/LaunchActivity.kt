/*
 * Launch screen that shows a two-page pager and runs a chain of startup steps before leaving. The
 * permission step runs first. Only after it calls back do the video, config and profile steps
 * start, all together through merge, and the next screen opens once all three have called back.
 * LaunchPagerAdapter creates its VideoView only when page 1 is instantiated, so videoView() lets
 * callers queue work that runs as soon as that view exists.
 */
package com.ixrodex.main.launch

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.ixrodex.R
import com.ixrodex.main.launch.intercept.ConfigIntercept
import com.ixrodex.main.launch.intercept.IfShouldPlayVideo
import com.ixrodex.main.launch.intercept.PermissionsIntercept
import com.ixrodex.main.launch.intercept.ProfileIntercept
import com.ixrodex.overview.campus.animation.CardFlipPageTransformer
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.ext.inflate
import com.cyrozo.ixrodex.OldIxroDex
import com.cyrozo.ixrodex.ui.login.LoginActivity
import com.v6.ui.mec.MecActivity

import kotlinx.android.synthetic.main.launch_activity.*

class LaunchActivity: BasicActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.launch_activity)
        enterFullScreen()
        val adapter = LaunchPagerAdapter()
        launch_view_pager.adapter = adapter
        launch_view_pager.setPageTransformer(true, CardFlipPageTransformer())
        PermissionsIntercept(this).works {
            // merge nests as (video + config) + profile. Each merge starts both parts without
            // waiting, and the final block runs only after all three call their callback.
            IfShouldPlayVideo(this, launch_view_pager).merge(ConfigIntercept(this))
                    .merge(ProfileIntercept())
                    .works {
                        // A logged-in user goes to MecActivity and any other user goes to
                        // LoginActivity. finish() keeps the launcher off the back stack.
                        startActivity(Intent(this, if (OldIxroDex.getApplication().isLogin) MecActivity::class.java else LoginActivity::class.java))
                        finish()
                    }
        }
    }

    companion object {
        fun start(ctx: Context) {
            ctx.startActivity( Intent(
                    ctx, LaunchActivity::class.java
                ))
        }
    }

    class LaunchPagerAdapter: PagerAdapter() {

        /**
         * Null until page 1 is instantiated.
         */
        private var mVideoView: VideoView? = null
        /**
         * Callbacks requested before the VideoView existed. instantiateItem runs them and then
         * clears the list.
         */
        private val runOnTemp = arrayListOf<(VideoView) -> Unit>()
        private fun runTemp(method: (VideoView) -> Unit) {
            runOnTemp.add(method)
        }

        /**
         * Position 0 is the splash page and position 1 is the video page.
         */
        override fun getCount(): Int = 2

        override fun isViewFromObject(view: View, any: Any): Boolean {
            // The instantiate methods return the page view itself as its key, so an equality check
            // is enough.
            return view == any
        }

        override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
            container.removeView(any as View)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            return when (position) {
                1 -> {
                    val view = container
                            .inflate(R.layout.launch_video, false)
                    view.findViewById<VideoView>(R.id.launch_video)
                            .let {
                                mVideoView = it
                                container.addView(it)
                                // Queued callbacks run in the order they were requested. Clearing
                                // the list stops them from running again if the page is
                                // instantiated a second time.
                                runOnTemp.forEach { f ->
                                     f(mVideoView!!)
                                }
                                runOnTemp.clear()
                            }
                    view
                }
                else -> splashView(container)
            }
        }

        private fun splashView(pager: ViewGroup): View {
            val ret = pager
                    .inflate(R.layout.launch_splash, false)
            pager.addView(ret)
            return ret
        }

        /**
         * Runs method right away when the VideoView exists. Otherwise it queues method for
         * instantiateItem.
         */
        fun videoView(method: (videoView: VideoView) -> Unit) {
            mVideoView?.let(method) ?: runTemp(method)
        }
    }
}
