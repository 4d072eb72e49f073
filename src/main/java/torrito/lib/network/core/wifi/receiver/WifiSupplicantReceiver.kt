/*
 * Turns Wi-Fi supplicant state-change broadcasts into a stream of app-level states. onReceive
 * reads the platform SupplicantState from each SUPPLICANT_STATE_CHANGED_ACTION intent, maps it to
 * the matching SupplicantsState constant and pushes it into the companion's shared processor. Any
 * code can subscribe to supplicantPublish, no matter which receiver instance does the pushing. The
 * nested enum adds ERROR_AUTHENTICATING, which comes from the intent's error extra rather than the
 * platform state. Its companion gives predicates that group states into handshake, connecting and
 * driver-active sets.
 */
package torrito.lib.network.core.wifi.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import android.os.Parcel
import android.os.Parcelable
import android.util.Log

import torrito.lib.e
import torrito.lib.i
import torrito.lib.network.core.wifi.WifiConstant

import io.reactivex.processors.FlowableProcessor
import io.reactivex.processors.PublishProcessor

class WifiSupplicantReceiver : BroadcastReceiver() {
    /**
     * Mirrors the platform supplicant states one to one, plus ERROR_AUTHENTICATING. It is
     * Parcelable so a state can travel in intents or bundles by its constant name.
     */
    enum class SupplicantsState : Parcelable {
        DISCONNECTED, /* driver is active and not connected to a SSID  */
        INTERFACE_DISABLED, /* driver is inactive  */
        INACTIVE, /* driver is active and not connected to a SSID  */
        SCANNING, /* a SSID scan is in progress  */

        /* connection to an access point  */
        AUTHENTICATING, /* In the middle of an authentication exchange with an AP  */
        ASSOCIATING, /* Association to an AP has been started  */
        ASSOCIATED, /* Association completed  */
        FOUR_WAY_HANDSHAKE, /* WPA 4-Way Key handshake in progress */
        GROUP_HANDSHAKE, /* WPA Wireless Provisioning (Group Key Handshake) in progress */
        COMPLETED, /* connected to a SSID and IP traffic can be sent  */
        DORMANT,
        UNINITIALIZED,
        INVALID,
        ERROR_AUTHENTICATING;

        /**
         * Writes only the constant name, which is the sole thing createFromParcel reads back.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(this.name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SupplicantsState> = object : Parcelable.Creator<SupplicantsState> {
                override fun createFromParcel(parcel: Parcel): SupplicantsState {
                    // Looks the constant up by the name writeToParcel stored; a name that matches
                    // no constant makes valueOf throw IllegalArgumentException.
                    return SupplicantsState.valueOf(parcel.readString() ?: "")
                }

                override fun newArray(size: Int): Array<SupplicantsState?> {
                    return arrayOfNulls(size)
                }
            }

            /**
             * Returns true for every state except UNINITIALIZED and INVALID, so
             * ERROR_AUTHENTICATING still counts as valid.
             */
            fun isValidState(state: SupplicantsState): Boolean {
                return state != UNINITIALIZED && state != INVALID
            }

            /**
             * True only for the five steps between starting authentication and finishing it;
             * COMPLETED itself returns false.
             */
            fun isHandshakeState(state: SupplicantsState): Boolean {
                return when (state) {
                    AUTHENTICATING, ASSOCIATING, ASSOCIATED, FOUR_WAY_HANDSHAKE, GROUP_HANDSHAKE -> true
                    COMPLETED, DISCONNECTED, INTERFACE_DISABLED, INACTIVE, SCANNING, DORMANT, UNINITIALIZED, INVALID, ERROR_AUTHENTICATING -> false
                    else -> throw IllegalArgumentException("Unknown supplicant state")
                }
            }

            /**
             * Same as isHandshakeState plus COMPLETED, so COMPLETED gives true here but false from
             * isHandshakeState.
             */
            fun isConnecting(state: SupplicantsState): Boolean {
                return when (state) {
                    AUTHENTICATING, ASSOCIATING, ASSOCIATED, FOUR_WAY_HANDSHAKE, GROUP_HANDSHAKE, COMPLETED -> true
                    DISCONNECTED, INTERFACE_DISABLED, INACTIVE, SCANNING, DORMANT, UNINITIALIZED, INVALID, ERROR_AUTHENTICATING -> false
                    else -> throw IllegalArgumentException("Unknown supplicant state")
                }
            }

