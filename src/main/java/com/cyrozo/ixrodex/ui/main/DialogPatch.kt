package com.cyrozo.ixrodex.ui.main

import com.melvetix.widget.dialog.CXDialog

fun MainActivity.dialog(init: CXDialog.() -> Unit) {
    CXDialog(this).init()
}
