package com.v6.ui.mec

class MecVm {
    companion object {
        /** When true, MecActivity opens the last chosen meeting by itself once. */
        @JvmStatic
        var autoJump = false
    }
}
