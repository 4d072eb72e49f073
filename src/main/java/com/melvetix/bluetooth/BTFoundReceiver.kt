/*
 * Registers a receiver for Bluetooth discovery broadcasts and pushes each found device into a
 * shared publish stream exposed as a Flowable. Discovery start and finish are only logged. The
 * processor lives in the companion, so every registered receiver feeds the same stream.
 * Subscribers see only devices found after they subscribe.
 */
package com.melvetix.bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.melvetix.common.logger.printInfo

import io.reactivex.Flowable
import io.reactivex.processors.FlowableProcessor
import io.reactivex.processors.PublishProcessor

class BTFoundReceiver : BroadcastReceiver(){

    companion object {

        fun startBTFoundReceiver(mContext: Context) : BTFoundReceiver{
            val filter = IntentFilter()
            filter.addAction(BluetoothDevice.ACTION_FOUND)
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED)
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
            val receiver = BTFoundReceiver()
            mContext.registerReceiver(receiver,filter)
            return receiver
        }

        /**
         * toSerialized lets several receivers call onNext without breaking the rule that a
         * processor's signals must be sequential.
         */
        private val mBTFoundProcessor: FlowableProcessor<BluetoothDevice> = PublishProcessor.create<BluetoothDevice>().toSerialized()

        /**
         * hide stops callers from casting the stream back to the processor and emitting into it.
         */
        val bTFoundProcessor: Flowable<BluetoothDevice>
            get() = mBTFoundProcessor.hide()
    }

    override fun onReceive(context: Context, intent: Intent) {
        when(intent.action){
            BluetoothDevice.ACTION_FOUND -> {
                val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                printInfo(this,"Bluetooth finding..."+device?.name+"::"+device?.address)
                mBTFoundProcessor.onNext(device)
            }
            BluetoothAdapter.ACTION_DISCOVERY_STARTED ->{
                printInfo(this,"start finding Bluetooth...")

            }
            BluetoothAdapter.ACTION_DISCOVERY_FINISHED ->{
                printInfo(this,"finish finding Bluetooth...")
            }
        }
    }
}
