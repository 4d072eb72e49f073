package com.melvetix.common.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class FragmentStackTest {

    class HostActivity : BasicActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = CONTAINER })
            loadRootFragment(CONTAINER, PageFragment.of("list"))
        }
    }

    class PageFragment : BasicFragment() {
        companion object {
            fun of(name: String) = PageFragment().apply { arguments = Bundle().apply { putString("name", name) } }
        }

        val name get() = arguments!!.getString("name")

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            TextView(inflater.context).apply { text = name }
    }

    companion object {
        const val CONTAINER = 0x7f0affff
    }

    @Test
    fun startedPageShowsAndPopReturnsWithItsResult() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val list = activity.findFragment(PageFragment::class.java)!!
        var result: Pair<Int, Intent?>? = null

        val detail = PageFragment.of("detail")
        list.startForResult(detail, 7) { code, data -> result = code to data }
        ShadowLooper.idleMainLooper()
        assertTrue(detail.isVisible)
        assertFalse(list.isVisible)
        assertEquals(detail, activity.findFragment(PageFragment::class.java))

        detail.setFragmentResult(Activity.RESULT_OK, Bundle().apply { putString("picked", "room 4") })
        detail.pop()
        ShadowLooper.idleMainLooper()

        assertTrue(list.isVisible)
        assertEquals(list, activity.findFragment(PageFragment::class.java))
        assertEquals(Activity.RESULT_OK, result!!.first)
        assertEquals("room 4", result!!.second!!.getStringExtra("picked"))
    }
}
