/*
 * Room row for the key-value table; id is generated on insert, and both timestamps start at
 * construction time, so updates must set _update_time themselves.
 */
package com.melvetix.filebase.kv

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 存储
 */
@Entity(tableName = "infrastructure_key_value")
data class KVEntity(
        var key: String,
        var value: String
) {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    /**
     * 每一次更新需要把这个字段也需要更新
     */
    var _update_time = System.currentTimeMillis()

    /**
     * 插入时间
     */
    var _insert_time = System.currentTimeMillis()
}
