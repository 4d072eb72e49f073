package com.ixrodex.spaces.find.available

/**
 * The default-office entry.
 */
class FindOfficeType(id: String, name: String) : BasicType(id, name)
