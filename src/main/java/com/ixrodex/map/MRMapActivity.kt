/*
 * Hosts a two-page vertical pager, with search at index 0 and the live map at index 1, opened
 * through companion entry points that pack a mode, app id and target into intent extras. onCreate
 * reads those extras and refuses to start without an app id. It then wires the search page to flip
 * to the map and steer it. The mode picks the start page and whether the map moves to the user's
 * location, a placemark or a friend. The title bar fetches a building name only when the app id
 * differs from ValroNor.mAppId.
 */
package com.ixrodex.map

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.valrorio.meridian.locationsharing.Friend
import com.ixrodex.R
import com.ixrodex.main.source.meetings.entities.isMeeting
import com.ixrodex.map.map.MRMapFragment
import com.ixrodex.map.search.MRSearchFragment
import com.ixrodex.map.utils.MRBluetooth
import com.ixrodex.utils.GlobalHelper
import com.ixrodex.widget.viewpager.VerticalDrawerTransformer
import com.ixrodex.widget.viewpager.ViewPagerScroller
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.ext.addOnPageChangeListener
import com.melvetix.common.ext.dimen
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.string
import com.melvetix.common.ext.visible
import com.melvetix.common.onOK
import com.melvetix.common.safeShow
import com.melvetix.widget.dialog.CXDialog
import com.melvetix.widget.dsl.onClick
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.mr_map_activity.*

