package com.ixrodex.map.entity

class MapInfo {
    var id: String = ""
    var name: String = ""
    var group_id: String = ""
    var group_name: String = ""
}
