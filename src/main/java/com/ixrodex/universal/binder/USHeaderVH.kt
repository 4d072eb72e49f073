package com.ixrodex.universal.binder

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixrodex.R
import com.melvetix.common.ext.inflate

class USHeaderVH(val view: View) : USBasicVH(view) {

    override fun onBind(item: UniversalSearchData) {
        view.findViewById<TextView>(R.id.universal_search_header_title).text = item.entity as? String ?: ""
    }

    companion object {
        fun create(parent: ViewGroup) = USHeaderVH(parent.inflate(R.layout.universal_search_header, false))
    }
}
