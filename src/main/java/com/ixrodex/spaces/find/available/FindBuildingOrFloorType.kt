package com.ixrodex.spaces.find.available

/**
 * The by-building/floor group, parent of the buildings.
 */
class FindBuildingOrFloorType(id: String, name: String) : BasicType(id, name)
