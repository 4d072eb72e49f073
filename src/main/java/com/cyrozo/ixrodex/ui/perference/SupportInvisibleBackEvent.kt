/*
 * Back handler whose onBack always returns false, the same as DismissBackEvent.
 */
package com.cyrozo.ixrodex.ui.perference

import com.cyrozo.ixrodex.ui.main.MainActivity

internal object SupportInvisibleBackEvent : MainActivity.BackEvent {
    override fun onBack(): Boolean {
        return false
    }
}
