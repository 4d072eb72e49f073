package com.ixrodex.universal.binder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Shared base so the adapter can bind any row type via onBind.
 */
abstract class USBasicVH(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun onBind(item: UniversalSearchData)
}
