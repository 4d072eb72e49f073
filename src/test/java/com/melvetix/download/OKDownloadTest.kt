package com.melvetix.download

import android.os.Looper
import com.melvetix.Infrastructure
import com.liulishuo.okdownload.OkDownloadProvider
import com.melvetix.db.InfDatabase
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class OKDownloadTest {

    private val body = "agenda.pdf bytes ".repeat(200).toByteArray()
    private lateinit var server: HttpServer

    @Before
    fun setUp() {
        Infrastructure.init(RuntimeEnvironment.getApplication())
        // Android creates the manifest's providers at process start; Robolectric only on first use.
        Robolectric.setupContentProvider(OkDownloadProvider::class.java, "com.ixrodex.com.liulishuo.okdownload")
        // The singleton may still point at an earlier test's database.
        InfDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/files/agenda.pdf") { ex ->
                ex.sendResponseHeaders(200, body.size.toLong())
                ex.responseBody.use { it.write(body) }
            }
            start()
        }
    }

    @After
    fun tearDown() = server.stop(0)

    @Test
    fun downloadWritesTheServedFileAndStoresTheFinishedRow() {
        val url = "http://127.0.0.1:${server.address.port}/files/agenda.pdf"
        var completed: File? = null
        OKDownload().apply {
            this.url = url
            filename = "agenda.pdf"
        }.create().addOnDownloadCompletedListener { _, _, file -> completed = file }.start()

        val deadline = System.currentTimeMillis() + 15_000
        while (completed == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertNotNull("download did not complete", completed)
        assertEquals(body.toList(), completed!!.readBytes().toList())
        InfDatabase.getInstance().openHelper.readableDatabase
            .query("SELECT isFinish FROM business_downloads WHERE url = ? ORDER BY id DESC", arrayOf(url)).use {
                it.moveToFirst()
                assertEquals(1, it.getInt(0))
            }
    }
}
