/*
 * Holds one page of search results: the total count, page index and size, category, title and the
 * matched items, all defaulting to zero or empty.
 */
package com.ixrodex.universal.source.entities

data class UniversalSearchEntity(val total: Int = 0,
                                 val index: Int = 0,
                                 val pageSize: Int = 0,
                                 val category: String = "",
                                 val title: String = "",
                                 val list: ArrayList<UniversalSearchItem> = ArrayList())
