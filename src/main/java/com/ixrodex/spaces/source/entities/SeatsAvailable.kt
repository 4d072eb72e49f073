/*
 * Mutable holder for one seat's details: where it sits by campus, building and floor, its status
 * flags, links and occupancy; text fields start null, flags false and utility zero.
 */
package com.ixrodex.spaces.source.entities

class SeatsAvailable {
    //buildingId
    var buildingId: String? = null
    //buildingName
    var buildingName: String? = null
    var busy = false
    //campusName
    var campusName: String? = null
    var check_in_url: String? = null

    var floorName: String? = null
    var floor_url: String? = null

    //is Hot Desk
    var hot_desk = false
    var id: String? = null
    var label: String? = null
    var meridian_id: String? = null
    var occupancy: Occupancy? = null

    var online = false

    var roomImage : String? = null
    var room_url: String? = null
    var seat_assets_url: String? = null
    var utility = 0

    /**
     * Occupied is kept as nullable text, not a boolean.
     */
    class Occupancy {
        var occupied: String? = null
    }
}
