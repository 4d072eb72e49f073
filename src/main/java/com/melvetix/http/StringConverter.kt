/*
 * Gson adapter registered for String fields in RemoteHelper: deserialising reads any JSON
 * primitive as text and falls back to an empty string, and serialising writes a null String as "".
 */
package com.melvetix.http

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

/**
 * 对返回的数据中null的字段设置默认值
 */
class StringConverter : JsonSerializer<String?>, JsonDeserializer<String?> {

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): String? {
        var value = ""
        //check the type is String
        if (typeOfT != String::class.java) {
            return ""
        }
        // A number such as 42 becomes "42"; an object or array makes asJsonPrimitive throw, the
        // stack trace is printed and the initial "" is returned.
        try {
            val primitive = json.asJsonPrimitive
            value = primitive.asString
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return value
    }

    override fun serialize(src: String?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        return if (src == null)
            JsonPrimitive("")
        else
            JsonPrimitive(src.toString())
    }
}
