package com.ixrodex.utils

import com.ixrodex.basic.BusinessApp

object BaseModuleApplicationProvider {
    fun getAppInstance(): BusinessApp = BusinessApp.instance()
}
