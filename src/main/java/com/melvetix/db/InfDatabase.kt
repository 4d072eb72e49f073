package com.melvetix.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.melvetix.download.DownloadMigration4
import com.melvetix.download.OKDownload
import com.melvetix.download.OKDownloadsDao
import com.melvetix.filebase.Filebase
import com.melvetix.filebase.kv.KVDao
import com.melvetix.filebase.kv.KVEntity

/**
 * The library's own database. KV.query reads synchronously, so main-thread queries are allowed.
 */
@Database(entities = [KVEntity::class, OKDownload::class], version = 2, exportSchema = false)
abstract class InfDatabase : RoomDatabase() {

    abstract fun getKVDao(): KVDao

    abstract fun getOKDownloadsDao(): OKDownloadsDao

    companion object {
        private const val DB_NAME = "infrastructure.db"

        @Volatile
        private var instance: InfDatabase? = null

        @JvmStatic
        fun getInstance(): InfDatabase = instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(Filebase.application, InfDatabase::class.java, DB_NAME)
                    .allowMainThreadQueries()
                    .addMigrations(DownloadMigration4())
                    .build()
                    .also { instance = it }
        }
    }
}
