package cococ.widget.ui

import android.app.Activity
import com.melvetix.common.base.BasicFragment

/**
 * Pages that want show and hide callbacks with their activity: onShow when the page becomes
 * visible, onHidden when it stops being visible.
 */
open class CBaseFragment : BasicFragment() {

    open fun onShow(activity: Activity) {}

    open fun onHidden(activity: Activity) {}

    override fun onSupportVisible() {
        super.onSupportVisible()
        activity?.let { onShow(it) }
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        activity?.let { onHidden(it) }
    }
}
