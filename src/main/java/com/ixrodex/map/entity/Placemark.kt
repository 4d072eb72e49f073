package com.ixrodex.map.entity

class Placemark {
    var id: String = ""
    var map: String = ""
    var name: String = ""
    var type: String = ""
    var custom_1: Any? = null
    var points: List<String>? = null
}

fun Placemark.isDesk(): Boolean = type.equals("desk", true)

fun Placemark.isRoom(): Boolean = type == "conference_room"
