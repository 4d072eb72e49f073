package com.v6.widget.recyclerView

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.v6.widget.recyclerView.footer.LoadMoreFooterView

/** Told when a list starts refreshing. */
interface OnRefreshListener {
    fun onRefresh()
}

/** A list with pull-to-refresh and load-more hooks. */
class IRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {

    interface OnLoadMoreListener {
        fun onLoadMore()
    }

    var iAdapter: Adapter<*>?
        get() = adapter
        set(value) {
            adapter = value
        }

    var onRefreshListener: OnRefreshListener? = null
    var onLoadMoreListener: OnLoadMoreListener? = null
    var isLoadMoreEnabled = true
    var loadMoreStatus = LoadMoreFooterView.Status.GONE

    var isRefreshing = false
        set(value) {
            val start = value && !field
            field = value
            if (start) onRefreshListener?.onRefresh()
        }

    init {
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0 && isLoadMoreEnabled && loadMoreStatus != LoadMoreFooterView.Status.LOADING
                        && !canScrollVertically(1)) onLoadMoreListener?.onLoadMore()
            }
        })
    }
}
