/*
 * Tracks the Bluetooth adapter's power state. startBTStateReceiver registers a receiver for
 * state-change broadcasts. onReceive maps the adapter state into the shared BTConstant.mBtUsable,
 * then pushes that value into btUsableProcessor, so subscribers and readers of mBtUsable see the
 * same state.
 */
package torrito.lib.network.core.bluetooth.receiver

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import torrito.lib.i
import torrito.lib.network.core.bluetooth.BTConstant
import torrito.lib.network.core.bluetooth.BTConstant.BTUsable

import io.reactivex.processors.FlowableProcessor
import io.reactivex.processors.PublishProcessor

class BTStateReceiver : BroadcastReceiver() {
    companion object {
        val btUsableProcessor: FlowableProcessor<BTUsable?> = PublishProcessor.create<BTUsable?>().toSerialized()
        fun startBTStateReceiver(mContext: Context): BTStateReceiver? {
            IntentFilter().let {
                it.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
                return BTStateReceiver().also { btStateReceiver ->
                    mContext.registerReceiver(btStateReceiver, it)
                }
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (BluetoothAdapter.ACTION_STATE_CHANGED == intent.action) {
            // A missing extra defaults to 0, which matches none of the four adapter states, so
            // mBtUsable stays as it was.
            when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)) {
                BluetoothAdapter.STATE_OFF -> {
                    i(BTConstant.TAG, "bluetooth state: STATE_OFF")
                    BTConstant.mBtUsable = BTUsable.STATE_OFF
                }
                BluetoothAdapter.STATE_TURNING_ON -> {
                    i(BTConstant.TAG, "bluetooth state: STATE_TURNING_ON")
                    BTConstant.mBtUsable = BTUsable.STATE_TURNING_ON
                }
                BluetoothAdapter.STATE_ON -> {
                    i(BTConstant.TAG, "bluetooth state: STATE_ON")
                    BTConstant.mBtUsable = BTUsable.STATE_ON
                }
                BluetoothAdapter.STATE_TURNING_OFF -> {
                    i(BTConstant.TAG, "bluetooth state: STATE_TURNING_OFF")
                    BTConstant.mBtUsable = BTUsable.STATE_TURNING_OFF
                }
            }
            // Runs after the when for every state-change broadcast, so an unmatched state re-emits
            // the stored value. For example, extra 0 sends whatever value was last stored in
            // mBtUsable.
            btUsableProcessor.onNext(BTConstant.mBtUsable)
        }
    }
}
