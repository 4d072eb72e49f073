/*
 * Moves a map fragment to a friend, a room or the user's location, and adds or removes markers,
 * whether or not the map has finished loading. Requests made before the map loads are kept as
 * closures in lists, and the load-finish and render-finish callbacks run them. One list survives
 * reloads, so a tracked friend is centred again after every reload. Friend tracking also pushes
 * the target into the view model and adds a round "F" button to the map controls. Room requests
 * first look for a matching marker, else fetch the placemark remotely and convert it to the SDK
 * Placemark.
 */
package com.ixrodex.map.map

import android.graphics.PointF
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.valrorio.meridian.editor.EditorKey
import com.valrorio.meridian.editor.Placemark
import com.valrorio.meridian.location.MeridianLocation
import com.valrorio.meridian.locationsharing.Friend
import com.valrorio.meridian.maps.MapControls
import com.valrorio.meridian.maps.Marker
import com.valrorio.meridian.maps.PlacemarkMarker
import com.valrorio.meridian.maps.Transaction
import com.valrorio.meridian.maps.directions.DirectionsDestination
import com.ixrodex.R
import com.ixrodex.map.ValroNor
import com.ixrodex.map.basic.SupportMapFragment
import com.ixrodex.map.marker.FriendMarker
import com.google.gson.Gson
import com.melvetix.common.ext.toast
import com.melvetix.widget.dsl.dip
import com.melvetix.widget.dsl.onClick
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import org.json.JSONObject

/**
 * 迈睿地图控制器
 */
@Suppress("DEPRECATION")
class MRMapFragment : SupportMapFragment() {

    /**
     * Read by the F button and the reload callback; while null, the button only shows a toast and
     * the callback does nothing.
     */
    var currentFriend: Friend? = null
    /**
     * Both flags are reset on each load start, so requests made during a reload wait for the new
     * map.
     */
    private var isMapLoaded = false
    private var isMapRendered = false
    internal lateinit var mVM: MRMapVM
    /**
     * One-shot closures waiting for the next load finish, dropped after they run.
     */
    private val runOnMapLoaded = arrayListOf<() -> Unit>()
    /**
     * Closures run on every load finish, reloads included, until removed by the same lambda
     * instance.
     */
    private val runOnMapLoadedForver = arrayListOf<() -> Unit>()
    private val runOnMapRendered = arrayListOf<() -> Unit>()
    /**
     * Holds the exact lambda instance so a later toFriend call can remove it; an equal-looking new
     * lambda would not match.
     */
    private var friendReloadCallback: (() -> Unit)? = null
    private var fButton: Button? = null

