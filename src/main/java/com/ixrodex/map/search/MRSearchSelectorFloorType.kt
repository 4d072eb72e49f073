package com.ixrodex.map.search

/** Level 3: a floor (map id). */
class MRSearchSelectorFloorType(id: String, name: String) : BasicMRSearchSelectorType(id, name)
