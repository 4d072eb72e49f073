package com.v6.widget.recyclerView

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class IViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
