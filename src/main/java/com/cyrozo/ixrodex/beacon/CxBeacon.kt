package com.cyrozo.ixrodex.beacon

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import androidx.appcompat.app.AlertDialog

class CxBeacon private constructor() {

    interface OnVerifyBluetooth {
        fun onNext()
    }

    /**
     * Goes straight on when the device has no Bluetooth or it is on; otherwise asks to turn it on
     * first and goes on whatever the answer.
     */
    fun verifyBluetooth(activity: Activity, listener: OnVerifyBluetooth) {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        if (adapter == null || adapter.isEnabled) {
            listener.onNext()
            return
        }
        AlertDialog.Builder(activity)
                .setTitle("Bluetooth")
                .setMessage("Bluetooth is off. Turn it on to find nearby beacons?")
                .setCancelable(false)
                .setPositiveButton("Turn on") { _, _ ->
                    try {
                        adapter.enable()
                    } catch (e: SecurityException) {
                        e.printStackTrace()
                    }
                    listener.onNext()
                }
                .setNegativeButton("Not now") { _, _ -> listener.onNext() }
                .show()
    }

    companion object {
        private val instance by lazy { CxBeacon() }

        @JvmStatic
        fun CB(): CxBeacon = instance
    }
}
