package com.melvetix.filebase.kv

import org.robolectric.RuntimeEnvironment
import com.melvetix.Infrastructure
import com.melvetix.db.InfDatabase
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KVStoreTest {

    data class Seat(val room: String, val floors: List<Int>)

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        Infrastructure.init(RuntimeEnvironment.getApplication())
        // The singleton may still point at an earlier test's database.
        reopen()
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /** A new database instance, as a new process would open it. */
    private fun reopen() {
        val field = InfDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }
        (field.get(null) as InfDatabase?)?.close()
        InfDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun storedValueComesBackAfterANewInstance() {
        listOf(Seat("A1", listOf(1, 2))).insertOrUpdate2DB("seats")
        Seat("B2", listOf(3)).insertOrUpdate2DB("seat")
        Seat("C3", listOf(4)).insertOrUpdate2DB("seat")
        reopen()

        assertEquals(listOf(Seat("A1", listOf(1, 2))), KV.query<List<Seat>>("seats"))
        assertEquals(Seat("C3", listOf(4)), KV.query<Seat>("seat"))
        KV.delete("seat")
        assertNull(KV.query<Seat>("seat"))
    }
}
