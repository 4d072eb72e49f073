package com.ixrodex.main.source.meetings.entities

/** One entry of the user's info counters (GET /m/userInfoCount). */
class MessageInfo
