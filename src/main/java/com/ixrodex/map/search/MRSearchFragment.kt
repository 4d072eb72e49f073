package com.ixrodex.map.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.R
import com.ixrodex.map.ValroNor
import com.ixrodex.map.entity.Placemark
import com.melvetix.common.base.BasicFragment
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Search page of the live map: the app's placemarks, filtered by the typed name.
 */
class MRSearchFragment : BasicFragment() {

    private val mAdapter = MRSearchAdapter()
    private var mPlacemarks = listOf<Placemark>()
    private var onLiveMapClick: () -> Unit = {}

    fun setOnLiveMapClick(click: () -> Unit) {
        onLiveMapClick = click
    }

    fun setOnItemClick(click: (Placemark) -> Unit) {
        mAdapter.onItemClick = click
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.mr_map_search_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.map_search_list).let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = mAdapter
        }
        view.findViewById<TextView>(R.id.map_search_live_map).setOnClickListener { onLiveMapClick() }
        val search = view.findViewById<EditText>(R.id.map_search_edit)
        search.doAfterTextChanged { filter(it?.toString().orEmpty()) }

        ValroNor.api().loadPlacemarksOf(arguments?.getString(APP_ID).orEmpty(), null)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe({
                mPlacemarks = it.sortedBy { p -> p.name }
                filter(search.text.toString())
            }, { it.printStackTrace() })
    }

    private fun filter(keywords: String) {
        mAdapter.setData(mPlacemarks.filter { it.name.contains(keywords.trim(), true) })
    }

    companion object {
        private const val APP_ID = "APP_ID"

        fun instance(appId: String) = MRSearchFragment().apply {
            arguments = Bundle().apply { putString(APP_ID, appId) }
        }
    }
}
