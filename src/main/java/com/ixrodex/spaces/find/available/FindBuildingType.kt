/*
 * Selector entry for a building, carrying its MapGroup for the label.
 */
package com.ixrodex.spaces.find.available

import com.ixrodex.map.entity.MapGroup

class FindBuildingType(id: String, name: String, val group: MapGroup) : BasicType(id, name)
