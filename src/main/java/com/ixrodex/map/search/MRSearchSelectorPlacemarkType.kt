package com.ixrodex.map.search

/** Level 4: a placemark type on a floor. */
class MRSearchSelectorPlacemarkType(id: String, name: String) : BasicMRSearchSelectorType(id, name)
