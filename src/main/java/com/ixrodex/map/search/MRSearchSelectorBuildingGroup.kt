package com.ixrodex.map.search

/** Level 1: a group of buildings (the map app). */
class MRSearchSelectorBuildingGroup(id: String, name: String) : BasicMRSearchSelectorType(id, name)
