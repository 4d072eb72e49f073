package com.v6.widget.recyclerView.footer

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.cyrozo.ixrodex.R

/** The load-more footer of an IRecyclerView: hidden (GONE), or a line telling that more is loading, failed or that there is no more. */
class LoadMoreFooterView(context: Context) : AppCompatTextView(context) {
    enum class Status { GONE, LOADING, ERROR, THE_END }

    var status = Status.GONE
        set(value) {
            field = value
            visibility = if (value == Status.GONE) View.GONE else View.VISIBLE
            if (value != Status.GONE) setText(when (value) {
                Status.LOADING -> R.string.Loading
                Status.ERROR -> R.string.v6_load_more_error
                else -> R.string.v6_load_more_end
            })
        }

    init {
        gravity = Gravity.CENTER
        visibility = View.GONE
        setPadding(0, 24, 0, 24)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
