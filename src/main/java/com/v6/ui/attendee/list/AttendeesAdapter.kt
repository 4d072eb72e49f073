package com.v6.ui.attendee.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.cyrozo.ixrodex.databinding.V6ItemAttendeeBinding
import com.cyrozo.ixrodex.entity.AttendeeItemVo
import com.v6.widget.recyclerView.IViewHolder

/** The meeting's attendee list: one v6_item_attendee row per attendee, shown selected where isChosen; a tap is handed to onItemClick. */
class AttendeesAdapter(private val isChosen: (AttendeeItemVo) -> Boolean = { false }, private val onItemClick: (AttendeeItemVo) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var data: List<AttendeeItemVo> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        IViewHolder(V6ItemAttendeeBinding.inflate(LayoutInflater.from(parent.context), parent, false).root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val attendee = data[position]
        DataBindingUtil.getBinding<V6ItemAttendeeBinding>(holder.itemView)!!.apply {
            setData(attendee)
            executePendingBindings()
        }
        holder.itemView.isSelected = isChosen(attendee)
        holder.itemView.setOnClickListener { onItemClick(attendee) }
    }
}
