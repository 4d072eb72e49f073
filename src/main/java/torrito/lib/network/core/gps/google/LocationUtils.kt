/*
 * Keeps a Context as a private property and declares no other members.
 */
package torrito.lib.network.core.gps.google

import android.content.Context

class LocationUtils(private val mContext: Context) {

}
