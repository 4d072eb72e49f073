package com.melvetix.bluetooth

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Bluetooth state and the user's switch-on prompt, answered to the asking fragment.
 */
object BTUtils {

    private const val REQUEST_ENABLE_BT = 0x0B7
    private const val TAG = "BTUtils.EnableFragment"

    val isEnableBluetooth: Boolean
        get() = BTStateReceiver.getBTCurrentState() == BluetoothAdapter.STATE_ON

    /**
     * Answers true at once when Bluetooth is on, false when the device has none; otherwise asks the
     * user to switch it on and answers whether they agreed.
     */
    fun enableManually(fragment: Fragment, onResult: (Boolean) -> Unit) {
        when {
            isEnableBluetooth -> onResult(true)
            BTStateReceiver.getBTCurrentState() == BTStateReceiver.STATE_DONT_SUPPORT -> onResult(false)
            // A prompt restored with a recreated screen has lost its caller: the caller asking again takes its answer.
            else -> (fragment.childFragmentManager.findFragmentByTag(TAG) as? EnableFragment)?.takeIf { it.onResult == null }
                ?.let { it.onResult = onResult }
                ?: fragment.childFragmentManager.beginTransaction()
                    .add(EnableFragment().also { it.onResult = onResult }, TAG)
                    .commitNowAllowingStateLoss()
        }
    }

    /**
     * Headless fragment that owns the system request, so the result comes back without the host's help.
     */
    class EnableFragment : Fragment() {
        internal var onResult: ((Boolean) -> Unit)? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            if (savedInstanceState == null) {
                @Suppress("DEPRECATION")
                startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT)
            }
        }

        @Suppress("DEPRECATION")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            if (requestCode != REQUEST_ENABLE_BT) return super.onActivityResult(requestCode, resultCode, data)
            onResult?.invoke(resultCode == Activity.RESULT_OK)
            onResult = null
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }
}
