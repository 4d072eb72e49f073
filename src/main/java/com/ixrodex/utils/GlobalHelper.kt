/*
 * Caches the app config, current user, current meeting and meeting list in one process-wide
 * object, each backed by a key in the KV store. Getters load from KV whenever the cached field is
 * null; setters first update the cache, then write the value or delete its key, and (except
 * config) then notify their listener list with old and new values. Assigning the meeting list
 * looks up the current meeting's id in it, which fires meeting listeners before meeting-list
 * listeners. Listeners can be tied to a LifecycleOwner so they are removed on ON_DESTROY.
 */
package com.ixrodex.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.ixrodex.main.source.config.entities.Config
import com.ixrodex.main.source.meetings.entities.Meeting
import com.ixrodex.user.source.entities.UserEntity
import com.melvetix.filebase.kv.KV
import com.melvetix.filebase.kv.insertOrUpdate2DB

object GlobalHelper {

    private const val GLOBAL_HELPER_APP_CONFIG = "GLOBAL_HELPER_APP_CONFIG"
    // Loaded lazily from the KV store, persisted on every assignment
    var config: Config? = null
        get() {
            // A null field is not remembered as a load result, so while KV yields null every read
            // queries the store again.
            if (field == null) {
                field = KV.query<Config>(GLOBAL_HELPER_APP_CONFIG)
            }
            return field
        }
        set(value) {
            if (value != null) {
                value.insertOrUpdate2DB(GLOBAL_HELPER_APP_CONFIG)
            } else {
                KV.delete(GLOBAL_HELPER_APP_CONFIG)
            }
            field = value
        }

    private const val GLOBAL_HELPER_CURRENT_USER = "GLOBAL_HELPER_CURRENT_USER"
    var user: UserEntity? = null
        get() {
            if (field == null) {
                field = KV.query<UserEntity>(GLOBAL_HELPER_CURRENT_USER)
            }
            return field
        }
        set(value) {
            // Read from the raw field, not the getter, so old is null if nothing was loaded from
            // KV before this assignment, even when KV held a value.
            val old = field
            field = value
            if (value != null) {
                value.insertOrUpdate2DB(GLOBAL_HELPER_CURRENT_USER)
            } else {
                KV.delete(GLOBAL_HELPER_CURRENT_USER)
            }

            for (listener in onUserUpdatedListener) {
                listener.onUserUpdated(old, value)
            }
        }

    private const val GLOBAL_HELPER_CURRENT_MEETING = "GLOBAL_HELPER_CURRENT_MEETING"
    var meeting: Meeting? = null
        get() {
            if (field == null) {
                field = KV.query<Meeting>(GLOBAL_HELPER_CURRENT_MEETING)
            }
            return field
        }
        set(value) {
            val old = field
            field = value
            if (value != null) {
                value.insertOrUpdate2DB(GLOBAL_HELPER_CURRENT_MEETING)
            } else {
                KV.delete(GLOBAL_HELPER_CURRENT_MEETING)
            }
            for (listener in onMeetingSwitchListener) {
                listener.onMeetingChanged(old, value)
            }
        }

    private const val GLOBAL_HELPER_ALL_MEETINGS = "GLOBAL_HELPER_ALL_MEETINGS"
    var meetings: List<Meeting>? = null
        get() {
            if (field == null) {
                field = KV.query<List<Meeting>>(GLOBAL_HELPER_ALL_MEETINGS)
            }
            return field
        }
        set(value) {
            val old = field
            field = value
            if (value != null) {
                value.insertOrUpdate2DB(GLOBAL_HELPER_ALL_MEETINGS)
            } else {
                KV.delete(GLOBAL_HELPER_ALL_MEETINGS)
            }
            // Keep the current meeting in sync with the new list
            if(value != null) {
                // Reads the current meeting through its getter. Example: current id 7, new list
                // ids [3, 7] gives the list's id-7 object; new list [3] gives null and deletes the
                // meeting key. The meeting setter notifies its listeners here, before the
                // meeting-list listeners below.
                meeting = value.firstOrNull {
                    it.id == meeting?.id
                }
            }

            for (listener in onMeetingsUpdatedListener) {
                listener.onMeetingsUpdated(old, value)
            }
        }

    /**
     * Each assignment runs its full setter, so the order is: KV deletes and user listeners, then
     * meeting, then meeting list, then clean-cache listeners. config is not cleared. Assigning
     * null meetings leaves meeting untouched, so meeting is cleared on its own.
     */
    fun notifyCleanCache() {
        user = null
        meeting = null
        meetings = null

        for (listener in onCleanCacheListener) {
            listener.onCleanCache()
        }
    }

    interface OnCleanCacheListener {
        fun onCleanCache()
    }
    /**
     * Plain lists iterated directly by the setters and notifyCleanCache.
     */
    private val onCleanCacheListener = ArrayList<OnCleanCacheListener>()

