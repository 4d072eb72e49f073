/*
 * Pairs a row's view type with the entity its holder binds.
 */
package com.ixrodex.universal.binder

import com.ixrodex.universal.source.remote.UniversalSearchType

open class UniversalSearchData(
    val type: UniversalSearchType,
    val entity: Any
)
