/*
 * Keeps a default build id and a default floor id for each meeting, keyed by the current
 * GlobalHelper.meeting id. Each getter checks a soft-referenced in-memory map first, then falls
 * back to the KV store when the entry is missing or empty, and returns an empty string if neither
 * has a value. Each setter writes to both the map and the KV store, so a value survives the map
 * being reclaimed by the garbage collector.
 */
package com.ixrodex.spaces

import com.ixrodex.utils.GlobalHelper
import com.melvetix.filebase.kv.KV
import com.melvetix.filebase.kv.insertOrUpdate2DB
import java.lang.ref.SoftReference

object SpacesHelper {
  private var mDefaultBuildIds: SoftReference<HashMap<String?, String>>? = null
  /**
   * Key example: meeting id 42 gives "SpacesHelper-42-DEFAULT_BUILD_ID"; with no meeting set, the
   * id part reads "null".
   */
  private fun defaultBuildId() = "${javaClass.simpleName}-${GlobalHelper.meeting?.id}-DEFAULT_BUILD_ID"
  var mDefaultBuildId: String
    get() {
      var localIds = mDefaultBuildIds?.get()
      if (localIds == null) {
        localIds = HashMap<String?, String>()
        mDefaultBuildIds = SoftReference(localIds)
      }
      var localId = localIds[GlobalHelper.meeting?.id]
      if (localId.isNullOrEmpty()) {
        localId = KV.query<String>(defaultBuildId())
      }
      return localId ?: ""
    }
    set(value) {
      var localIds = mDefaultBuildIds?.get()
      if (localIds == null) {
        localIds = HashMap<String?, String>()
        mDefaultBuildIds = SoftReference(localIds)
      }
      // Throws if no meeting is set, whereas the getter tolerates a null meeting.
      localIds!![GlobalHelper.meeting!!.id] = value
      value.insertOrUpdate2DB(defaultBuildId())
    }

  private var mDefaultFloorIds: SoftReference<HashMap<String?, String>>? = null
  private fun defaultFloorId() = "${javaClass.simpleName}-${GlobalHelper.meeting?.id}-DEFAULT_FLOOR_ID"
  var mDefaultFloorId: String
    get() {
      var localIds = mDefaultFloorIds?.get()
      if (localIds == null) {
        localIds = HashMap<String?, String>()
        mDefaultFloorIds = SoftReference(localIds)
      }
      var localId = localIds[GlobalHelper.meeting?.id]
      if (localId.isNullOrEmpty()) {
        localId = KV.query<String>(defaultFloorId())
      }
      return localId ?: ""
    }
    set(value) {
      var localIds = mDefaultFloorIds?.get()
      if (localIds == null) {
        localIds = HashMap<String?, String>()
        mDefaultFloorIds = SoftReference(localIds)
      }
      localIds!![GlobalHelper.meeting!!.id] = value
      value.insertOrUpdate2DB(defaultFloorId())
    }

}
