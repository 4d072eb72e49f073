package com.ixrodex.map.entity

class MapGroup {
    var groupId: String = ""
    var groupName: String = ""
    var maps: List<MapInfo> = ArrayList()
}
