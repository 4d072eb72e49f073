package com.ixrodex.map.search

/** Level 0: a department. */
class MRSearchSelectorDepartmentType(id: String, name: String) : BasicMRSearchSelectorType(id, name)
