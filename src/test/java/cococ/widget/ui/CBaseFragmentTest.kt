package cococ.widget.ui

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.melvetix.common.base.BasicActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CBaseFragmentTest {

    class HostActivity : BasicActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = CONTAINER })
            loadRootFragment(CONTAINER, Page().apply { name = "settings" })
        }
    }

    class Page : CBaseFragment() {
        var name = ""

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            TextView(inflater.context).apply { text = name }

        override fun onShow(activity: Activity) {
            events += "show $name"
        }

        override fun onHidden(activity: Activity) {
            events += "hide $name"
        }
    }

    companion object {
        const val CONTAINER = 0x7f0afffe
        val events = mutableListOf<String>()
    }

    @Test
    fun pagesAreToldWhenTheyShowAndHide() {
        events.clear()
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("show settings"), events)

        val bio = Page().apply { name = "bio" }
        activity.start(bio)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("show settings", "hide settings", "show bio"), events)

        bio.pop()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("show settings", "hide settings", "show bio", "hide bio", "show settings"), events)
    }
}
