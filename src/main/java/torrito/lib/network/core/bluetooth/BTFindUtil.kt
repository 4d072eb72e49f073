package torrito.lib.network.core.bluetooth

import android.bluetooth.BluetoothAdapter

/**
 * Bluetooth discovery: the found devices arrive through BTFoundReceiver.
 */
class BTFindUtil private constructor() {

    companion object {
        private val INSTANCE by lazy { BTFindUtil() }

        fun instance() = INSTANCE
    }

    fun cancelDiscovery(): Boolean = BluetoothAdapter.getDefaultAdapter()?.cancelDiscovery() ?: false
}
