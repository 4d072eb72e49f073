package com.ixrodex.notifications.source.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "business_notifications")
data class NotificationEntity(
        @PrimaryKey var id: String = "",
        var linkType: String = "",
        var sentDateTime: String = "",
        var linkTo: String = "",
        var source: String = "",
        var isRead: Boolean = false,
        var completed: Boolean = false,
        var message: String = "",
        var name: String = "",
        var meetingId: String = ""
)
