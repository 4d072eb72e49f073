/*
 * Shows the filter choices for one filter type in a RecyclerView. setData takes the caller's list,
 * puts an "All" entry at its front and redraws. Each row binds a FiltersVo to a data-binding item
 * and gets a VoClickListener. getId and getTitle give the MultiAdapter base the constructor's id
 * and type name.
 */
package com.v6.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.v6.data.response.NewsFiltersVo
import com.v6.widget.multiList.MultiAdapter
import com.cyrozo.ixrodex.databinding.NewsSearchFiltersItemBinding

class SearchFiltersAdapter(private val id: String, private val mTypeName: String) :
    MultiAdapter<SearchFiltersAdapter.ViewHolder>() {
    override fun getId(): String {
        return id
    }

    override fun getTitle(): String {
        return mTypeName
    }
    var mData = arrayListOf<NewsFiltersVo.FiltersVo>()
    /**
     * The passed list is kept by reference and changed in place, so the caller's list also gains
     * the "All" item at index 0. Calling setData twice with the same list adds a second one, and
     * three filters give four rows.
     */
    fun setData(mData: ArrayList<NewsFiltersVo.FiltersVo>){
        this.mData = mData
        // leading "All" entry with the placeholder id "-1"
        mData.add(0,NewsFiltersVo.FiltersVo().apply {
            name = "All $mTypeName"
            id = "-1"

        })
        notifyDataSetChanged()
    }

    inner class ViewHolder(val bind:NewsSearchFiltersItemBinding): RecyclerView.ViewHolder(bind.root){
        fun bind(vo: NewsFiltersVo.FiltersVo){
            bind.vo = vo
            bind.root.setOnClickListener(VoClickListener(this,vo))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return  ViewHolder(
            NewsSearchFiltersItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mData[position])
    }
}
