package com.ixrodex.qrcode.screen

import android.hardware.Camera
import android.os.Bundle
import android.widget.FrameLayout
import cn.bingoogolapple.qrcode.zxing.ZXingView
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.ixrodex.R
import com.ixrodex.browser.AgentWebActivity
import com.ixrodex.user.source.entities.UserEntity
import com.ixrodex.utils.GlobalHelper
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.base.BasicFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ApacQrCodeFragmentTest {

    class HostActivity : BasicActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = CONTAINER })
            loadRootFragment(CONTAINER, BasicFragment())
        }
    }

    companion object {
        const val CONTAINER = 0x7f0afffe
    }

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
    fun aScannedLinkOpensThePageForTheUser() {
        GlobalHelper.user = UserEntity().apply { useremail = "ada@example.com" }
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val page = ApacQrCodeFragment()
        activity.start(page)
        ShadowLooper.idleMainLooper()
        val scanner = page.requireView().findViewById<ZXingView>(R.id.zxingview)
        val camera = Camera.open()

        assertNull(shadowOf(activity).nextStartedActivity)
        scanner.onPreviewFrame(frame("https://www.example.com/game", camera), camera)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(AgentWebActivity::class.java.name, intent.component!!.className)
        assertEquals("https://www.example.com/game/ada@example.com", intent.getStringExtra("web_url"))
        camera.release()
    }
}
