package com.ixrodex.notifications.source.entities

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/** Version 2 added NotificationEntity.completed. */
class NotificationEntityMigration2 : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `business_notifications` ADD COLUMN `completed` INTEGER NOT NULL DEFAULT 0")
    }
}