class MRMapActivity : BasicActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mr_map_activity)
        MRBluetooth.listenerBluetoothState(this)

        // Enums are Serializable, so the mode travels as an extra; with no extra the activity
        // falls back to Map mode.
        val method = intent?.getSerializableExtra(METHOD) as Method? ?: Method.Map

        val appId = intent?.getStringExtra(APP_ID)

        // Only toMap and the private toFriend put MAP_ID, so Room and Search launches always fall
        // back to ValroNor.mMapId.
        val mapId = intent?.getStringExtra(MAP_ID) ?: ValroNor.mMapId

        val placemarkId = intent?.getStringExtra(PLACEMARK_ID) ?: ""
        // This defaults to true, and toRoom never sets it, so a Room launch first calls toLocation
        // and then toRoom.
        val toLoc = intent?.getBooleanExtra(TO_LOCATION, true) ?: true
        val isDirections = intent?.getBooleanExtra(IS_DIRECTIONS, false) ?: false
        val friend = intent?.getSerializableExtra(FRIEND) as Friend?

        if (appId.isNullOrEmpty()) {
            // Without an app id neither fragment can be built; the dialog cannot be dismissed
            // except by OK, which finishes the activity, and the return skips all setup.
            AlertDialog.Builder(this)
                    .setMessage("Oops! Load Map Error.")
                    .setCancelable(false)
                    .onOK { finish() }
                    .safeShow(this)
            return
        }

        bindTitleBar(method, appId)

        val mapFragment = MRMapFragment.instance(appId, mapId)

        val searchFragment = MRSearchFragment.instance(appId)
        searchFragment.setOnLiveMapClick { container.setCurrentItem(1, true) }
        searchFragment.setOnItemClick {
            // The 680 ms delay matches the scroller duration set below, so toRoom runs after the
            // page has landed; change both values together.
            container.setCurrentItem(1, true)
            // wait for the page switch to finish before moving the map
            container.postDelayed({ mapFragment.toRoom(it.id, false) }, 680)
        }

        // The array order fixes the page indices that every setCurrentItem call relies on: 0 is
        // search and 1 is the map.
        val adapter = PageAdapter(
                supportFragmentManager, arrayOf(searchFragment, mapFragment))
        container.adapter = adapter
        container.setPageTransformer(true, VerticalDrawerTransformer())
        ViewPagerScroller(this, 680).initViewPagerScroll(container)
        // This first page is set without animation: Search mode opens on page 0, and every other
        // mode opens on page 1.
        container.setCurrentItem(if (method == Method.Search) 0 else 1)

        // This runs before the mode-specific call, so a Room target is applied after the location
        // move; Friend launches pass false here.
        if (toLoc) mapFragment.toLocation()

        if (method == Method.Room) {
            mapFragment.toRoom(placemarkId, isDirections)
        } else if (method == Method.Friend) {
            // By this point the pager is already built, so the dialog appears over a working map
            // until OK finishes the activity.
            if (friend == null) {
                AlertDialog.Builder(this)
                        .setMessage("Oops! Load Map Error.")
                        .setCancelable(false)
                        .onOK { finish() }
                        .safeShow(this)
                return
            }
            mapFragment.toFriend(friend)
        }

    }

    private fun bindTitleBar(method: Method, app: String) {
        campus_title_bar.mMainTitle = "Live Map"
        // For another app, the subtitle shows Loading until the building response arrives and is
        // cleared on error; AutoDispose ends the request with the activity's lifecycle, and the
        // empty error consumer keeps failures from being rethrown.
        if (app != ValroNor.mAppId) {
            ValroNor.api().loadBuilding(appId = app)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { campus_title_bar.mMinorTitle = string(R.string.Loading) }
                    .doOnError { campus_title_bar.mMinorTitle = "" }
                    .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
                    .subscribe({
                        val n: String? = it.get("name")?.asString
                        // A missing or empty name gives a blank subtitle rather than the text
                        // null.
                        campus_title_bar.mMinorTitle = if (n.isNullOrEmpty()) "" else n
                    }, {})
        } else {
            // For the current app, the subtitle is the active meeting's name, or blank if there is
            // none.
            campus_title_bar.mMinorTitle = GlobalHelper.meeting?.name ?: ""
        }

        if (GlobalHelper.meeting.isMeeting()) {
            campus_title_bar.isIncludeBackButton = true
        } else campus_title_bar.attachViewToLeft(titleBarBack())
        campus_title_bar.attachViewToRight({ _, _ ->
            ImageView(this).let {
                it.setImageResource(R.drawable.map_search_ic_search)
                it.setPadding(dimen(R.dimen.dp_8), dimen(R.dimen.dp_8),
                        dimen(R.dimen.dp_8), dimen(R.dimen.dp_8))
                it.onClick { container.setCurrentItem(0, true) }
                // The search icon is hidden while page 0 shows, since the search page is already
                // open; the listener only fires on changes, so the initial state is set just
                // below.
                container.addOnPageChangeListener({ position ->
                    if (position == 0) it.gone() else it.visible()
                })
                if (method == Method.Search) it.gone() else it.visible()
                it
            }
        })
    }

    // The pager returns the fragment instances passed in here, so callbacks set on them in
    // onCreate stay attached.
    private class PageAdapter(fm: FragmentManager, val pages: Array<Fragment>)
        : FragmentPagerAdapter(fm) {

        override fun getItem(position: Int): Fragment = pages[position]
        override fun getCount(): Int = pages.size
    }

    // Acts as the ValroNor.IMap implementation that callers use to launch this screen; the keys
    // below are the extras contract onCreate reads.
    companion object : ValroNor.IMap {

        private const val METHOD = "METHOD"
        private const val APP_ID = "APP_ID"
        private const val MAP_ID = "MAP_ID"
        private const val PLACEMARK_ID = "PLACEMARK_ID"
        private const val TO_LOCATION = "TO_LOCATION"
        private const val IS_DIRECTIONS = "IS_DIRECTIONS"
        private const val FRIEND = "FRIEND"

        override fun toMap(activity: Activity, toLocation: Boolean,
                           appId: String, mapId: String) {
            Intent(activity, MRMapActivity::class.java).let {
                it.putExtra(METHOD, Method.Map)
                it.putExtra(APP_ID, appId)
                it.putExtra(MAP_ID, mapId)
                it.putExtra(TO_LOCATION, toLocation)
                activity.startActivity(it)
            }
        }

        /**
         * Fetches the friend list behind a loading indicator, then launches for the first friend
         * whose id matches; no match, or a failed fetch, shows loadFriendError instead.
         */
        override fun toFriend(activity: BasicActivity, friend: String, isDirections: Boolean) {
            MeridianHelper.getFriends()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { activity.showLoading() }
                .doFinally { activity.closeLoading() }
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity.lifecycle)))
                .subscribe(
                        { for (i: Friend in it) if (i.id == friend) { toFriend(activity, i, isDirections); return@subscribe }
                            loadFriendError(activity) },
                        { loadFriendError(activity) }
                )
        }

        private fun toFriend(activity: BasicActivity, friend: Friend, isDirections: Boolean) {
            Intent(activity, MRMapActivity::class.java).let {
                it.putExtra(METHOD, Method.Friend)
                // The friend's map key supplies MAP_ID and its parent supplies APP_ID, so the map
                // opens on the floor where the friend is located.
                it.putExtra(APP_ID, friend.location.mapKey.parent.id)
                it.putExtra(MAP_ID, friend.location.mapKey.id)
                it.putExtra(FRIEND, friend)
                it.putExtra(IS_DIRECTIONS, isDirections)
                // This is false so the map is not moved to the user's location before it centres
                // on the friend.
                it.putExtra(TO_LOCATION, false)
                activity.startActivity(it)
            }
        }

        fun loadFriendError(activity: BasicActivity) {
            CXDialog(activity)
                    .title(R.string.Error)
                    .message(R.string.mr_loaded_friend_error)
                    .cancelable(true)
                    .onPositive(R.string.btn_dialog_ok)
                    .show()
        }

        /**
         * No MAP_ID or TO_LOCATION is put here, so onCreate uses ValroNor.mMapId and moves to the
         * user's location before the room.
         */
        override fun toRoom(activity: Activity, placemarkId: String, isDirections: Boolean, appId: String) {
            Intent(activity, MRMapActivity::class.java).let {
                it.putExtra(METHOD, Method.Room)
                it.putExtra(APP_ID, appId)
                it.putExtra(PLACEMARK_ID, placemarkId)
                it.putExtra(IS_DIRECTIONS, isDirections)
                activity.startActivity(it)
            }
        }

        /**
         * Without PLACEMARK_ID or FRIEND, this launch only opens the search page, and may also
         * move the map to the user's location.
         */
        override fun toSearch(activity: Activity, toLocation: Boolean, appId: String) {
            Intent(activity, MRMapActivity::class.java).let {
                it.putExtra(METHOD, Method.Search)
                it.putExtra(APP_ID, appId)
                it.putExtra(TO_LOCATION, toLocation)
                activity.startActivity(it)
            }
        }

    }

    // Each launch entry point writes exactly one of these values as METHOD.
    private enum class Method { Map, Friend, Room, Search }

}
