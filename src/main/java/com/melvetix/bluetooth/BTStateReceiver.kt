/*
 * Tracks the Bluetooth adapter state in a shared BehaviorProcessor and delivers it to a callback
 * tied to an Activity, Fragment or other LifecycleOwner. The processor starts as STATE_UN_KNOW, or
 * as STATE_DONT_SUPPORT when there is no adapter. Each start call first syncs the processor with
 * the adapter's current state, then registers a receiver whose broadcasts push later changes.
 * Because the processor is shared, a new subscriber gets the latest state at once. The callback
 * runs on the main thread, and both the subscription and the receiver registration end at
 * ON_DESTROY.
 */
package com.melvetix.bluetooth

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.melvetix.common.logger.printInfo
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers

class BTStateReceiver : BroadcastReceiver() {

    companion object {

        /**
         * Negative values keep these apart from the adapter's own state codes, which are positive.
         */
        const val STATE_UN_KNOW = -1

        const val STATE_DONT_SUPPORT = -2

        private val mBTStateProcessor = BehaviorProcessor.createDefault(STATE_UN_KNOW)

        private val mAdapter = BluetoothAdapter.getDefaultAdapter()

        /**
         * Runs once, when the companion is first used. With no adapter, the stream's first value
         * is replaced by STATE_DONT_SUPPORT.
         */
        init {
            if (mAdapter == null) {
                mBTStateProcessor.onNext(STATE_DONT_SUPPORT)
            }
        }

        fun startBTStateReceiver(activity: FragmentActivity,onSateUpdated: (Int) -> Unit) = startBTStateReceiver(activity,activity,onSateUpdated)

        /**
         * Throws if the fragment is not attached to a context.
         */
        fun startBTStateReceiver(fragment: Fragment,onSateUpdated: (Int) -> Unit) = startBTStateReceiver(fragment.context!!,fragment,onSateUpdated)

        fun startBTStateReceiver(mContext: Context, lifecycleOwner: LifecycleOwner,
                                 onSateUpdated: (Int) -> Unit): BTStateReceiver {
            printInfo(this,"begin listener the bluetooth state")
            // Emits only when the adapter's state differs from the cached value, so subscribers
            // get no duplicate; with no cached value it always emits. For example, cached
            // STATE_UN_KNOW (-1) and an adapter reporting STATE_ON emits STATE_ON.
            val lastValue = mBTStateProcessor.value
            val currentState = getBTCurrentState()
            if (lastValue != null) {
                if (lastValue != currentState) {
                    mBTStateProcessor.onNext(getBTCurrentState())
                }
            } else {
                mBTStateProcessor.onNext(getBTCurrentState())
            }
            val filter = IntentFilter()
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
            val receiver = BTStateReceiver()
            mContext.registerReceiver(receiver, filter)

            // AutoDispose ends the subscription at ON_DESTROY, so the callback is not invoked
            // after the owner is gone.
            mBTStateProcessor
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner,
                            Lifecycle.Event.ON_DESTROY)))
                    .subscribe({
                        onSateUpdated(it)
                    }, {
                        it.printStackTrace()
                    })

            // unregisters the receiver once the owner is destroyed
            object : LifecycleObserver {
                // Adding itself in init means just creating the object wires it up, and no
                // reference to it needs to be kept.
                init {
                    lifecycleOwner.lifecycle.addObserver(this)
                }

                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestroy() {
                    mContext.unregisterReceiver(receiver)
                    lifecycleOwner.lifecycle.removeObserver(this)
                }
            }

            return receiver
        }

        fun getBTCurrentState(): Int {
            if (mAdapter == null) return STATE_DONT_SUPPORT
            return mAdapter.state
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            BluetoothAdapter.ACTION_STATE_CHANGED -> {
                // The default 0 matches none of the adapter states, so a missing extra falls to
                // the else branch and emits STATE_UN_KNOW.
                val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)
                // Returns early when the broadcast repeats the cached state, so subscribers see
                // only real changes.
                mBTStateProcessor.value?.let {
                    if (it == state) return
                }
                when (state) {
                    BluetoothAdapter.STATE_OFF -> {
                        printInfo(this, "bluetooth state: STATE_OFF")
                        mBTStateProcessor.onNext(BluetoothAdapter.STATE_OFF)
                    }
                    BluetoothAdapter.STATE_TURNING_OFF -> {
                        printInfo(this, "bluetooth state: STATE_TURNING_OFF")
                        mBTStateProcessor.onNext(BluetoothAdapter.STATE_TURNING_OFF)
                    }
                    BluetoothAdapter.STATE_ON -> {
                        printInfo(this, "bluetooth state: STATE_ON")
                        mBTStateProcessor.onNext(BluetoothAdapter.STATE_ON)
                    }
                    BluetoothAdapter.STATE_TURNING_ON -> {
                        printInfo(this, "bluetooth state: STATE_TURNING_ON")
                        mBTStateProcessor.onNext(BluetoothAdapter.STATE_TURNING_ON)
                    }
                    else -> {
                        printInfo(this, "bluetooth state: STATE_UN_KNOW")
                        mBTStateProcessor.onNext(STATE_UN_KNOW)
                    }
                }
            }
        }
    }
}
