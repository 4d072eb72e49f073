/*
 * Holds map screen state for following one friend's live location: onFriendUpdate wraps a
 * friend-update callback in an Observable, keeps only the requested friend, and pushes each match
 * into mTargetFriend while isLoading tracks the subscription. The subscription is tied to the
 * given lifecycle owner and is disposed at ON_DESTROY.
 */
package com.ixrodex.map.map

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valrorio.meridian.location.MeridianLocation
import com.valrorio.meridian.location.MeridianLocationManager
import com.valrorio.meridian.locationsharing.Friend
import com.ixrodex.map.MeridianHelper
import com.ixrodex.utils.GlobalHelper
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ObservableSubscribeProxy
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable

class MRMapVM : ViewModel() {
    // data listeners
    val isLoading = MutableLiveData<Boolean>().apply { value = false}
    val mTargetFriend = MutableLiveData<Friend>()
    /**
     * Computed once when the view model is created; null or empty wayfinding ids are dropped, so
     * non-null meetings with no ids give an empty list, while null meetings give a one-element
     * list.
     */
    val appIds: List<String> =
        GlobalHelper.meetings?.let { meetings ->
            meetings.map { it.wayfindingId ?: "" }.filter { it.isNotEmpty() }
        } ?: listOf("")

    var mAppId: String? = null
    var mFriendId: String? = null
    var mlifecycleOwner: LifecycleOwner? = null
    var mLocationHelper: MeridianLocationManager? = null
    var lastUpdateTime: Long = 0

    fun onFriendUpdate(lifecycleOwner: LifecycleOwner, friendId: String)  {
        // Updates that lack friendId emit nothing, and the emitter is never completed here, so the
        // stream ends only on disposal or error; isLoading therefore stays true from subscribe
        // until ON_DESTROY or a failure, when doFinally resets it. Each call starts another
        // independent subscription.
        Observable.create<Friend> {
            // Start getting real-time updates for friends and emit the one matching friendId.
            MeridianHelper.onFriendsUpdate({ result ->
                result.firstOrNull { it.key == friendId }?.let { friend ->
                    it.onNext(friend)
                }
            })
        }
            .doOnSubscribe { isLoading.value = true }
            .doFinally { isLoading.value = false }
            .`as`<ObservableSubscribeProxy<Friend>>(AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY)))
            .subscribe({ friend ->
                mTargetFriend.value = friend
            }, { error ->
                Log.e("MRMapVM", "Friend update stream failed", error)
            })
    }

    // Location listeners
    val locationListener: MeridianLocationManager.LocationUpdateListener by lazy {
        object: MeridianLocationManager.LocationUpdateListener {
            override fun onEnableWiFiRequest() {

            }

            override fun onEnableGPSRequest() {

            }

            override fun onEnableBluetoothRequest() {

            }

            override fun onLocationUpdate(meridianLocation: MeridianLocation?) {
            }

            override fun onLocationError(error: Throwable?) {

            }
        }
    }
}
