/*
 * Shows a "load more" row for one search category. Tapping it puts the row into a loading state
 * and asks the view model to fetch more results for that category, restoring the label when the
 * view model's callback runs.
 */
package com.ixrodex.universal.binder

import android.view.View
import android.view.ViewGroup
import com.ixrodex.R
import com.ixrodex.universal.UniversalSearchVM
import com.ixrodex.universal.source.remote.UniversalSearchType
import com.melvetix.common.ext.inflate
import kotlinx.android.synthetic.main.universal_search_loadmore.view.*

class USLoadMoreVH (val view: View, val mVM: UniversalSearchVM) : USBasicVH(view) {

    override fun onBind(item: UniversalSearchData) = with(item.entity) {
        // Only UniversalSearchType entities get a click listener.
        if (this is UniversalSearchType) {
            view.setOnClickListener {
                onLoading()
                // The row stays in its loading state until the view model invokes this callback.
                mVM.loadMore(this) { closeLoading() }
            }
        }
    }

    fun onLoading(){
        view.universal_search_load_more.setText(R.string.Loading)
        view.universal_search_load_more_bar.visibility = View.VISIBLE
    }

    fun closeLoading(){
        view.universal_search_load_more.setText(R.string.Load_more)
        view.universal_search_load_more_bar.visibility = View.GONE
    }

    companion object {
        fun create(parent: ViewGroup, mVM: UniversalSearchVM) : USLoadMoreVH {
            val view = parent.inflate(R.layout.universal_search_loadmore, false)
            return USLoadMoreVH(view, mVM)
        }
    }

}