    interface OnUserUpdatedListener {
        fun onUserUpdated(old: UserEntity?, updated: UserEntity?)
    }
    private val onUserUpdatedListener = ArrayList<OnUserUpdatedListener>()

    interface OnMeetingsUpdatedListener {
        fun onMeetingsUpdated(old: List<Meeting>?, updated: List<Meeting>?)
    }
    private val onMeetingsUpdatedListener = ArrayList<OnMeetingsUpdatedListener>()

    interface OnMeetingSwitchListener {
        fun onMeetingChanged(old: Meeting?, updated: Meeting?)
    }
    private val onMeetingSwitchListener = ArrayList<OnMeetingSwitchListener>()

    fun removeCleanCacheListener(listener: OnCleanCacheListener) {
        onCleanCacheListener.remove(listener)
    }
    /**
     * Without an owner, the listener stays registered until removeCleanCacheListener is called.
     */
    fun addOnCleanCacheListener(listener: OnCleanCacheListener, owner: LifecycleOwner? = null) {
        CleanCacheListenerLifecycleObserver(owner, listener).add()
    }
    /**
     * The constructor registers the observer with the owner's lifecycle before add() runs, so
     * onDestroyed can later remove the listener.
     */
    private class CleanCacheListenerLifecycleObserver(val owner: LifecycleOwner?, val listener: OnCleanCacheListener): LifecycleObserver {
        init {
            owner?.lifecycle?.addObserver(this)
        }
        fun add() {
            // A destroyed lifecycle sends no further ON_DESTROY, so a listener added now would
            // never be removed automatically.
            if(owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) {
                return
            }
            // Prevents duplicates, so a listener is called once per change and one remove call
            // takes it out.
            if (!onCleanCacheListener.contains(listener)) {
                onCleanCacheListener.add(listener)
            }
        }
        /**
         * Annotation-driven callback from the lifecycle library; removes the listener when the
         * owner is destroyed.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroyed() {
            removeCleanCacheListener(listener)
        }
    }

    fun removeUserUpdatedListener(listener: OnUserUpdatedListener) {
        onUserUpdatedListener.remove(listener)
    }

    fun addOnUserUpdatedListener(listener: OnUserUpdatedListener, owner: LifecycleOwner? = null) {
        UserListenerLifecycleObserver(owner, listener).add()
    }

    private class UserListenerLifecycleObserver(
        val owner: LifecycleOwner?,
        val listener: OnUserUpdatedListener
    ) : LifecycleObserver {
        init {
            owner?.lifecycle?.addObserver(this)
        }

        fun add() {
            // Replays the current user as (null, user) so a new listener starts with the current
            // state. This runs before the destroyed check, so it happens even for a destroyed
            // owner, and it may load the user from KV.
            if (user != null) {
                listener.onUserUpdated(null, user)
            }

            if (owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) {
                return
            }

            if (!onUserUpdatedListener.contains(listener)) {
                onUserUpdatedListener.add(listener)
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroyed() {
            removeUserUpdatedListener(listener)
        }
    }

    fun removeMeetingsUpdatedListener(listener: OnMeetingsUpdatedListener) {
        onMeetingsUpdatedListener.remove(listener)
    }

    /**
     * Unlike user listeners, meeting-list and meeting listeners get no replay of the current value
     * on registration.
     */
    fun addMeetingsUpdatedListener(listener: OnMeetingsUpdatedListener, owner: LifecycleOwner? = null) {
        MeetingsListenerLifecycleObserver(owner, listener).add()
    }

    private class MeetingsListenerLifecycleObserver(
        val owner: LifecycleOwner?,
        val listener: OnMeetingsUpdatedListener
    ) : LifecycleObserver {
        init {
            owner?.lifecycle?.addObserver(this)
        }

        fun add() {
            if (owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) {
                return
            }
            if (!onMeetingsUpdatedListener.contains(listener)) {
                onMeetingsUpdatedListener.add(listener)
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroyed() {
            removeMeetingsUpdatedListener(listener)
        }
    }

    fun removeMeetingSwitchListener(listener: OnMeetingSwitchListener) {
        onMeetingSwitchListener.remove(listener)
    }

    fun addOnMeetingSwitchListener(listener: OnMeetingSwitchListener, owner: LifecycleOwner? = null) {
        MeetingListenerLifecycleObserver(owner, listener).add()
    }

    private class MeetingListenerLifecycleObserver(
        val owner: LifecycleOwner?,
        val listener: OnMeetingSwitchListener
    ) : LifecycleObserver {
        init {
            owner?.lifecycle?.addObserver(this)
        }

        fun add() {
            if (owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) {
                return
            }

            if (!onMeetingSwitchListener.contains(listener)) {
                onMeetingSwitchListener.add(listener)
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroyed() {
            removeMeetingSwitchListener(listener)
        }
    }
}
