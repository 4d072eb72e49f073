/*
 * Shows selectable groups as rows and keeps their selection flags in sync. A row tap flips its
 * item and updates related items. It then notifies the subclass through onItemClick and redraws
 * the whole list, so every box background matches the flags.
 */
package com.cyrozo.ixrodex.ui.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.v6.data.response.SendNotificationInfo
import com.cyrozo.ixrodex.R

abstract class MenuAdapter(private val tagItemList: ArrayList<SendNotificationInfo.ParticipantTypeBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_second_menu, parent, false)
        return MenuViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val tagItem = tagItemList[position]
        (holder as MenuViewHolder).let {
            it.name.text = tagItem.name
            it.itemView.setOnClickListener {
                tagItem.selected = !tagItem.selected
                // The "All Groups" row copies its new state to every item, so selecting it selects
                // all and deselecting it clears all.
                if (tagItem.name == "All Groups") {
                    tagItemList.forEach { item ->
                        item.selected = tagItem.selected
                    }
                } else {
                    // Item 0 is taken as the "All Groups" row and is selected only when every
                    // other item is. With four items and the three others selected, 3 == 4 - 1, so
                    // it turns on.
                    val item0 = tagItemList[0]
                    item0.selected = tagItemList.filter { item -> item.name != "All Groups" }.filter { item -> item.selected }.size == tagItemList.size - 1
                }
                onItemClick(tagItem)
                // A full refresh is needed because one tap can change rows other than the one
                // tapped.
                notifyDataSetChanged()
            }
            selectedItem(it.selectBox, tagItem.selected)
        }
    }

    override fun getItemCount(): Int {
        return tagItemList.size
    }

    private fun selectedItem(select: View, selected: Boolean) {
        if (selected) {
            select.setBackgroundResource(R.drawable.agenda_group_selected)
        } else {
            select.setBackgroundResource(R.drawable.agenda_group_unselected)
        }
    }

    abstract fun onItemClick(tagItem: SendNotificationInfo.ParticipantTypeBean)
}
