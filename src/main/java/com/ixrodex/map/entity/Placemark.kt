package com.ixrodex.map.entity

class Placemark {
    var id: String = ""
    var map: String = ""
    var name: String = ""
    var type: String = ""
}

fun Placemark.isDesk(): Boolean = type.equals("desk", true)

fun Placemark.isRoom(): Boolean = type == "conference_room"
