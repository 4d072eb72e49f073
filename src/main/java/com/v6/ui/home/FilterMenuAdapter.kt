package com.v6.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.palo.R
import com.v6.data.response.NewTypeRes
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** The single-select news type menu of the search popup; a tap emits the type. */
class FilterMenuAdapter : RecyclerView.Adapter<FilterMenuAdapter.ViewHolder>() {

    private var data: List<NewTypeRes.Data> = emptyList()
    private val menuOnClickEvent = PublishSubject.create<NewTypeRes.Data>()

    fun getMenuOnClickEvent(): Observable<NewTypeRes.Data> = menuOnClickEvent.hide()

    fun setData(context: Context, data: List<NewTypeRes.Data>) {
        this.data = data
        notifyDataSetChanged()
    }

    class ViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.v6_item_filter_menu, parent, false) as TextView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        holder.text.text = item.name
        holder.text.setOnClickListener { menuOnClickEvent.onNext(item) }
    }

    override fun getItemCount() = data.size
}
