package com.v6.widget.recyclerView.footer

/** The load-more footer of an IRecyclerView; its states. */
class LoadMoreFooterView {
    enum class Status { GONE, LOADING, ERROR, THE_END }
}
