package com.melvetix.common.base.delegates

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.melvetix.common.base.BasicActivity

/**
 * Shows the activity and the fragments it holds, top last.
 */
class CreateMainViewClickListener(private val activity: BasicActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val fragments = activity.supportFragmentManager.fragments.map { it.javaClass.simpleName }
        AlertDialog.Builder(activity)
                .setTitle(activity.javaClass.simpleName)
                .setItems(fragments.toTypedArray(), null)
                .show()
    }
}
