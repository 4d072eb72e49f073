/*
 * Manages one shared LocationSharing instance, chosen by app id, and exposes its friend data.
 * getLocationSharing re-initializes the shared instance when the requested app id differs from the
 * current one, and both onFriendsUpdate and getFriends go through it first. getFriends turns the
 * asynchronous friends callback into a Single and keeps a softly held cache of deduplicated friend
 * lists per app id, which the garbage collector may clear at any time.
 */
package com.ixrodex.map

import com.valrorio.meridian.editor.EditorKey
import com.valrorio.meridian.locationsharing.Friend
import com.valrorio.meridian.locationsharing.LocationSharing
import com.valrorio.meridian.locationsharing.LocationSharingException
import io.reactivex.Single
import java.lang.ref.SoftReference
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

// Wraps the Meridian location sharing calls, ex: onFriendsUpdate, getFriends
object MeridianHelper {

    /**
     * Maps each app id to its last deduplicated friend list; the SoftReference lets memory
     * pressure drop the whole map, so readers treat a cleared reference as an empty cache.
     */
    private var mFriends: SoftReference<HashMap<String, List<Friend>>>? = null

    fun getLocationSharing(appId: String, onDiff: () -> Boolean = { false }): LocationSharing? {

        if (appId.isNullOrEmpty()) {
            return null
        }

        // app id of the currently instantiated LocationSharing, if any
        var currAppId: String? = null
        try {
            // Wrapped in try because shared() throws when nothing is initialized yet; currAppId
            // then stays null, so any non-empty appId triggers initialization.
            currAppId = LocationSharing.shared().appKey.id
        } catch (e: Exception) {}

        // if the appIds are different and onDiff() does not veto it, re-initialize for the new appId
        if (currAppId != appId && !onDiff()) {
            // Passing onDiff = { true } keeps whatever instance already exists instead of
            // switching apps.
            LocationSharing.initWithAppKey(EditorKey(appId))
        }

        // Can still yield null if initialization failed, or was vetoed while no instance existed.
        return try {
            LocationSharing.shared()
        } catch (e: Exception) {
            null
        }
    }

    fun onFriendsUpdate(onUpdated: ((friends: List<Friend>) -> Unit), appId: String = ValroNor.mAppId) {

        val locationSharing = getLocationSharing(appId)
        // Each call registers one more listener, so repeated calls invoke onUpdated repeatedly per
        // update.
        locationSharing?.addListener(object : LocationSharing.Listener {

            override fun onFriendsUpdated(friends: List<Friend>) {
                onUpdated(friends)
            }

            override fun onPostingLocationUpdatesStarted() {}

            override fun onFetchingFriendsUpdatesStarted() {}

            override fun onPostingLocationUpdatesStopped() {}

            override fun onFetchingFriendsUpdatesStopped() {}
        })
    }

    fun getFriends(appId: String = ValroNor.mAppId, refresh: Boolean = false): Single<List<Friend>> {

        val locationSharing = getLocationSharing(appId)

        locationSharing?.let {

            return Single.create { emitter ->

                val storedFriends = mFriends?.get()?.get(appId)
                // Emits the cached list first; a Single accepts only one success, so the fetch
                // below then only refreshes the cache.
                if (storedFriends != null && !refresh && !emitter.isDisposed) {
                    emitter.onSuccess(storedFriends)
                }

                locationSharing.getFriends(object: LocationSharing.Callback<List<Friend>> {

                    override fun onSuccess(friends: List<Friend>?) {
                        friends ?: run {
                            val e =  Exception("The response is empty.")
                            if (!emitter.isDisposed) {
                                emitter.onError(e)
                            }
                            return
                        }

                        // ensure no duplicate friends
                        val keySet = HashSet<Any?>()
                        val filteredFriends = ArrayList<Friend>().apply {
                            friends.forEach {
                                // Keeps the first friend per key; keys a, b, a yield friends a, b
                                // in their original order.
                                if (keySet.add(it.key)) {
                                    add(it)
                                }
                            }
                        }

                        // update mFriends with new friends set
                        if (mFriends?.get() == null) {
                            // Recreated when never set or cleared by the GC, which also drops
                            // lists cached for other app ids.
                            mFriends = SoftReference(HashMap())
                        }
                        mFriends!!.get()!![appId] = filteredFriends

                        if (!emitter.isDisposed) {
                            emitter.onSuccess(filteredFriends)
                        }
                    }

                    override fun onError(exception: LocationSharingException?) {
                        exception?.printStackTrace()

                        // errors are reported as an empty friends list
                        if (!emitter.isDisposed) {
                            // Subscribers cannot tell a failed fetch from having no friends.
                            emitter.onSuccess(ArrayList<Friend>())
                        }
                    }

                })

            }
        }

        // Reached only when getLocationSharing returned null, whether from an empty appId or a
        // failed or vetoed initialization.
        return Single.error(Exception("appId can not be null."))
    }

}
