package com.ixrodex.gallery.home.albums

import android.graphics.drawable.ColorDrawable
import android.graphics.Color
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupWindow
import com.melvetix.common.base.BasicActivity
import com.melvetix.resolver.media.BasicMediaEntity

/**
 * Drop-down list of albums, each shown as "name (count)".
 */
class AlertAlbums(activity: BasicActivity, albums: LinkedHashMap<String, ArrayList<BasicMediaEntity>>?) {

    private val mAlbums = albums ?: linkedMapOf()

    private var onItemCheck: (AlertAlbums, String, ArrayList<BasicMediaEntity>) -> Unit = { _, _, _ -> }

    val mWindow: PopupWindow

    init {
        val names = mAlbums.keys.toList()
        val list = ListView(activity).apply {
            setBackgroundColor(Color.WHITE)
            adapter = ArrayAdapter(activity, android.R.layout.simple_list_item_1,
                names.map { "$it (${mAlbums[it]?.size ?: 0})" })
            setOnItemClickListener { _, _, position, _ ->
                onItemCheck(this@AlertAlbums, names[position], mAlbums[names[position]] ?: arrayListOf())
            }
        }
        mWindow = PopupWindow(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    fun setOnItemCheckListener(listener: (pop: AlertAlbums, name: String, entities: ArrayList<BasicMediaEntity>) -> Unit): AlertAlbums {
        onItemCheck = listener
        return this
    }

    fun dismiss() {
        mWindow.dismiss()
    }
}
