package com.v6.widget.multiList

import androidx.recyclerview.widget.RecyclerView

/** One titled section of a MultiRecyclerView. */
abstract class MultiAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    abstract fun getId(): String

    abstract fun getTitle(): String
}
