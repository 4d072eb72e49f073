package com.cyrozo.ixrodex.ui.econtent

import com.cyrozo.ixrodex.ui.main.fixTitle
import com.melvetix.common.base.BasicFragment

/** The meeting's e-content page. */
class EcontentPage : BasicFragment() {

    override fun onSupportVisible() {
        fixTitle("p_econtent", "eContent")
    }
}
