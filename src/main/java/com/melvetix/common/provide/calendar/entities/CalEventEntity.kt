package com.melvetix.common.provide.calendar.entities

/** An event of the device's calendar provider. */
class CalEventEntity
