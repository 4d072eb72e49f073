package com.v6.ui.mec

class MecVm {
    companion object {
        /** When true, MecActivity opens the only meeting, or else the last chosen one, by itself once. */
        @JvmStatic
        var autoJump = false
    }
}
