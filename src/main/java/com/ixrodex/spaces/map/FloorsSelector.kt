/*
 * Shows a dialog that lists map floors under sticky group headers and reports the floor the user
 * taps. FloorsAdapter flattens the groups into one mEntities list of HeaderData and MapInfo
 * entries. The RecyclerView adapter and the StickyLayoutManager both read that same list, and the
 * view type (0 for a header, 1 for a floor) picks the holder. A tap on a floor row goes to the
 * adapter's onItemClick, which show wires to the callback stored through onItemClick, then
 * dismisses the dialog.
 */
package com.ixrodex.spaces.map

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.R
import com.ixrodex.map.entity.MapGroup
import com.ixrodex.map.entity.MapInfo
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.height
import com.melvetix.common.ext.inflate
import com.melvetix.common.ext.setDimAmount
import com.melvetix.common.ext.toArrayList
import com.melvetix.common.ext.transparentBackground
import com.melvetix.common.ext.width
import com.melvetix.widget.dsl.onClick
import com.melvetix.widget.recycleView.DividerItemDecoration
import com.melvetix.widget.recycleView.stickyheaders.StickyLayoutManager
import com.melvetix.widget.recycleView.stickyheaders.exposed.StickyHeader
import com.melvetix.widget.recycleView.stickyheaders.exposed.StickyHeaderHandler

class FloorsSelector(private val context: Context) {

    private var onItemClick: (MapInfo) -> Unit = {}

    fun onItemClick(method: (MapInfo) -> Unit): FloorsSelector {
        this.onItemClick = method
        return this
    }

    /**
     * selected is compared with MapInfo.id to mark the current floor; null matches no row.
     */
    fun show(selected: String?, groups: List<MapGroup>) {
        val dialog = AlertDialog.Builder(context).show()
            .transparentBackground().width(0.85f).height(0.7f).setDimAmount(0.256f)
        val view = context.inflate(R.layout.spaces_map_floors_selector, null, false)
        val adapter = FloorsAdapter(selected, groups.toArrayList())
        // The handler returns the adapter's own mEntities list, so the header positions the
        // manager sees match the adapter's rows.
        val manager = StickyLayoutManager(context, object : StickyHeaderHandler {
            override fun getAdapterData(): ArrayList<Any> {
                return adapter.mEntities
            }
        })
        view.findViewById<RecyclerView>(R.id.spaces_map_floor_selector_container).layoutManager =
            manager
        view.findViewById<RecyclerView>(R.id.spaces_map_floor_selector_container)
            .addItemDecoration(DividerItemDecoration(context))
        view.findViewById<RecyclerView>(R.id.spaces_map_floor_selector_container).adapter = adapter
        // Replaces the adapter's no-op; the stored callback is read at tap time, then the dialog
        // closes.
        adapter.onItemClick = {
            onItemClick.invoke(it)
            dialog.dismiss()
        }
        dialog.setContentView(view)
    }


    class FloorsAdapter(val selected: String?, var data: ArrayList<MapGroup>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        var mEntities = ArrayList<Any>()

        /**
         * Groups with no maps add nothing, so a header never stands alone; groups A (2 maps), B
         * (0), C (1) give [header A, a1, a2, header C, c1], five rows.
         */
        init {
            data.forEach {
                if (it.maps.isNotEmpty()) {
                    mEntities.add(HeaderData(it.groupName))
                    mEntities.addAll(it.maps)
                }
            }
        }

        /**
         * Implementing StickyHeader is what marks these entries as headers for the sticky layout.
         */
        class HeaderData(val name: String) : StickyHeader

        var onItemClick: (MapInfo) -> Unit = {}

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): RecyclerView.ViewHolder {
            val holder = if (viewType == 0) {
                val view = parent.inflate(R.layout.spaces_map_floors_header, false)
                HeaderHolder(view)
            } else {
                val inflate = parent.inflate(R.layout.spaces_map_floors_items, false)
                ViewHolder(inflate)
            }
            return holder
        }

        /**
         * Must agree with onCreateViewHolder: HeaderData is 0, and anything else is 1 and gets a
         * floor row.
         */
        override fun getItemViewType(position: Int): Int {
            val obj = mEntities[position]
            return if (obj is HeaderData) {
                0
            } else
                1
        }

        override fun getItemCount(): Int {
            return mEntities.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            //bind item content
            if (holder is ViewHolder) {
                // An entry of an unexpected type leaves the holder unbound instead of throwing.
                holder.onBind(mEntities[position] as? MapInfo ?: return)
            }
            //bind header view
            if (holder is FloorsAdapter.HeaderHolder) {
                holder.onBind((mEntities[position] as? HeaderData ?: return).name)
            }
        }


        inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

            fun onBind(entity: MapInfo) {
                view.findViewById<TextView>(R.id.spaces_map_floor_selector_floor).text =
                    entity.name
                view.findViewById<ImageView>(R.id.spaces_map_floor_selector_selected)
                    .gone(selected == null || selected != entity.id)
                // The listener is set again on every bind, so a recycled row reports the entity
                // bound last.
                view.onClick {
                    onItemClick(entity)
                }
            }

        }

        inner class HeaderHolder(val view: View) : RecyclerView.ViewHolder(view) {
            fun onBind(str: String) {
                // The header text is set only when the inflated root is itself a TextView;
                // otherwise the header stays as inflated.
                if (view is TextView) {
                    view.text = str
                }
            }
        }
    }
}
