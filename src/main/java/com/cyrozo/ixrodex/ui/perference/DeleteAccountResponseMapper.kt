/*
 * Parses the delete-account response body into a JSONObject. If parsing fails, the error is
 * printed and null is returned instead of an exception, unlike UpdateUserdataResponseMapper.
 */
package com.cyrozo.ixrodex.ui.perference

import com.cyrozo.ixrodex.http.RespHandler

import okhttp3.Response

import org.json.JSONObject

internal object DeleteAccountResponseMapper : io.reactivex.functions.Function<Response, JSONObject?> {
    override fun apply(t: Response): JSONObject? {
        var json: JSONObject? = null
        val resp = RespHandler(t)
        try {
            json = JSONObject(resp.body)

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return json
    }
}