            /**
             * SCANNING and DORMANT count as active; only INTERFACE_DISABLED, UNINITIALIZED,
             * INVALID and ERROR_AUTHENTICATING return false.
             */
            fun isDriverActive(state: SupplicantsState): Boolean {
                return when (state) {
                    DISCONNECTED, DORMANT, INACTIVE, AUTHENTICATING, ASSOCIATING, ASSOCIATED, SCANNING, FOUR_WAY_HANDSHAKE, GROUP_HANDSHAKE, COMPLETED -> true
                    INTERFACE_DISABLED, UNINITIALIZED, INVALID, ERROR_AUTHENTICATING -> false
                    else -> throw IllegalArgumentException("Unknown supplicant state")
                }
            }
        }
    }

    /**
     * Broadcasts with any other action are ignored without logging or emitting.
     */
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        if (action == WifiManager.SUPPLICANT_STATE_CHANGED_ACTION) {
            Log.d("WifiReceiver", ">>>>SUPPLICANT_STATE_CHANGED_ACTION<<<<<<")
            // A missing extra yields null, and null, like any unlisted platform state, falls to
            // the else branch: it is logged as Unknown and nothing is emitted.
            val newState = intent.getParcelableExtra<SupplicantState>(WifiManager.EXTRA_NEW_STATE)
            when (newState) {
                SupplicantState.ASSOCIATED -> {
                    i(this@WifiSupplicantReceiver, "${WifiConstant.TAG}-Supplicant","ASSOCIATED")
                    supplicantPublish.onNext(SupplicantsState.ASSOCIATED)
                }
                SupplicantState.ASSOCIATING -> {
                    i(this@WifiSupplicantReceiver, "${WifiConstant.TAG}-Supplicant","ASSOCIATING")
                    supplicantPublish.onNext(SupplicantsState.ASSOCIATING)
                }
                SupplicantState.AUTHENTICATING -> {
                    i(this@WifiSupplicantReceiver, "${WifiConstant.TAG}-Supplicant","Authenticating...")
                    supplicantPublish.onNext(SupplicantsState.AUTHENTICATING)
                }
                SupplicantState.COMPLETED -> {
                    i(this@WifiSupplicantReceiver, "${WifiConstant.TAG}-Supplicant","Connected")
                    supplicantPublish.onNext(SupplicantsState.COMPLETED)
                }
                SupplicantState.DISCONNECTED -> {
                    i(this@WifiSupplicantReceiver, "${WifiConstant.TAG}-Supplicant","Disconnected")
                    supplicantPublish.onNext(SupplicantsState.DISCONNECTED)
                }
                SupplicantState.DORMANT -> {
                    i(this@WifiSupplicantReceiver, "${WifiConstant.TAG}-Supplicant","DORMANT")
                    supplicantPublish.onNext(SupplicantsState.DORMANT)
                }
                SupplicantState.FOUR_WAY_HANDSHAKE -> {
                    i(this@WifiSupplicantReceiver, "${WifiConstant.TAG}-Supplicant","FOUR_WAY_HANDSHAKE")
                    supplicantPublish.onNext(SupplicantsState.FOUR_WAY_HANDSHAKE)
                }
                SupplicantState.GROUP_HANDSHAKE -> {
                    i(this@WifiSupplicantReceiver, "${WifiConstant.TAG}-Supplicant","GROUP_HANDSHAKE")
                    supplicantPublish.onNext(SupplicantsState.GROUP_HANDSHAKE)
                }
                SupplicantState.INACTIVE -> {
                    i(this@WifiSupplicantReceiver, "${WifiConstant.TAG}-Supplicant","INACTIVE")
                    supplicantPublish.onNext(SupplicantsState.INACTIVE)
                }
                SupplicantState.INTERFACE_DISABLED -> {
                    i(this@WifiSupplicantReceiver, "${WifiConstant.TAG}-Supplicant","INTERFACE_DISABLED")
                    supplicantPublish.onNext(SupplicantsState.INTERFACE_DISABLED)
                }
                SupplicantState.INVALID -> {
                    i(this@WifiSupplicantReceiver, "${WifiConstant.TAG}-Supplicant","INVALID")
                    supplicantPublish.onNext(SupplicantsState.INVALID)
                }
                SupplicantState.SCANNING -> {
                    i(this@WifiSupplicantReceiver, "${WifiConstant.TAG}-Supplicant","SCANNING")
                    supplicantPublish.onNext(SupplicantsState.SCANNING)
                }
                SupplicantState.UNINITIALIZED -> {
                    i(this@WifiSupplicantReceiver, "${WifiConstant.TAG}-Supplicant","UNINITIALIZED")
                    supplicantPublish.onNext(SupplicantsState.UNINITIALIZED)
                }
                else -> {
                    i(this@WifiSupplicantReceiver, "${WifiConstant.TAG}-Supplicant","Unknown")
                }
            }

            // Checked separately from the state mapping, so one broadcast can emit two values,
            // e.g. DISCONNECTED followed by ERROR_AUTHENTICATING. A missing extra defaults to -1,
            // which does not match, so nothing extra is emitted.
            if (intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, -1) == WifiManager.ERROR_AUTHENTICATING) {
                e(this@WifiSupplicantReceiver, "${WifiConstant.TAG}-Supplicant", "ERROR_AUTHENTICATING!!!!!!!!!!")
                supplicantPublish.onNext(SupplicantsState.ERROR_AUTHENTICATING)
            }
        }

    }

    companion object {
        /**
         * Lives in the companion, so every receiver instance feeds the same stream. toSerialized
         * keeps onNext calls from different broadcast threads from overlapping. A PublishProcessor
         * does not replay, so subscribers only see states emitted after they subscribe.
         */
        val supplicantPublish: FlowableProcessor<SupplicantsState> = PublishProcessor.create<SupplicantsState>().toSerialized()
    }
}
