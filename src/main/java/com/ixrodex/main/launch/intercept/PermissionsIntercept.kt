/*
 * Asks for location, storage and camera permissions through PermissionsBuilder, with a rationale
 * and a denial toast set after each permissions call. Only two handlers call next: the camera
 * denial and onItemGranted.
 */
package com.ixrodex.main.launch.intercept

import android.Manifest

import com.ixrodex.R
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.ext.string
import com.melvetix.common.ext.toast
import com.melvetix.common.permissions.PermissionsBuilder

class PermissionsIntercept(val activity: BasicActivity) : ILaunchIntercept {
    override fun works(next: () -> Unit) {
        PermissionsBuilder.instance(activity) {
            it.permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            it.rationale(
                "Allow ${activity.string(R.string.app_name)} to use your location? " + "Your location will be used to locate the nearest Contoso campus " + "and will not leave your device."
            )
            it.onItemDenied {
                activity.toast("ACCESS_FINE_LOCATION")
            }
            it.permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            it.rationale("READ_EXTERNAL_STORAGE")
            it.onItemDenied {
                activity.toast("READ_EXTERNAL_STORAGE")
            }

            it.permissions(Manifest.permission.CAMERA)
            it.rationale("CAMERA")
            it.onItemDenied {
                activity.toast("CAMERA")
                // Only this denial handler calls next. A location or storage denial just shows a
                // toast.
                next()
            }

            // The last group answers last: granted or denied, the launch chain continues.
            it.onItemGranted {
                next()
            }
            // The request starts here, after every group and handler has been set.
            it.access()
        }
    }
}
