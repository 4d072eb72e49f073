package com.cyrozo.ixrodex.temp.travel.itinerary

/** One itinerary entry: a flight, hotel stay, ground transport or WiFi access. */
data class Itinerary(
    val type: String? = "",
    val date: String? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val pickupLocation: String? = null,
    val pickupDateTime: String? = null,
    val dropOffLocation: String? = null,
    val transportType: String? = null,
    val carNumber: String? = null,
    val carType: String? = null,
    val placardName: String? = null,
    val driverName: String? = null,
    val driverMobileNo: String? = null,
    val arrivalAirport: String? = null,
    val arrivalAirline: String? = null,
    val arrivalFlightNo: String? = null,
    val checkInDate: String? = null,
    val departureAirport: String? = null,
    val departureAirline: String? = null,
    val departureFlightNo: String? = null,
    val checkOutDate: String? = null,
    val confNumber: String? = null,
    val hotel: String? = null,
    val address: String? = null,
    val checkInTime: String? = null,
    val checkOutTime: String? = null,
    val location: String? = null,
    val wifiUsername: String? = null,
    val wifiPassword: String? = null
) : java.io.Serializable {
    val isFlight: Boolean get() = type == "flight"
    val isHotel: Boolean get() = type == "hotel"
    val isCar: Boolean get() = type == "car"
    val isWifi: Boolean get() = type == "wifi"
}
