/*
 * Response envelope holding a message, a result code and the result pages.
 */
package com.ixrodex.universal.source.entities

data class UniversalSearchResult(val msg: String = "",
                                 val result: Int = 0,
                                 val data: List<UniversalSearchEntity> = ArrayList())
