package com.ixrodex.map.utils

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.ext.toast

/**
 * Indoor positioning needs Bluetooth: while the map is shown, the user is told when it is off.
 */
object MRBluetooth {

    fun listenerBluetoothState(activity: BasicActivity) {
        val adapter = BluetoothAdapter.getDefaultAdapter() ?: return
        if (!adapter.isEnabled) activity.toast(TURN_ON)
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1) == BluetoothAdapter.STATE_OFF) context.toast(TURN_ON)
            }
        }
        activity.registerReceiver(receiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                activity.unregisterReceiver(receiver)
            }
        })
    }

    private const val TURN_ON = "Turn on Bluetooth to find your location on the map."
}
