/*
 * Shows an array of settings entities in a RecyclerView, binding each one to a data-bound row
 * layout and passing row taps to a callback that callers can replace. setData swaps the whole
 * array and rebinds every row.
 */
package com.ixrodex.spaces.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.databinding.SpacesSettingsItemBinding
import com.ixrodex.spaces.settings.entities.SettingsItemEntity

class SettingsAdapter : RecyclerView.Adapter<SettingsAdapter.SettingsItemViewHolder>() {

    private var mData: Array<SettingsItemEntity> = emptyArray()

    /**
     * The default does nothing, so taps before a listener is assigned are ignored.
     */
    var onItemClickListener: ((SettingsItemEntity) -> Unit) = {
        // 默认不做任何处理
    }

    fun setData(data: Array<SettingsItemEntity>) {
        mData = data
        // The array is replaced as a whole with no diffing, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):SettingsItemViewHolder {
        val binding = SpacesSettingsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SettingsItemViewHolder(binding)
    }

    override fun getItemCount(): Int = mData.size

    override fun onBindViewHolder(holder: SettingsItemViewHolder, position: Int) {
        holder.onBind(mData[position])
    }


    /**
     * Inner, so click handlers read the adapter's current listener.
     */
    inner class SettingsItemViewHolder(private val mBinding: SpacesSettingsItemBinding) : RecyclerView.ViewHolder(mBinding.root) {

        fun onBind(entity: SettingsItemEntity) {
            mBinding.entity = entity
            // Reset on every bind because holders are recycled; the lambda captures this row's
            // entity.
            mBinding.root.setOnClickListener {
                // The listener is read at tap time, so one assigned after setData still takes
                // effect.
                onItemClickListener(entity)
            }
        }
    }
}
