package com.ixrodex.notifications.source.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixrodex.notifications.source.entities.SurveyEntity

@Dao
interface SurveysDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(vararg es: SurveyEntity)

    @Delete
    fun delete(vararg es: SurveyEntity): Int

    @Query("DELETE FROM business_surveys WHERE id = :id")
    fun delete(id: String): Int

    @Query("DELETE FROM business_surveys")
    fun clear()

    @Query("DELETE FROM business_surveys WHERE meetingId IN(:meetingId)")
    fun clear(meetingId: String): Int

    @Query("UPDATE business_surveys SET isRead = 1 WHERE id IN(:id)")
    fun read(id: String): Int

    @Query("SELECT * FROM business_surveys")
    fun ls(): List<SurveyEntity>

    @Query("SELECT * FROM business_surveys WHERE meetingId IN(:meetingId)")
    fun ls(meetingId: String): List<SurveyEntity>

    @Query("SELECT * FROM business_surveys WHERE isRead = 0")
    fun lsUnread(): List<SurveyEntity>

    @Query("SELECT * FROM business_surveys WHERE meetingId IN(:meetingId) AND isRead = 0")
    fun lsUnread(meetingId: String): List<SurveyEntity>

    @Query("SELECT * FROM business_surveys WHERE id=:id LIMIT 0,1")
    fun query(id: String): SurveyEntity?
}
