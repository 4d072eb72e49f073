package com.v6.ui.home

import android.view.View
import com.v6.data.response.NewsFiltersVo

/** Toggles one filter of a SearchFiltersAdapter; the "All" row (id "-1") sets every filter of the group. */
class VoClickListener(private val holder: SearchFiltersAdapter.ViewHolder, private val vo: NewsFiltersVo.FiltersVo) : View.OnClickListener {
    override fun onClick(v: View) {
        val adapter = holder.bindingAdapter as? SearchFiltersAdapter ?: return
        vo.mLocalSelected = !vo.mLocalSelected
        if (vo.id == "-1") adapter.mData.forEach { it.mLocalSelected = vo.mLocalSelected }
        else adapter.mData.firstOrNull()?.mLocalSelected = adapter.mData.drop(1).all { it.mLocalSelected }
        adapter.notifyDataSetChanged()
    }
}
