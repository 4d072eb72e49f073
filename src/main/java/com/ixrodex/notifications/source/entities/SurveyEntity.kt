package com.ixrodex.notifications.source.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "business_surveys")
data class SurveyEntity(
        @PrimaryKey var id: String = "",
        var surveylink: String = "",
        var completed: String = "",
        var name: String = "",
        var isRead: Boolean = false,
        var meetingId: String = ""
)
