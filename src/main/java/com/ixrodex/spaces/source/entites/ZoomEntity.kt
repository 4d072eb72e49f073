/*
 * Pairs a text value with an id, both defaulting to empty strings.
 */
package com.ixrodex.spaces.source.entites

data class ZoomEntity(val text : String = "", val id : String = "")
