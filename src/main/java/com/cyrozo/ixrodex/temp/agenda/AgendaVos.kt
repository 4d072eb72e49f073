/*
 * Helpers for showing agenda times: the time zone they are read in and a start-to-end label for
 * one item.
 */
package com.cyrozo.ixrodex.temp.agenda

import cococ.widget.utils.CAppTime

import com.cyrozo.ixrodex.temp.CxTimes

import java.util.TimeZone

/**
 * GMT when useMultiVenue is set, otherwise the app's configured zone.
 */
fun agendaDateTimeZone(): TimeZone = if (useMultiVenue) CAppTime.getAPPTimeZone("GMT") else CAppTime.Config.TimeZone

/**
 * 获取日程的开始时间和结束时间
 */
fun AgendaVo.timeBetween(): String {
    val startTime = CxTimes.covertCustom(startDateTime, "h:mm a", timeZone = agendaDateTimeZone())
    val endTime = CxTimes.covertCustom(endDateTime, "h:mm a", timeZone = agendaDateTimeZone())
    // Equal formatted times give one line such as "9:00 AM", otherwise three lines.
    return if (startTime != endTime) "$startTime\n to \n$endTime" else startTime
}
