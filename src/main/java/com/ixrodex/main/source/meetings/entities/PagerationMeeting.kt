package com.ixrodex.main.source.meetings.entities

/** A page of meetings (GET m/v2/meetings/). */
class PagerationMeeting
