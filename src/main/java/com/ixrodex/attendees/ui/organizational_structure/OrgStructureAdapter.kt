package com.ixrodex.attendees.ui.organizational_structure

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.attendees.source.entities.OrgStructureEntity

/** An organizational structure: each section's title ("... reports to:") above its people (name, title). */
class OrgStructureAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** Section titles (String) and people (OrgStructureEntity), in the order shown. */
    val mEntities = ArrayList<Any>()

    fun setData(sections: Map<String, Collection<OrgStructureEntity>>) {
        mEntities.clear()
        sections.forEach { (title, people) ->
            mEntities.add(title)
            mEntities.addAll(people)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount() = mEntities.size

    override fun getItemViewType(position: Int) = if (mEntities[position] is String) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context).apply {
            setPadding(32, 16, 32, 16)
            if (viewType == 0) setTypeface(typeface, Typeface.BOLD)
        }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mEntities[position]
        (holder.itemView as TextView).text = if (item is OrgStructureEntity) "${item.name}, ${item.title}" else item.toString()
    }
}
