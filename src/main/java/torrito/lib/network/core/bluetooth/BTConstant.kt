package torrito.lib.network.core.bluetooth

object BTConstant {
    const val TAG = "Bluetooth"
    const val TARGET_DEVICE = "Bluetooth"

    var mBtUsable: BTUsable = BTUsable.STATE_OFF

    enum class BTUsable { NOT_SUPPORT, STATE_OFF, STATE_TURNING_OFF, STATE_ON, STATE_TURNING_ON }
}
