/*
 * Lets Gson build an android Uri from a JSON element by passing the element's string value to
 * Uri.parse.
 */
package com.melvetix.common.gson

import android.net.Uri

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class UriDeserializer : JsonDeserializer<Uri> {

    override fun deserialize(src: JsonElement, srcType: Type, context: JsonDeserializationContext): Uri =
        Uri.parse(src.asString)

}
