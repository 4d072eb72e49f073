package torrito.lib.network.core.wifi

object WifiConstant {
    const val TAG = "Wifi"
}
