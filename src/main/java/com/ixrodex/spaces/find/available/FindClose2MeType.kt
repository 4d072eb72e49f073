package com.ixrodex.spaces.find.available

/**
 * The close-to-me entry.
 */
class FindClose2MeType(id: String, name: String) : BasicType(id, name)
