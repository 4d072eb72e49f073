package com.ixrodex.map.basic

import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import com.ixrodex.map.ValroNor
import com.melvetix.common.ext.toast
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.valrorio.meridian.editor.EditorKey
import com.valrorio.meridian.editor.Placemark
import com.valrorio.meridian.maps.MapFragment
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONObject

/**
 * Indoor map fragment whose floors (and their placemarks) come from the app's map api.
 */
open class SupportMapFragment : MapFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mapView.setLoader { appKey, mapKey -> loadFloor(appKey.id, mapKey?.id) }
        super.onViewCreated(view, savedInstanceState)
    }

    private fun loadFloor(appId: String, mapId: String?) {
        val floor = if (mapId.isNullOrEmpty()) ValroNor.api().loadFirstMapId(appId) else Single.just(mapId)
        floor.flatMap { id -> ValroNor.api().loadPlacemarksOf(appId, id).map { id to it } }
            .map { (id, placemarks) ->
                id to placemarks.map { Placemark.fromJSONObject(JSONObject(Gson().toJson(it)), appId) }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe({ (id, placemarks) ->
                mapView.setMap(EditorKey.forMap(id, appId), placemarks)
            }, {
                context?.toast("Oops! Load Map Error.")
            })
    }
}
