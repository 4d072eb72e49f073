/*
 * Reads a text asset into a string.
 */
package com.v6.utils.extFun

import android.content.res.AssetManager

import java.nio.charset.Charset

/**
 * Uses a single read sized by available(); an exception or an end-of-stream result yields an empty
 * string.
 */
fun AssetManager.readAsset(file: String, code: Charset): String {
    var result = ""
    try {
        val `is` = open(file)
        val length = `is`.available()
        val buffer = ByteArray(length)
        if(`is`.read(buffer, 0, length) != -1){
            result = String(buffer, code)
        }
        `is`.close()
        return result
    } catch (e: Exception) {
        e.printStackTrace()
        return result
    }
}
