/*
 * Keeps an Activity as a private property and declares no other members.
 */
package torrito.lib.network.core.gps.code

import android.app.Activity

class CoarseLocation(private val mContext: Activity) {

}
