package com.melvetix.filebase.kv

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melvetix.db.InfDatabase

/**
 * Synchronous reads of the values insertOrUpdate2DB stores as JSON.
 */
object KV {
    inline fun <reified T> query(key: String): T? {
        val entity = InfDatabase.getInstance().getKVDao().query(key) ?: return null
        return try {
            Gson().fromJson<T>(entity.value, object : TypeToken<T>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun delete(key: String) {
        val dao = InfDatabase.getInstance().getKVDao()
        dao.query(key)?.let { dao.delete(it) }
    }
}
