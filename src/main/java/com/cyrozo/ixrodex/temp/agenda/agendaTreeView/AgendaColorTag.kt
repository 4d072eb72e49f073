package com.cyrozo.ixrodex.temp.agenda.agendaTreeView

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import com.cyrozo.ixrodex.temp.agenda.TagItemListItem

/** Fills the block with one equal strip per tag, in the tag's colour. */
fun LinearLayout.createColorTag(tags: List<TagItemListItem>?) {
    removeAllViews()
    tags?.forEach {
        addView(View(context).apply {
            setBackgroundColor(try { Color.parseColor(it.color) } catch (e: Exception) { Color.GRAY })
        }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
    }
}

@JvmName("createColorTagIn")
fun createColorTag(colorBlock: LinearLayout, tags: List<TagItemListItem>?) = colorBlock.createColorTag(tags)
