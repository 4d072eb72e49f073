/*
 * Extension checks that classify a possibly null RoomEntity by its resourceType text; the desk
 * match ignores case, and a null receiver gives false.
 */
@file:JvmName("RoomEntityKt")

package com.ixrodex.spaces.source.entites

fun RoomEntity?.isDesk(): Boolean =
    this ?.resourceType.equals("desk", true)

fun RoomEntity?.isRoom(): Boolean =
    this?.resourceType == "conference_room" || this?.resourceType == "conference room"
