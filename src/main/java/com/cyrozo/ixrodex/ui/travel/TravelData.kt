package com.cyrozo.ixrodex.ui.travel

import com.cyrozo.ixrodex.temp.travel.itinerary.Itinerary

/** The meeting's travel and logistics page: venue maps, dining, hotels, activities and the user's itinerary. */
data class TravelData(
    val maps: List<TravelItem> = emptyList(),
    val dining: List<TravelItem> = emptyList(),
    val hotels: List<TravelItem> = emptyList(),
    val activity: List<TravelItem> = emptyList(),
    val itinerary: List<Itinerary> = emptyList()
)

data class TravelItem(val name: String? = "", val detail: String? = "") : java.io.Serializable
