/*
 * Runs callbacks tied to the lifecycle events of the owner passed in, either at once or queued for
 * the next matching event. Each event handler sets its own flag, clears the opposite one, then
 * runs and empties its queue. Each runOnX method checks that flag to choose between running now
 * and queueing. Flags pair up as created/destroyed, started/stopped and resumed/paused, so after a
 * pause a runOnResume call waits for the next resume.
 */
package com.melvetix.common.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

open class LifecycleListener(mSource: LifecycleOwner) : LifecycleObserver {

    private var isCreated = false
    private var isStarted = false
    private var isResumed = false
    private var isPaused = false
    private var isStopped = false
    private var isDestroyed = false

    /**
     * Callbacks waiting for the next ON_CREATE; each runs at most once from here, since the list
     * is cleared after the run.
     */
    private val runOnCreateOnce = ArrayList<() -> Unit>()

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // The flag is set before the loop, so a callback that calls runOnCreate runs its argument
        // at once instead of appending to the list being iterated.
        isCreated = true
        isDestroyed = false
        runOnCreateOnce.forEach {
            if (isCreated) {
                it.invoke()
            }
        }
        runOnCreateOnce.clear()
    }

    /**
     * Example: called before ON_CREATE, the method is queued and runs when the event arrives;
     * called later, it runs synchronously right away.
     */
    fun runOnCreate(method: () -> Unit) {
        if (isCreated) {
            method.invoke()
            return
        }
        runOnCreateOnce += method
    }


    private val runOnStartOnce = ArrayList<() -> Unit>()

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        isStarted = true
        isStopped = false
        runOnStartOnce.forEach {
            if (isStarted) {
                it.invoke()
            }
        }
        runOnStartOnce.clear()
    }

    fun runOnStart(method: () -> Unit) {
        if (isStarted) {
            method.invoke();return
        }
        runOnStartOnce += method
    }



    private val runOnResumeOnce = ArrayList<() -> Unit>()

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        isResumed = true
        isPaused = false
        runOnResumeOnce.forEach {
            if (isResumed) {
                it.invoke()
            }
        }
        runOnResumeOnce.clear()
    }

    fun runOnResume(method: () -> Unit) {
        if (isResumed) {
            method.invoke();return
        }
        runOnResumeOnce += method
    }

    private val runOnPauseOnce = ArrayList<() -> Unit>()

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // Pause also clears isResumed, so runOnResume calls from here until the next ON_RESUME are
        // queued.
        isResumed = false
        isPaused = true
        runOnPauseOnce.forEach {
            if (isPaused) {
                it.invoke()
            }
        }
        runOnPauseOnce.clear()
    }

    fun runOnPause(method: () -> Unit) {
        if (isPaused) {
            method.invoke();return
        }
        runOnPauseOnce += method
    }

    private val runOnStopOnce = ArrayList<() -> Unit>()

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        isStarted = false
        isStopped = true
        runOnStopOnce.forEach {
            if (isStopped) {
                it.invoke()
            }
        }
        runOnStopOnce.clear()
    }

    fun runOnStop(method: () -> Unit) {
        if (isStopped) {
            method.invoke()
            return
        }
        runOnStopOnce += method
    }


    private val runOnDestroyOnce = ArrayList<() -> Unit>()

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // After destroy, runOnCreate only queues until another ON_CREATE arrives.
        isCreated = false
        isDestroyed = true
        runOnDestroyOnce.forEach {
            if (isDestroyed) {
                it.invoke()
            }
        }
        runOnDestroyOnce.clear()
    }

    fun runOnDestroy(method: () -> Unit) {
        if (isDestroyed) {
            method.invoke();return
        }
        runOnDestroyOnce += method
    }

    // Last, so that the flags and queues exist when an owner already created replays its events here.
    init {
        mSource.lifecycle.addObserver(this)
    }
}
