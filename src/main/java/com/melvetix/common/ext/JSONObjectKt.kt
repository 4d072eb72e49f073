/*
 * Builds JSON request payloads: values are put into a JSONObject, with Gson serializing anything
 * that is not a String or an org.json type, and the object is wrapped as an OkHttp JSON body.
 */
package com.melvetix.common.ext

import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * 添加参数
 */
fun JSONObject.param(key: String, value: Any) = apply {
    // Other values are stored as Gson text, so the number 5 is stored as the string "5".
    if (value is String || value is JSONObject || value is JSONArray)
        put(key, value)
    else
        put(key, Gson().toJson(value))
}

/**
 * 参数表
 */
fun JSONObject.params(value: Any) = JSONObject(if (value !is String) Gson().toJson(value) else value.toString())

/**
 * 返回请求字段
 */
fun JSONObject.requestBody() = RequestBody.create("application/json".toMediaTypeOrNull(), toString())
