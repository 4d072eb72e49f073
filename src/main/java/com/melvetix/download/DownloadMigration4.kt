/*
 * Room migration from schema version 1 to 2 that creates the download table named by
 * OKDownload.TABLE_NAME, with one column per stored download field.
 */
package com.melvetix.download

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class DownloadMigration4 : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            // IF NOT EXISTS lets this step run on a database that already has the table without
            // failing, and that table's existing columns are left as they are.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `${OKDownload.TABLE_NAME}` (" +
                        "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`url` TEXT NOT NULL, " +
                        "`filename` TEXT NOT NULL, " +
                        "`parentPath` TEXT NOT NULL, " +
                        "`additional` TEXT NOT NULL, " +
                        "`created` INTEGER NOT NULL, " +
                        "`isFinish` INTEGER NOT NULL, " +
                        "`header` TEXT NOT NULL, " +
                        "`priority` INTEGER NOT NULL, " +
                        "`isWifiRequires` INTEGER NOT NULL)"
            )
        }catch (e:Exception){
            // A failure is logged and then rethrown, so migrate does not return normally.
            e.printStackTrace()
            throw e
        }
    }
}
