/*
 * Shows a list of attendees in a RecyclerView, with an optional selection mode that is on whenever
 * mSelected is non-null. Each holder binds one entity and its avatar, and shows the social mapping
 * box only when the global flag and the current user's toggle are both on. In selection mode a row
 * tap toggles that attendee in mSelected in place and reports the list through onSelectedChanged;
 * otherwise the tap goes to onItemClickListener. setData and setSelected replace a list and redraw
 * every row.
 */
package com.ixrodex.attendees.ui.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.ixrodex.AppConfig
import com.ixrodex.R
import com.ixrodex.attendees.source.entities.AttendeeEntity
import com.ixrodex.databinding.AttendeesItemBinding
import com.ixrodex.utils.GlobalHelper
import com.ixrodex.widget.bindAvatar
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.visible

class AttendeesAdapter(
    var mEntities: ArrayList<AttendeeEntity>,
    var mSelected: ArrayList<AttendeeEntity>? = null
) : RecyclerView.Adapter<AttendeesAdapter.AttendeesHolder>() {

    var onItemClickListener: ((call: AttendeeEntity) -> Unit) = { }
    /**
     * Nullable so that, when unset, an avatar tap falls back to onItemClickListener.
     */
    var onAvatarClickListener: ((call: AttendeeEntity) -> Unit)? = null
    /**
     * Gets the adapter's own mSelected list after each toggle, not a copy.
     */
    var onSelectedChanged: ((call: ArrayList<AttendeeEntity>) -> Unit) = { }

    fun setData(entities: ArrayList<AttendeeEntity>) {
        mEntities = entities
        notifyDataSetChanged()
    }

    /**
     * Takes a non-null list, so calling it always turns selection mode on.
     */
    fun setSelected(mSelected: ArrayList<AttendeeEntity>) {
        this.mSelected = mSelected
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttendeesHolder {
        val binding = AttendeesItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AttendeesHolder(binding)
    }

    override fun getItemCount(): Int {
        return mEntities.size
    }

    override fun onBindViewHolder(holder: AttendeesHolder, position: Int) {
        holder.onBind(mEntities[position])
    }


    inner class AttendeesHolder(val mBind: AttendeesItemBinding) : RecyclerView.ViewHolder(mBind.root) {
        fun onBind(entity: AttendeeEntity) {
            mBind.entity = entity
            mBind.user = GlobalHelper.user
            mBind.avatar.bindAvatar(entity)

            // The !! means GlobalHelper.user must be set whenever IS_USE_SOCIAL_MAPPING is true,
            // or binding throws.
            if (AppConfig.IS_USE_SOCIAL_MAPPING && GlobalHelper.user!!.socialMappingToogle) {
                mBind.root.findViewById<ConstraintLayout>(R.id.sm_box).visible()
            } else {
                mBind.root.findViewById<ConstraintLayout>(R.id.sm_box).gone()
            }

            // The selector box is only shown when the adapter is in selection mode
            itemView.findViewById<CheckBox>(R.id.attendee_item_selector_box).apply {
                gone(mSelected == null)
                // Membership is matched by id, not by object identity, so entities from another
                // fetch still show as checked.
                if (mSelected != null) {
                    mBind.isSelected = mSelected?.any {
                        it.id == entity.id
                    }
                }
            }
            itemView.setOnClickListener {
                if (mSelected == null) {
                    onItemClickListener(entity)
                } else {
                    // A null isSelected counts as unchecked, so the first tap on such a row checks
                    // it.
                    mBind.isSelected = !(mBind.isSelected ?: false)
                    if (!mBind.isSelected!!) {
                        // Removes only the first entry with this id.
                        val mute = mSelected?.firstOrNull {
                            it.id == entity.id
                        }
                        if (mute != null) mSelected?.remove(mute)
                    } else {
                        // Adds only when no entry has the same id, so the list never holds two
                        // entries for one attendee.
                        if (mSelected?.any {
                                it.id == entity.id
                            } == false) mSelected?.add(entity)
                    }
                    // This branch runs only when mSelected was non-null at tap time.
                    onSelectedChanged(mSelected!!)
                }
            }
            itemView.findViewById<FrameLayout>(R.id.attendee_item_selector_avatar).setOnClickListener {
                if (onAvatarClickListener != null) {
                    onAvatarClickListener!!(entity)
                } else {
                    onItemClickListener(entity)
                }
            }
        }
    }
}
