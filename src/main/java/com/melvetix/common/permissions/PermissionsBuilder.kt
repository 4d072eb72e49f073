/*
 * Adds accessRunTimePermission to fragment activities and fragments, and each of the two simply
 * passes its receiver and callback to PermissionsBuilder.instance.
 */
package com.melvetix.common.permissions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * [FragmentActivity] extension
 */
fun FragmentActivity.accessRunTimePermission(onCreated: (PermissionsBuilder) -> Unit) {
    PermissionsBuilder.instance(this, onCreated)
}

/**
 * [Fragment] extension
 */
fun Fragment.accessRunTimePermission(onCreated: (PermissionsBuilder) -> Unit) {
    PermissionsBuilder.instance(this, onCreated)
}
