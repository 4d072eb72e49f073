package com.cyrozo.ixrodex.ui.perference

import com.cyrozo.ixrodex.http.RespHandler

import okhttp3.Response

import org.json.JSONObject

internal object UpdateUserdataResponseMapper : io.reactivex.functions.Function<Response, JSONObject?> {
    /**
     * Throws when the body fails to parse as JSON (the error is printed, then rethrown) or holds a
     * result other than "succeeded".
     */
    override fun apply(t: Response): JSONObject? {
        var json: JSONObject? = null
        val resp = RespHandler(t)
        try {
            json = JSONObject(resp.body)

        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
        // A failure result in the body fails the save too.
        if (json != null && json.has("result") && json.optString("result") != "succeeded") throw IllegalStateException(json.optString("msg"))

        return json
    }
}
