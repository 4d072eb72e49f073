/*
 * Back handler whose onBack always returns false. SaveChangesBackEvent installs it before popping
 * the page.
 */
package com.cyrozo.ixrodex.ui.perference

import com.cyrozo.ixrodex.ui.main.MainActivity

internal object DismissBackEvent : MainActivity.BackEvent {
    override fun onBack(): Boolean {
        return false
    }
}
