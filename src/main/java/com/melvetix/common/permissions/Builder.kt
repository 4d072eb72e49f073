package com.melvetix.common.permissions

import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.melvetix.widget.dialog.CXDialog
import java.util.concurrent.atomic.AtomicInteger

/**
 * Runtime permissions in groups: each permissions() call opens a group with its own rationale and
 * callbacks; access() asks for the groups one by one, onGranted runs when every group is granted.
 */
class PermissionsBuilder private constructor(private val activity: FragmentActivity) {

    companion object {
        private val seq = AtomicInteger()

        fun instance(activity: FragmentActivity) = PermissionsBuilder(activity)

        fun instance(fragment: Fragment) = PermissionsBuilder(fragment.requireActivity())

        fun instance(activity: FragmentActivity, block: (PermissionsBuilder) -> Unit) =
            activity.runOnUiThread { block(PermissionsBuilder(activity)) }

        fun instance(fragment: Fragment, block: (PermissionsBuilder) -> Unit) = instance(fragment.requireActivity(), block)
    }

    private class Group(val permissions: Array<out String>) {
        var rationale: String? = null
        var onGranted: () -> Unit = {}
        var onDenied: () -> Unit = {}
    }

    private val groups = mutableListOf<Group>()
    private var onAllGranted: () -> Unit = {}

    fun isGranted(permission: String) =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

    fun permissions(vararg permissions: String) = apply { groups.add(Group(permissions)) }

    fun rationale(rationale: String) = apply { groups.last().rationale = rationale }

    fun onItemGranted(onGranted: () -> Unit) = apply { groups.last().onGranted = onGranted }

    fun onItemDenied(onDenied: () -> Unit) = apply { groups.last().onDenied = onDenied }

    fun onGranted(onGranted: () -> Unit) = apply { onAllGranted = onGranted }

    fun access() = next(0, true)

    private fun next(index: Int, allGranted: Boolean) {
        val group = groups.getOrNull(index) ?: return if (allGranted) onAllGranted() else Unit
        if (group.permissions.all { isGranted(it) }) {
            group.onGranted()
            next(index + 1, allGranted)
            return
        }
        val rationale = group.rationale
        val appCompat = activity as? AppCompatActivity
        if (appCompat != null && rationale != null && group.permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }) {
            CXDialog(appCompat).message(rationale)
                .onOK { dismiss(); request(group, index, allGranted) }
                .onCancel { dismiss(); group.onDenied(); next(index + 1, false) }
                .show()
        } else request(group, index, allGranted)
    }

    private fun request(group: Group, index: Int, allGranted: Boolean) {
        var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(
            "melvetix_permissions_${seq.incrementAndGet()}", ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            val granted = group.permissions.all { result[it] == true || isGranted(it) }
            if (granted) group.onGranted() else group.onDenied()
            next(index + 1, allGranted && granted)
        }
        launcher.launch(arrayOf(*group.permissions))
    }
}