    internal lateinit var mFriendObserver: Observer<Friend>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment, so it survives configuration changes with it.
        mVM = ViewModelProviders.of(this).get(MRMapVM::class.java)
    }

    override fun onMapLoadStart() {
        super.onMapLoadStart()
        isMapLoaded = false
        isMapRendered = false
    }

    override fun onMapLoadFinish() {
        super.onMapLoadFinish()
        // The flag is set before the queue runs, so a closure that asks for more load-dependent
        // work runs at once instead of waiting for another load.
        isMapLoaded = true
        // The queue is copied first so closures may add to it while it runs without breaking the
        // loop.
        val onMapLoadedTmp = ArrayList(runOnMapLoaded)
        onMapLoadedTmp.forEach {
            it()
        }
        // Only the entries that just ran are removed; anything added meanwhile stays queued.
        runOnMapLoaded.removeAll(onMapLoadedTmp)
        // One-shot closures run before these; toFriend relies on that order so its reload callback
        // sees the first load as already handled.
        ArrayList(runOnMapLoadedForver).forEach {
            it()
        }
    }

    override fun onMapRenderFinish() {
        super.onMapRenderFinish()
        isMapRendered = true
        val onMapRenderedTmp = ArrayList(runOnMapRendered)
        onMapRenderedTmp.forEach {
            it()
        }
        runOnMapRendered.removeAll(onMapRenderedTmp)
    }

    /**
     * Runs at once when loaded, otherwise queues the closure for exactly one later load.
     */
    internal fun runOnMapLoaded(method: () -> Unit) {
        if (isMapLoaded) {
            method()
        } else {
            runOnMapLoaded.add(method)
        }
    }

    private fun runOnMapLoadedForver(method: () -> Unit) {
        // Added before the immediate call, so the closure runs now when loaded and again after
        // each later load.
        runOnMapLoadedForver.add(method)
        if (isMapLoaded) {
            method()
        }
    }

    private fun removeOnMapLoadedForever(method: () -> Unit) {
        runOnMapLoadedForver.remove(method)
    }

    private fun runOnMapRendered(method: () -> Unit) {
        if (isMapRendered) {
            method()
        } else {
            runOnMapRendered.add(method)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the one-shot queues are cleared here; the reload list keeps its entries.
        runOnMapLoaded.clear()
        runOnMapRendered.clear()
    }

    //--------------------------------------------------------------------------------------------------------------------------------------
    //-------------------------------------------------------public部********************---------------------------------------------------
    //--------------------------------------------------------------------------------------------------------------------------------------

    fun addMarker( vararg marker : Marker){
        // Commits straight to mapView without waiting for the load; markers fade in over 250 ms.
        val transaction = Transaction.Builder()
            .setType(Transaction.Type.UPDATE)
            .setAnimationDuration(250)
            .addMarkers(marker.toList())
            .build()
        mapView.commitTransaction(transaction)
    }
    fun removeMarker( vararg marker : Marker){
        // Removal uses no animation, so markers disappear at once.
        val transaction = Transaction.Builder()
            .setType(Transaction.Type.REMOVE)
            .setAnimationDuration(0)
            .addMarkers(marker.toList())
            .build()
        mapView.commitTransaction(transaction)
    }

    companion object {

        /**
         * The app key is always set; the map key is set only when mapId is non-empty, which the
         * default is not. The !! throws if the builder returns null.
         */
        fun instance(appId: String, mapId: String = ""): MRMapFragment {
            return MapBuilder().apply {
                setAppKey(EditorKey.forApp(appId))
                if (mapId.isNotEmpty()) {
                    setMapKey(EditorKey.forMap(mapId, appId))
                }
            }.build(MRMapFragment::class.java)!!
        }
    }
    //--------------------------------------------------------------------------------------------------------------------------------------
    //-------------------------------------------------------Friend 跟踪********************------------------------------------------------
    //--------------------------------------------------------------------------------------------------------------------------------------

    fun toFriend(friend: Friend) {
        // Captured by the callback below. Called after load: the callback runs at once (0, no
        // scroll), then the block below scrolls. Called before load: the one-shot block scrolls
        // first, then the callback sees 0 and skips. On each later reload the count exceeds 0 and
        // the map re-centres.
        var reloadCount = 0
        // Drops the previous friend's reload callback so callbacks don't pile up.
        friendReloadCallback?.let { removeOnMapLoadedForever(it) }
        // 地图重新加载后, 再次定位到当前 friend
        val callback: () -> Unit = {
            if (reloadCount++ > 0) {
                // Uses currentFriend, not the captured friend, so a reload follows whatever friend
                // is current.
                scroll2Friend(currentFriend)
            }
        }
        friendReloadCallback = callback
        runOnMapLoadedForver(callback)

        runOnMapLoaded {
            // Publishes the target to the view model before asking it to refresh that friend by
            // key.
            mVM.mTargetFriend.value = friend
            mVM.onFriendUpdate(this@MRMapFragment, friend.key)
            scroll2Friend(friend)
            createFButton()
        }
    }

    private fun scroll2Friend(friend: Friend?) {
        if (friend == null) {
            return
        }
        val mapKey = friend.location.mapKey
        val location = MeridianLocation()
        location.setMap(mapKey)
        // Coordinates are truncated to whole values, e.g. x 12.7 becomes 12.0, then placed on the
        // friend's own map.
        location.setPoint(PointF(friend.location.x.toInt().toFloat(), friend.location.y.toInt().toFloat()))
        mapView?.updateForLocation(location)
    }

    /**
     * 依赖 MapControls 的 布局
     */
    private fun createFButton() {
        // Needs the controls view to exist and its first child to be a RelativeLayout; the cast
        // throws otherwise.
        view?.findViewById<MapControls>(R.id.mr_map_controls)?.run {
            val layout = getChildAt(0) as RelativeLayout
            // Repeated toFriend calls reuse the existing button instead of adding another.
            if (fButton?.parent == layout) return
            val btn = Button(this@MRMapFragment.context)
            btn.apply {
                layoutParams = RelativeLayout.LayoutParams(
                    context.dip(60),
                    context.dip(60)
                ).apply {
                    // Stacks the button above the location button, against the right edge.
                    addRule(RelativeLayout.ABOVE, R.id.mr_location_button_container)
                    addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    setMargins(0, 0, context.dip(12), 12)
                }
                setBackgroundResource(R.drawable.bg_circle_while)
                val content = SpannableString("F").apply {
                    // Bold span covers the single character, indices 0 to 1.
                    setSpan(StyleSpan(Typeface.BOLD), 0, 1, 0)
                }
                text = content

                textSize = 25f
            }

            layout.addView(btn)
            fButton = btn
            btn.onClick {
                // Without a current friend the tap only shows a toast and the map does not move.
                if (currentFriend == null) {
                    this@MRMapFragment.context?.let { m -> m.toast("Could not find your friend’s location at this time. Your Friend may out of range") }
                    return@onClick
                }
                scroll2Friend(currentFriend)
            }
        }
    }
    //--------------------------------------------------------------------------------------------------------------------------------------
    //-------------------------------------------------------Location 跟踪********************-----------------------------------------------
    //--------------------------------------------------------------------------------------------------------------------------------------

    fun toLocation() {
        runOnMapLoaded {
            // Does nothing if the user's location is not yet known.
            mapView?.userLocation?.let { mapView.updateForLocation(it) }
        }
    }

    //--------------------------------------------------------------------------------------------------------------------------------------
    //-------------------------------------------------------Room 跟踪********************--------------------------------------------------
    //--------------------------------------------------------------------------------------------------------------------------------------

    /**
     * 先在 mapView 上找 placemark, 找不到, 远程加载
     */
    fun toRoom(placemarkId: String, isDirections: Boolean) {
        runOnMapLoaded {
            // The local marker path avoids a network request when the placemark is already on the
            // map.
            val marker = findMarkerOnMap(placemarkId)
            val placemark = if (marker != null) {
                mapView.getAssociatedPlacemark(marker)
            } else {
                null
            }

            if (placemark != null) {
                toRoom(placemark, isDirections)
            } else {
                // The loading curtain is shown on subscribe and hidden in doFinally on success,
                // error or disposal; AutoDispose ends the request with this fragment's lifecycle.
                ValroNor.api().loadPlacemark(placemarkId, appId = mapView.appKey.id)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { showLoadingCurtain(true) }
                    .doFinally { showLoadingCurtain(false) }
                    .`as`(AutoDispose.autoDisposable<com.ixrodex.map.entity.Placemark>(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(Consumer { placemark ->
                        val sdkPlacemark = try {
                            // The app's placemark entity becomes the SDK Placemark through a
                            // Gson-to-JSON round trip; any parse error gives null and the request
                            // ends quietly.
                            val json = JSONObject(Gson().toJson(placemark))
                            Placemark.fromJSONObject(json, mapView.appKey.id)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }

                        // The overload wraps in runOnMapLoaded again, so it runs at once unless
                        // the map reloaded meanwhile.
                        sdkPlacemark?.let { toRoom(it, isDirections) }
                    }, Consumer { it.printStackTrace() })
            }
        }
    }

    fun toRoom(placemark: Placemark, isDirections: Boolean) {
        runOnMapLoaded {
            // Directions go by placemark key; otherwise the map just centres on the placemark.
            if (isDirections) {
                startDirections(DirectionsDestination.forPlacemarkKey(placemark.key))
            } else {
                mapView.updateForPlacemark(placemark)
            }
        }
    }

    //--------------------------------------------------------------------------------------------------------------------------------------
    //-------------------------------------------------------delegate点击事件********************-------------------------------------------------
    //--------------------------------------------------------------------------------------------------------------------------------------

    /**
     * 重写点击导航的delegate
     */
    override fun onDirectionsClick(marker: Marker?): Boolean {
        // The parent handler goes first; only markers it leaves unhandled start directions here.
        val ret = super.onDirectionsClick(marker)
        if (!ret) {
            // A placemark marker returns true after starting directions; a friend marker starts
            // directions but still returns false.
            if (marker is PlacemarkMarker && marker.placemark?.key != null) {
                startDirections(DirectionsDestination.forPlacemarkKey(marker.placemark.key))
                return true
            }
            if (marker is FriendMarker) {
                startDirections(DirectionsDestination.forFriend(marker.friend))
            }
        }
        return false
    }

    //--------------------------------------------------------------------------------------------------------------------------------------
    //-------------------------------------------------------Utils********************-------------------------------------------------
    //--------------------------------------------------------------------------------------------------------------------------------------

    internal fun findMarkerOnMap(target: String): Marker? {
        // Keeps only markers with a placemark, then returns the first whose key id equals target,
        // or null; the filter makes the !! below non-null.
        return mapView.allMarkers.filter {
            mapView.getAssociatedPlacemark(it) != null
        }.find {
            val placemark = mapView.getAssociatedPlacemark(it)!!
            placemark.key.id == target
        }
    }

}
