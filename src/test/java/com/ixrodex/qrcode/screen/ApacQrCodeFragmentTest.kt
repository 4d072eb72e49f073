package com.ixrodex.qrcode.screen

import android.hardware.Camera
import cn.bingoogolapple.qrcode.zxing.ZXingView
import com.cyrozo.ixrodex.ui.main.MeetingHome
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.ixrodex.Host
import com.ixrodex.R
import com.ixrodex.browser.AgentWebActivity
import com.ixrodex.server.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The meeting home's "Play Now" menu entry: the QR scanner, whose scanned link opens for the user. */
@RunWith(RobolectricTestRunner::class)
class ApacQrCodeFragmentTest {

    /** A camera preview frame (NV21) showing the QR code of text. */
    private fun frame(text: String, camera: Camera): ByteArray {
        val size = camera.parameters.previewSize
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.height, size.height)
        val data = ByteArray(size.width * size.height * 3 / 2) { 128.toByte() }
        for (y in 0 until size.height) for (x in 0 until size.width) {
            data[y * size.width + x] = if (x < matrix.width && matrix.get(x, y)) 0 else 255.toByte()
        }
        return data
    }

    @Test
    fun playNowScansALinkAndOpensItsPageForTheUser() {
        val server = BackendServer.start()
        System.setProperty("ixrodex.api", server.baseUrl())
        val controller = MeetingHome.open("ada@example.com", "secret1")
        try {
            val home = controller.get()
            MeetingHome.menu(home, "Play Now")
            assertTrue(Host.until { MeetingHome.top(home) is ApacQrCodeFragment && MeetingHome.top(home).view != null })
            val scanner = MeetingHome.top(home).requireView().findViewById<ZXingView>(R.id.zxingview)
            val camera = Camera.open()
            assertNull(shadowOf(home).nextStartedActivity)
            scanner.onPreviewFrame(frame("https://www.example.com/game", camera), camera)
            val intent = shadowOf(home).nextStartedActivity
            assertEquals(AgentWebActivity::class.java.name, intent.component!!.className)
            assertEquals("https://www.example.com/game/ada@example.com", intent.getStringExtra("web_url"))
            camera.release()
        } finally {
            controller.destroy()
            server.stop()
        }
    }
}
