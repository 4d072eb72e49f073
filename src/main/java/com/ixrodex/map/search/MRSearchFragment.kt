package com.ixrodex.map.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.R
import com.ixrodex.map.ValroNor
import com.ixrodex.map.entity.MapInfo
import com.ixrodex.map.entity.Placemark
import com.ixrodex.widget.treeView.TreeNode
import com.melvetix.common.base.BasicFragment
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function3

/**
 * Search page of the live map: the app's placemarks, filtered by the typed name and by the
 * building group -> building -> floor -> placemark type tree.
 */
class MRSearchFragment : BasicFragment() {

    private val mAdapter = MRSearchAdapter()
    private val mSelectorAdapter = SelectorAdapter(arrayListOf(MRSearchSelectorItemBinder()))
    private var mPlacemarks = listOf<Placemark>()
    /** floor id -> building (map group) id */
    private var mFloorGroups = mapOf<String, String>()
    /** The selected id of each tree level (0 department .. 4 placemark type), null when none. */
    private val mSelected = arrayOfNulls<String>(5)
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
        view.findViewById<RecyclerView>(R.id.map_search_selector).let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = mSelectorAdapter
        }
        mSelectorAdapter.onItemSelected = { level, _, id ->
            // a level's choice also drops the choices below it
            for (l in level until mSelected.size) mSelected[l] = null
            if (id.isNotEmpty()) mSelected[level] = id
            filter(search.text.toString())
        }

        val appId = arguments?.getString(APP_ID).orEmpty()
        Single.zip(
            ValroNor.api().loadBuilding(appId).map { it.get("name")?.asString.orEmpty() }.onErrorReturnItem(""),
            ValroNor.api().loadMapsOf(appId),
            ValroNor.api().loadPlacemarksOf(appId, null),
            Function3<String, List<MapInfo>, List<Placemark>, Triple<String, List<MapInfo>, List<Placemark>>> { building, maps, placemarks ->
                Triple(building, maps, placemarks)
            })
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe({ (building, maps, placemarks) ->
                mFloorGroups = maps.associate { it.id to it.group_id }
                mPlacemarks = placemarks.sortedBy { p -> p.name }
                mSelectorAdapter.setData(tree(appId, building, maps, placemarks))
                filter(search.text.toString())
            }, {
                it.printStackTrace()
                context?.let { c -> Toast.makeText(c, "Failed to load the placemarks", Toast.LENGTH_SHORT).show() }
            })
    }

    private fun tree(appId: String, building: String, maps: List<MapInfo>, placemarks: List<Placemark>): ArrayList<TreeNode<out BasicMRSearchSelectorType>> {
        val root = TreeNode(MRSearchSelectorBuildingGroup(appId, building))
        maps.groupBy { it.group_id }.forEach { (groupId, floors) ->
            val buildingNode = TreeNode(MRSearchSelectorBuildingType(groupId, floors.first().group_name))
            floors.forEach { floor ->
                val floorNode = TreeNode(MRSearchSelectorFloorType(floor.id, floor.name))
                placemarks.filter { it.map == floor.id }.map { it.type }.distinct().sorted().forEach {
                    floorNode.addChild(TreeNode(MRSearchSelectorPlacemarkType(it, it.replace('_', ' '))))
                }
                buildingNode.addChild(floorNode)
            }
            root.addChild(buildingNode)
        }
        return arrayListOf(root)
    }

    private fun filter(keywords: String) {
        mAdapter.setData(mPlacemarks.filter {
            it.name.contains(keywords.trim(), true)
                    && (mSelected[2] == null || mFloorGroups[it.map] == mSelected[2])
                    && (mSelected[3] == null || it.map == mSelected[3])
                    && (mSelected[4] == null || it.type == mSelected[4])
        })
    }

    companion object {
        private const val APP_ID = "APP_ID"

        fun instance(appId: String) = MRSearchFragment().apply {
            arguments = Bundle().apply { putString(APP_ID, appId) }
        }
    }
}
