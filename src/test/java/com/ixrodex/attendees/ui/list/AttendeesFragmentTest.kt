package com.ixrodex.attendees.ui.list

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.Host
import com.ixrodex.R
import com.ixrodex.main.source.meetings.source.MeetingsApi
import com.ixrodex.server.BackendServer
import com.ixrodex.user.source.remote.UserApi
import com.ixrodex.user.source.remote.UserApiTest
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.base.BasicFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AttendeesFragmentTest {
    class HostActivity : BasicActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = CONTAINER })
            loadRootFragment(CONTAINER, BasicFragment())
        }
    }

    companion object {
        const val CONTAINER = 0x7f0afffd
    }

    private lateinit var server: BackendServer

    @Before
    fun campusMeeting() {
        server = BackendServer.start()
        System.setProperty("ixrodex.api", server.baseUrl())
        Host.device()
        UserApiTest.await(UserApi().login("ada@example.com", "secret1", true))
        UserApiTest.await(MeetingsApi().meeting("m1"))
    }

    @After
    fun stopBackend() = server.stop()

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun listShowsTheMeetingsAttendees() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val page = AttendeesFragment.instance(AttendeesMode.All)
        activity.start(page)
        val list = { page.view?.findViewById<RecyclerView>(R.id.attendees_container) }
        assertTrue(Host.until { list()?.adapter?.itemCount == 3 && list()!!.childCount == 3 })
        val shown = texts(list()!!)
        listOf("Ada Lovelace", "Grace Hopper", "Alan Turing").forEach { assertTrue(it, shown.contains(it)) }
        assertEquals(View.GONE, page.requireView().findViewById<View>(R.id.attendees_selected_button).visibility)
    }
}
