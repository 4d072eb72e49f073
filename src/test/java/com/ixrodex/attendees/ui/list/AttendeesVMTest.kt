package com.ixrodex.attendees.ui.list

import com.ixrodex.Host
import com.ixrodex.main.source.meetings.entities.Meeting
import com.ixrodex.main.source.meetings.source.MeetingsApi
import com.ixrodex.server.BackendServer
import com.ixrodex.user.source.remote.UserApi
import com.ixrodex.user.source.remote.UserApiTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AttendeesVMTest {
    private lateinit var server: BackendServer

    @Before
    fun campusMeeting() {
        server = BackendServer.start()
        System.setProperty("ixrodex.api", server.baseUrl())
        Host.device()
        UserApiTest.await(UserApi().login("ada@example.com", "secret1", true))
        assertEquals("Palo Campus", (UserApiTest.await(MeetingsApi().meeting("m1")) as Meeting).name)
    }

    @After
    fun stopBackend() = server.stop()

    private fun names(vm: AttendeesVM) = vm.mAttendees.value!!.map { it.name }

    @Test
    fun listShowsTheMeetingsAttendeesAndFilters() {
        val vm = AttendeesVM(AttendeesMode.All)
        var done: Boolean? = null
        vm.refresh { done = it }
        assertTrue(Host.until { done != null && vm.mCompanies.value != null && vm.mTags.value != null })
        assertEquals(true, done)
        assertEquals(listOf("Ada Lovelace", "Grace Hopper", "Alan Turing"), names(vm))
        assertEquals(listOf("All", "Bletchley", "IxroDex", "Navy"), vm.mCompanies.value)
        assertEquals(listOf("All", "Speaker", "Student"), vm.mTags.value)

        vm.mSelectedTagIndex.value = 2
        done = null
        vm.refresh { done = it }
        assertTrue(Host.until { done != null })
        assertEquals(listOf("Alan Turing"), names(vm))

        vm.mSelectedTagIndex.value = 0
        vm.mKeywords.value = "navy"
        done = null
        vm.refresh { done = it }
        assertTrue(Host.until { done != null })
        assertEquals(listOf("Grace Hopper"), names(vm))

        var next: List<*>? = null
        vm.applyAttendeesData().subscribe({ next = it }, { next = null })
        assertTrue(Host.until { next != null })
        assertTrue(next!!.isEmpty())
        assertEquals(listOf("Grace Hopper"), names(vm))
    }
}
