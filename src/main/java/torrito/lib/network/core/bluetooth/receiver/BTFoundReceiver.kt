/*
 * Turns system Bluetooth discovery broadcasts into a stream of found devices. startBTFoundReceiver
 * registers a new receiver for the found, discovery-started and discovery-finished actions.
 * onReceive pushes each found device into foundProcessor and only logs the start and finish. The
 * processor lives in the companion, so every registered instance feeds the same stream.
 */
package torrito.lib.network.core.bluetooth.receiver

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import torrito.lib.i
import torrito.lib.network.core.bluetooth.BTConstant

import io.reactivex.processors.FlowableProcessor
import io.reactivex.processors.PublishProcessor

class BTFoundReceiver : BroadcastReceiver() {
    companion object {
        /**
         * Serialized so onNext calls from several receivers are delivered in order. As a publish
         * processor it delivers only devices found after a subscriber joins.
         */
        val foundProcessor: FlowableProcessor<BluetoothDevice?> = PublishProcessor.create<BluetoothDevice?>().toSerialized()
        fun startBTFoundReceiver(mContext: Context): BTFoundReceiver {
            IntentFilter().let {
                it.addAction(BluetoothDevice.ACTION_FOUND)
                it.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED)
                it.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
                // The instance is returned so the caller can later unregister the same receiver.
                return BTFoundReceiver().also { btFoundReceiver ->
                    mContext.registerReceiver(btFoundReceiver, it)
                }
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        intent.action?.let {
            when (it) {
                BluetoothDevice.ACTION_FOUND -> {
                    val device = intent.getParcelableExtra<BluetoothDevice?>(BluetoothDevice.EXTRA_DEVICE)
                    i(BTConstant.TAG, "Bluetooth finding...${device?.name}::${device?.address}")
                    foundProcessor.onNext(device)
                }
                BluetoothAdapter.ACTION_DISCOVERY_STARTED -> {
                    i(BTConstant.TAG, "start finding Bluetooth...")
                }
                BluetoothAdapter.ACTION_DISCOVERY_FINISHED -> {
                    i(BTConstant.TAG, "finish finding Bluetooth...")
                }
            }
        }
    }
}
