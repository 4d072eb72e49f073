/*
 * Supplies a per-device UUID that is worked out once and then kept both in memory and in a
 * preferences file, so later launches reuse it. getUuid returns the value in memory if there is
 * one. Otherwise it uses deviceUuid, which reads the stored string first. If nothing is stored, it
 * makes a name-based UUID from ANDROID_ID, or from the telephony device id, or it falls back to a
 * random UUID. setUuid changes only the value in memory and never the stored one.
 */
package com.ixrodex.utils

import android.content.Context
import android.provider.Settings
import android.telephony.TelephonyManager
import com.ixrodex.basic.BusinessApp
import java.nio.charset.Charset
import java.util.UUID

/**
 * Provides a per-device UUID, derived from ANDROID_ID or the telephony device id
 * and persisted in shared preferences.
 */
object DeviceUuidFactory {
    private const val PREFS_FILE = "device_id.xml"
    private const val PREFS_DEVICE_ID = "device_id"
    /**
     * Shared cache: deviceUuid fills it, and setUuid can replace it or clear it.
     */
    private var uuid: UUID? = null
    private val mContext: BusinessApp by lazy {
        BaseModuleApplicationProvider.getAppInstance()
    }

    private val deviceUuid: UUID?
        get() {
            if (uuid == null) {
                synchronized(DeviceUuidFactory::class.java) {
                    // The value is checked again inside the lock, so two threads that both saw
                    // null don't each work out and store a value.
                    if (uuid == null) {
                        val prefs = mContext.getSharedPreferences(PREFS_FILE, 0)
                        val id = prefs.getString(PREFS_DEVICE_ID, null)
                        if (id != null) {
                            // A malformed stored string makes fromString throw
                            // IllegalArgumentException, which is not caught here.
                            uuid = UUID.fromString(id)
                        } else {
                            val androidId = Settings.Secure.getString(
                                mContext.contentResolver,
                                Settings.Secure.ANDROID_ID
                            )
                            try {
                                // Fall back to the telephony device id when ANDROID_ID is the known shared value
                                uuid = if ("9774d56d682e549c" != androidId)
                                    // A name-based UUID is repeatable, so the same id always gives
                                    // the same UUID, even when the preferences are cleared.
                                    UUID.nameUUIDFromBytes(
                                        androidId.toByteArray(
                                            Charset.forName("utf8")
                                        )
                                    )
                                else {
                                    // Reading deviceId can throw a SecurityException when the
                                    // phone-state permission is missing, and the catch below wraps
                                    // that exception.
                                    val deviceId = (mContext.getSystemService(
                                        Context.TELEPHONY_SERVICE
                                    ) as TelephonyManager).deviceId
                                    if (deviceId != null) UUID.nameUUIDFromBytes(
                                        deviceId.toByteArray(
                                            Charset.forName("utf8")
                                        )
                                    ) else UUID.randomUUID()
                                }
                            } catch (e: Exception) {
                                // Any failure while deriving the value comes out as an unchecked
                                // exception, and nothing is stored in that case.
                                throw RuntimeException(e)
                            }
                            // apply() writes to disk in the background. The value in memory is
                            // already set, so the current process uses it right away.
                            prefs.edit().putString(PREFS_DEVICE_ID, uuid.toString())
                                .apply()
                        }
                    }
                }
            }
            return uuid
        }

    fun setUuid(uuid: UUID?) {
        DeviceUuidFactory.uuid = uuid
    }

    fun getUuid(): UUID? {
        // After setUuid(null), the next call works the value out again from the preferences.
        return uuid ?: deviceUuid
    }
}
