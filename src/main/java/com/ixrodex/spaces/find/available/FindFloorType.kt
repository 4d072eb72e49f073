/*
 * Selector entry for a floor, carrying its MapInfo whose name labels it.
 */
package com.ixrodex.spaces.find.available

import com.ixrodex.map.entity.MapInfo

class FindFloorType(id: String, name: String, val info: MapInfo) : BasicType(id, name)
