/*
 * Parsed NDEF records share a default toJson built with Gson, with a serializer registered for Uri
 * values.
 */
package com.melvetix.nfc.record

import android.net.Uri
import android.os.Parcelable

import com.google.gson.GsonBuilder
import com.melvetix.common.gson.UriSerializer

interface INdefRecordParsed : Parcelable {
	fun toJson(): String {
		return GsonBuilder().registerTypeAdapter(Uri::class.java, UriSerializer())
							.create()
							.toJson(this)
	}
}
