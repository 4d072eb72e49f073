/*
 * Shows ItemEntity rows in a RecyclerView through a data-binding item layout, each row tinted with
 * the entity's own background and font colors. The adapter keeps the list given to its
 * constructor, and setData replaces that list's contents in place and redraws every row. Each
 * holder stores the layout's default background and text colors when it is created, so a recycled
 * row that showed a colored entity can be reset. Taps are passed to onItemClickListener together
 * with the bound entity.
 */
package com.ixrodex.infos.campus

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.R
import com.ixrodex.databinding.CampusInfosItemBinding
import com.ixrodex.infos.source.entities.info.ItemEntity
import java.util.ArrayList

class InfosAdapter(data: ArrayList<ItemEntity>) : RecyclerView.Adapter<InfosAdapter.InfoItemHolder>() {
    // 监听
    var onItemClickListener: (entity: ItemEntity) -> Unit = {}
    /**
     * This is the caller's own list object, not a copy, so setData also changes the list the
     * caller passed in.
     */
    private var mData = data

    fun setData(data: ArrayList<ItemEntity>) {
        mData.clear()
        mData.addAll(data)
        // Rebinds every visible row, because there is no finer change information.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoItemHolder {
        return InfoItemHolder(CampusInfosItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: InfoItemHolder, position: Int) {
        holder.onBind(mData[position])
    }

    inner class InfoItemHolder(private val mBind: CampusInfosItemBinding) : RecyclerView.ViewHolder(mBind.root) {
        /**
         * These defaults are read once, before any onBind changes the views; newDrawable later
         * builds a fresh background from the saved state.
         */
        private val mDefaultBackgroundState = mBind.infoCommonListItemContainer.background?.constantState
        private val mDefaultTitleColors = mBind.root.findViewById<TextView>(R.id.campus_infos_item_title).textColors
        private val mDefaultDescColors = mBind.root.findViewById<TextView>(R.id.campus_infos_item_desc).textColors

        fun onBind(entity: ItemEntity) {
            mBind.entity = entity
            // Color.parseColor takes "#RRGGBB" or "#AARRGGBB". Without a leading "#" the
            // layout's default background is restored.
            if (entity.color.isNotEmpty() && entity.color.startsWith("#")) {
                // For example, "#FF0000" gives opaque red, while a malformed value such as "#12"
                // makes parseColor throw IllegalArgumentException.
                mBind.infoCommonListItemContainer.setBackgroundColor(Color.parseColor(entity.color))
            } else {
                mBind.infoCommonListItemContainer.background = mDefaultBackgroundState?.newDrawable()
            }

            // Font color follows the same "#" rule and is applied to both the title and the
            // description.
            if (entity.fontColor.isNotEmpty() && entity.fontColor.startsWith("#")) {
                mBind.root.findViewById<TextView>(R.id.campus_infos_item_title).setTextColor(Color.parseColor(entity.fontColor))
                mBind.root.findViewById<TextView>(R.id.campus_infos_item_desc).setTextColor(Color.parseColor(entity.fontColor))
            } else {
                // Restoring the saved ColorStateLists stops a recycled row from keeping the
                // previous entity's font color.
                mBind.root.findViewById<TextView>(R.id.campus_infos_item_title).setTextColor(mDefaultTitleColors)
                mBind.root.findViewById<TextView>(R.id.campus_infos_item_desc).setTextColor(mDefaultDescColors)
            }

            // The listener is set again on every bind so that it captures the current entity, and
            // onItemClickListener is read at click time, so a later reassignment still takes
            // effect.
            mBind.root.setOnClickListener { onItemClickListener(entity) }
        }
    }
}
