package com.cyrozo.ixrodex.entity

/** One field of the custom profile: its label, whether it must be filled, and the user's answer. */
class CustomProfileVo {
    var id = ""
    var label = ""
    var required = false
    var value = ""
}
