/*
 * Shows the user's itinerary as a vertical list of date header rows and itinerary rows.
 * newInstance flattens the itineraries into datas, putting each distinct non-empty date before its
 * items in order of first appearance and moving wifi or undated items to the end. It also copies
 * the rows into the arguments bundle, which onCreate reads back. onViewCreated picks a binder for
 * each row from the item's type and flags, then gives datas to the adapter. The host must be a
 * MainActivity, because onAttach casts to it and onSupportVisible sets its page title.
 */
package com.cyrozo.ixrodex.temp.travel.itinerary

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cococ.widget.ui.CBaseFragment

import com.v6.utils.CXGlobalTools
import com.v6.widget.refreshView.CoolRefreshView
import com.v6.widget.refreshView.SimpleOnPullListener
import com.cyrozo.ixrodex.R
import com.cyrozo.ixrodex.ui.main.MainActivity

import me.drakeet.multitype.MultiTypeAdapter

class ItinenaryFragment : CBaseFragment() {

    private lateinit var mActivity: MainActivity

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // A host that is not a MainActivity throws ClassCastException here.
        mActivity = activity as MainActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment recreated after a restore gets its rows back from its arguments.
        @Suppress("UNCHECKED_CAST")
        (arguments?.getSerializable(DATAS) as? ArrayList<Any>)?.let { datas = it }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        mActivity.setPageTitle("My Itinerary")
    }

    /**
     * Read once when the fragment is built; if it is null, the !! in onViewCreated throws.
     */
    val user = CXGlobalTools.currentUser

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_travel_itinerary,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<TextView>(R.id.tips).text =
                getString(R.string.personal_itinerary_for,
                        user!!.name)

        view.findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
                LinearLayoutManager(context ?: throw NullPointerException(),
                        RecyclerView.VERTICAL,false)

        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            adapter =
                    MultiTypeAdapter().apply {
                        register(Date::class,DateBinder())
                        // The linker returns an index into the binders passed to to(...). Flags
                        // are checked in order, so an item marked both flight and hotel uses
                        // FlightBinder, and an item with none of the three flags uses WifiBinder.
                        register(Itinerary::class)
                                .to(FlightBinder(),HotelBinder(),CarBinder(),WifiBinder())
                                .withLinker { index, itinerary->
                                    when {
                                        itinerary.isFlight -> 0
                                        itinerary.isHotel -> 1
                                        itinerary.isCar -> 2
                                        else -> 3
                                    }
                                }
                        setItems(datas)
                    }
            adapter?.notifyDataSetChanged()
        }

        view.findViewById<CoolRefreshView>(R.id.refresh_view).addOnPullListener(object : SimpleOnPullListener() {
            override fun onRefreshing(refreshView: CoolRefreshView) {
                // Only hides the spinner after 2000 ms; no data is reloaded.
                refreshView.postDelayed({ refreshView.setRefreshing(false) },2000L)
            }
        })
    }

    /**
     * Filled by newInstance before the fragment is shown, and replaced in onCreate when the
     * arguments hold a saved list.
     */
    var datas = mutableListOf<Any>()

    companion object {
        private const val DATAS = "datas"

        // Example: A(date d1), B(wifi), C(d2), D(d1) becomes Date(d1), A, D, Date(d2), C, B.
        fun newInstance(itineraries: List<Itinerary>) = ItinenaryFragment().apply {
            // Dated non-wifi items are grouped under their date; wifi and undated items go last
            val groups = mutableListOf<Pair<String,MutableList<Itinerary>>>()
            val wifis = mutableListOf<Itinerary>()
            for (i in itineraries) {
                val d = i.date ?: ""
                if (i.isWifi || d == "") {
                    wifis.add(i)
                } else {
                    val items = mutableListOf<Itinerary>(i)
                    // MutableList.add returns true, so the elvis branch runs only when no group
                    // has this date yet; items is used only in that case.
                    groups.find { it.first == d }?.let {
                        it.second.add(i)
                    } ?: groups.add(d to items)
                }
            }
            for (g in groups) {
                datas.add(Date(g.first))
                datas.addAll(g.second)
            }
            if (wifis.isNotEmpty()) {
                datas.addAll(wifis)
            }
            // Copied into an ArrayList because putSerializable needs a Serializable value, and the
            // rows inside must also be serializable when the bundle is saved.
            arguments = Bundle().apply { putSerializable(DATAS, ArrayList(datas)) }
        }
    }
}
