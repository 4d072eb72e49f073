package com.ixrodex.map.search

/** Level 2: a building, the floors' map group. */
class MRSearchSelectorBuildingType(id: String, name: String) : BasicMRSearchSelectorType(id, name)
