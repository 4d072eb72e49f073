package com.ixrodex.utils

/** Marker arguments of the AppTimeKt DSL: `5 minutes fromNow`, `2 days ago`. */
@Suppress("ClassName")
object fromNow

@Suppress("ClassName")
object ago
