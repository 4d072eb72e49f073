package com.v6.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.palo.R
import com.v6.data.response.NewTypeRes

/**
 * The two-column multi-select menu of the search popup: row 0 holds the column titles, row 1
 * "All", then one option of each column a row. A tap toggles an option; "All" toggles its column.
 */
class MultiFilterAdapter : RecyclerView.Adapter<MultiFilterAdapter.ViewHolder>() {

    class Row(@JvmField val left: NewTypeRes.Data, @JvmField val right: NewTypeRes.Data)

    private val data = ArrayList<Row>()

    fun getData(): List<Row> = data

    fun setData(left: List<NewTypeRes.Data>, right: List<NewTypeRes.Data>) {
        data.clear()
        data.add(Row(option("", "Types"), option("", "Filters")))
        data.add(Row(option("-1", "All"), option("-1", "All")))
        for (i in 0 until maxOf(left.size, right.size)) {
            data.add(Row(left.getOrElse(i) { option("", "") }, right.getOrElse(i) { option("", "") }))
        }
        notifyDataSetChanged()
    }

    private fun option(id: String, name: String) = NewTypeRes.Data().apply { this.id = id; this.name = name }

    class ViewHolder(val left: TextView, val right: TextView, parent: ViewGroup) : RecyclerView.ViewHolder(parent)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val row = LayoutInflater.from(parent.context).inflate(R.layout.v6_item_multi_filter, parent, false) as ViewGroup
        return ViewHolder(row.findViewById(R.id.multi_filter_left), row.findViewById(R.id.multi_filter_right), row)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bind(holder.left, position) { it.left }
        bind(holder.right, position) { it.right }
    }

    private fun bind(view: TextView, position: Int, column: (Row) -> NewTypeRes.Data) {
        val option = column(data[position])
        view.text = option.name
        view.isSelected = option.localSelect
        view.setOnClickListener(if (position == 0 || option.id.isNullOrEmpty()) null else View.OnClickListener {
            option.localSelect = !option.localSelect
            if (position == 1) data.drop(2).forEach { column(it).localSelect = option.localSelect }
            notifyDataSetChanged()
        })
    }

    override fun getItemCount() = data.size
}
