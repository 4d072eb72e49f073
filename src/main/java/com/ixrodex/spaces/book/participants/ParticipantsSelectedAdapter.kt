/*
 * Shows the selected attendees as removable rows, each with an optional availability label.
 * setData replaces the list and sends only item-removed and item-inserted notifications, matched
 * by equality. addFreeBusy merges availability results keyed by attendee id and refreshes only the
 * rows whose id matches. Delete taps go to the onDeleteClick callback along with the row's
 * position at click time.
 */
package com.ixrodex.spaces.book.participants

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.R
import com.ixrodex.attendees.source.entities.AttendeeEntity
import com.ixrodex.spaces.source.entites.AttendeeFreeBusy
import com.melvetix.common.ext.color
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.inflate
import com.melvetix.common.ext.string
import com.melvetix.widget.dsl.onClick
import kotlinx.android.synthetic.main.spaces_participants_selected_item.view.*

class ParticipantsSelectedAdapter : RecyclerView.Adapter<ParticipantsSelectedAdapter.SelectedViewHolder>() {
  var onDeleteClick: (Int, AttendeeEntity) -> Unit = { _, _ -> }
  var entities: ArrayList<AttendeeEntity> = arrayListOf()

  // Example: old [A,B,C] and new [A,C,D] remove B at old index 1, then insert D at new index 2.
  // Items present in both lists get no change notification.
  fun setData(entities: ArrayList<AttendeeEntity>) {
    val old = ArrayList(this.entities)
    this.entities.clear()
    this.entities.addAll(entities)

    val oldShow = ArrayList(old)
    oldShow.removeAll(entities)
    // Removals are notified from the end so the earlier positions stay valid
    oldShow.asReversed().forEach {
      val index = old.indexOf(it)
      if (index != -1) {
        notifyItemRemoved(index)
      }
    }
    // Inserts use indices in the new list and are sent after all removals in ascending order, so
    // each position is already valid when it is notified.
    val inserts = ArrayList(entities)
    inserts.removeAll(old)
    inserts.forEach {
      val index = entities.indexOf(it)
      if (index != -1) {
        notifyItemInserted(index)
      }
    }
  }

  // Availability by attendee id. Entries persist across setData calls, and a later value for the
  // same id overwrites the earlier one.
  var mFreeBusy = HashMap<String, AttendeeFreeBusy?>()
  fun addFreeBusy(freeBusy: HashMap<String, AttendeeFreeBusy?>) {
    mFreeBusy.putAll(freeBusy)
    freeBusy.forEach {
      val index = entities.indexOfFirst { p -> p.id == it.key }
      if (index >= 0) {
        notifyItemChanged(index)
      }
    }
  }

  override fun getItemCount(): Int = entities.size

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SelectedViewHolder(parent.inflate(R.layout.spaces_participants_selected_item, false))

  override fun onBindViewHolder(holder: SelectedViewHolder, position: Int) = holder.onBind(position, entities[position])

  inner class SelectedViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    fun onBind(position: Int, entity: AttendeeEntity) {
      view.spaces_participants_selected_item_name.text = entity.name
      view.spaces_participants_selected_item_delete.onClick {
        // Passes the adapter position current at click time.
        val current = this@SelectedViewHolder.adapterPosition
        if (current != RecyclerView.NO_POSITION) {
          this@ParticipantsSelectedAdapter.onDeleteClick(current, entity)
        }
      }
      val freeBusy = mFreeBusy[entity.id]
      // The label is hidden when there is no entry or its busy value is null, so the visible else
      // branch applies only when busy is false.
      view.spaces_participants_selected_status.gone(freeBusy?.busy == null)
      if (freeBusy?.busy == true) {
        view.spaces_participants_selected_status.text = view.string(R.string.unavailable)
        view.spaces_participants_selected_status.setTextColor(view.color(R.color.spaces_find_desks_popup_header_unavailable))
      } else {
        view.spaces_participants_selected_status.text = view.string(R.string.available)
        view.spaces_participants_selected_status.setTextColor(view.color(R.color.spaces_find_desks_layout_available))
      }
    }


  }
}
