package com.cyrozo.ixrodex.http

import okhttp3.Response

/** Reads a response body once as text. */
class RespHandler(response: Response) {

    val body: String = response.body?.use { it.string() } ?: ""
}
