/*
 * Describes one search hit as display strings and identifiers, each defaulting to an empty string
 * when absent.
 */
package com.ixrodex.universal.source.entities

data class UniversalSearchItem(val dateTime: String = "",
                               val image: String = "",
                               val placemarkId: String = "",
                               val action: String = "",
                               val title: String = "",
                               val scheduleId: String = "")
