package com.melvetix.common.permissions

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import com.melvetix.R
import com.melvetix.common.base.BasicActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PermissionsBuilderTest {

    class HostActivity : BasicActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    private fun answer(activity: BasicActivity, result: Int) {
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result })
    }

    @Test
    fun requestCallsBackGrantedAndDenied() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        val calls = mutableListOf<String>()

        PermissionsBuilder.instance(activity) {
            it.permissions(Manifest.permission.CAMERA).onItemGranted { calls += "camera granted" }.onItemDenied { calls += "camera denied" }
            it.permissions(Manifest.permission.READ_CONTACTS).onItemGranted { calls += "contacts granted" }.onItemDenied { calls += "contacts denied" }
            it.onGranted { calls += "all granted" }
            it.access()
        }
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(Manifest.permission.READ_CONTACTS), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        answer(activity, PackageManager.PERMISSION_DENIED)
        assertEquals(listOf("camera granted", "contacts denied"), calls)

        calls.clear()
        // A new screen: the framework answers a second request on one activity only after the first is dispatched.
        val second = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        PermissionsBuilder.instance(second).permissions(Manifest.permission.READ_CONTACTS)
            .onItemGranted { calls += "contacts granted" }.onGranted { calls += "all granted" }.access()
        shadowOf(second.application).grantPermissions(Manifest.permission.READ_CONTACTS)
        answer(second, PackageManager.PERMISSION_GRANTED)
        assertEquals(listOf("contacts granted", "all granted"), calls)
    }
}
