package com.ixrodex.notifications.source.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixrodex.notifications.source.entities.NotificationEntity

@Dao
interface NotificationsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(vararg es: NotificationEntity)

    @Query("DELETE FROM business_notifications WHERE id = :id")
    fun delete(id: String): Int

    @Query("DELETE FROM business_notifications WHERE meetingId IN(:meetingId)")
    fun clear(meetingId: String): Int

    @Query("UPDATE business_notifications SET isRead = 1 WHERE id IN(:id)")
    fun read(id: String): Int

    @Query("SELECT * FROM business_notifications WHERE meetingId IN(:meetingId)")
    fun ls(meetingId: String): List<NotificationEntity>

    @Query("SELECT * FROM business_notifications WHERE id=:id LIMIT 0,1")
    fun query(id: String): NotificationEntity?
}
