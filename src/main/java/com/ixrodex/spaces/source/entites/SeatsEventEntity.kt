/*
 * Holds one seat booking as plain strings, every field defaulting to empty, and converts its start
 * and end text into ZonedDateTime values on demand by way of epoch milliseconds.
 */
package com.ixrodex.spaces.source.entites

import com.melvetix.common.ext.toEpochMilli
import com.melvetix.common.ext.toZonedDateTime
import org.threeten.bp.ZonedDateTime

data class SeatsEventEntity(
    val zone_seat_index : String = "",
    val seat_name: String= "",
    val zone_seat_num : String= "",
    val start : String= "",
    val end : String= "",
    val meridian_id : String= "",
    val location : String= "",
    val zone_name : String= "",
    val seat_id : String= "",
    val reservation_id: String = ""
) {
    fun start2ZonedDateTime() : ZonedDateTime?{
        try{
            // Both converters share this pattern, so start and end must carry the same date, time
            // and zone layout.
            return start.toEpochMilli("yyyy-MM-dd'T'HH:mm:ssZ").toZonedDateTime()
        }catch (e: Exception){
            e.printStackTrace()
            return null
        }
    }

    fun end2ZonedDateTime() : ZonedDateTime?{
        try{
            return end.toEpochMilli("yyyy-MM-dd'T'HH:mm:ssZ").toZonedDateTime()
        }catch (e: Exception){
            e.printStackTrace()
            return null
        }
    }
}
