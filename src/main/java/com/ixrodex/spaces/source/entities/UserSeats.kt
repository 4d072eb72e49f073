/*
 * Mutable holder for a user's seat booking: start and end as nullable text, place by seat, floor,
 * building and campus.
 */
package com.ixrodex.spaces.source.entities

class UserSeats {

    //end
    var end : String? = null

    //seat_id
    var seat_id : String? = null

    //buildingName
    var buildingName : String? = null

    //floorName
    var floorName : String? = null

    //campusName
    var campusName : String? = null

    //buildingId
    var buildingId : String? = null

    //start
    var start : String? = null

    var roomImage : String? = null

    //seat_name
    var seat_name : String? = null

    //meridian_id
    var meridian_id : String? = null

    /**
     * Unlike the other ids here, reservation_id is an Int defaulting to zero.
     */
    var reservation_id : Int = 0

}
