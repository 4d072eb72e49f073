package com.melvetix.widget.dialog

import android.os.Bundle
import android.widget.TextView
import com.melvetix.R
import com.melvetix.common.base.BasicActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CXDialogTest {

    class HostActivity : BasicActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    @Test
    fun buttonsCallBack() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val clicks = mutableListOf<String>()

        CXDialog(activity).title("Delete booking").message("Are you sure?")
            .onOK { clicks += "ok"; it.dismiss() }
            .onCancel { clicks += "cancel"; dismiss() }
            .show()
        val dialog = ShadowDialog.getLatestDialog() as CXDialog
        assertEquals("Delete booking", dialog.findViewById<TextView>(R.id.inf_alert_dialog_title).text.toString())
        dialog.findViewById<TextView>(R.id.inf_alert_dialog_positive).performClick()
        assertFalse(dialog.isShowing)

        dialog.show()
        dialog.findViewById<TextView>(R.id.inf_alert_dialog_negative).performClick()
        assertEquals(listOf("ok", "cancel"), clicks)
        assertFalse(dialog.isShowing)
    }
}
