/*
 * Holds one date label as a serializable list item for DateBinder.
 */
package com.cyrozo.ixrodex.temp.travel.itinerary

data class Date(val date: String) : java.io.Serializable
