/*
 * Lists notification entities as plain rows with no swipe or delete, reusing the notifications
 * item layout but binding only the read icon and the name. setData swaps in a new list and redraws
 * every row, and each row tap passes its entity to onItemClickListener.
 */
package com.ixrodex.notifications.ui.list

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixrodex.R
import com.ixrodex.notifications.source.entities.NotificationEntity
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.inflate
import com.melvetix.common.ext.visible

class PollsAdapter(var entities: List<NotificationEntity>) :
        RecyclerView.Adapter<PollsAdapter.PollItemHolder>() {

    var onItemClickListener: (NotificationEntity) -> Unit = { }

    /**
     * Replaces the list reference rather than copying it, then redraws all rows, since no diff is
     * made.
     */
    fun setData(entities: List<NotificationEntity>) {
        this.entities = entities
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PollItemHolder {
        return PollItemHolder(parent.inflate(R.layout.notifications_item, false))
    }

    override fun getItemCount(): Int {
        return entities.size
    }

    override fun onBindViewHolder(holder: PollItemHolder, position: Int) {
        holder.bind(entities[position])
    }

    /**
     * Views other than the read icon and name are never set here, so they keep their inflated
     * state.
     */
    inner class PollItemHolder(val view: View) : RecyclerView.ViewHolder(view) {

        fun bind(entity: NotificationEntity) {
            if (entity.isRead) {
                view.findViewById<ImageView>(R.id.notification_item_read_state).setImageResource(R.drawable.notifications_read)
            } else {
                view.findViewById<ImageView>(R.id.notification_item_read_state).setImageResource(R.drawable.notifications_unread)
            }

            if (entity.name.isEmpty()) {
                view.findViewById<TextView>(R.id.notification_item_name).gone()
            } else {
                view.findViewById<TextView>(R.id.notification_item_name).visible()
                view.findViewById<TextView>(R.id.notification_item_name).text = entity.name
            }

            // The whole row is clickable, and the listener is read at click time, so a later
            // reassignment applies.
            view.setOnClickListener {
                onItemClickListener.invoke(entity)
            }
        }
    }
}
