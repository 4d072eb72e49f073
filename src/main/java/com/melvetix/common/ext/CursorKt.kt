/*
 * Converts each row of a Cursor into a JSONObject keyed by column name and collects the rows in a
 * JSONArray. Values are read with getString, and columns whose name or value is null or empty are
 * left out, so such a row becomes {}.
 */
package com.melvetix.common.ext

import android.database.Cursor

import org.json.JSONArray
import org.json.JSONObject

fun Cursor.toJson(): JSONArray {
    val array = JSONArray()
    if (this.moveToFirst()) {
        do {
            val obj = JSONObject()
            for (j in 0 until this.columnCount) {
                val columnName: String? = this.getColumnName(j)
                val columnValue: String? = this.getString(j)
                if (!columnName.isNullOrEmpty() && !columnValue.isNullOrEmpty()) {
                    try {
                        obj.put(columnName, columnValue)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            array.put(obj)
        } while (this.moveToNext())
    }
    // The cursor is left on its first row, and closing it stays with the caller.
    this.moveToFirst()
    return array
}
