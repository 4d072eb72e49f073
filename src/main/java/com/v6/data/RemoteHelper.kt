package com.v6.data

import com.v6.IxroDex
import com.v6.utils.extFun.isNetworkAvailable

object RemoteHelper {
    fun isNetworkAvailable(): Boolean = IxroDex.getContext().isNetworkAvailable
}
