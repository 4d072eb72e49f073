/*
 * Sends feed posts to /m/feeds/ and checks the processing status of an uploaded video at a
 * caller-supplied URL. Both post overloads build a JSON body with the content, the concatenated
 * first and last name, the email, the token and the meeting id. They differ only in the type and
 * media fields, and each maps the reply to true only when result is "succeeded". Posting runs on
 * the io scheduler and emits on the main thread, while checkStatus blocks whichever thread calls
 * it.
 */
package com.ixrodex.news.source.remote

import android.text.TextUtils
import com.ixrodex.basic.BasicApi
import com.google.gson.JsonObject
import com.melvetix.common.ext.param
import com.melvetix.common.ext.requestBody
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url
import java.io.IOException

class PostApi : BasicApi<PostApi.PostService>(PostService::class.java) {

    interface PostService {
        @POST("/m/feeds/")
        fun post(@Query("token") token: String, @Body body: RequestBody): Single<JsonObject>

        @GET
        fun checkStatus(
            @Url url: String,
            @Query("token") token: String,
            @Query("path") path: String
        ): Call<JsonObject>

    }

    /**
     * A non-empty image is sent as type uImage, with its base64 text prefixed to form a JPEG data
     * URI. An empty image produces a uMessage post whose imageData ends up as an empty string.
     */
    fun post(content: String, image: String = ""): Single<Boolean> {
        val json = JSONObject().param("content", content)
            .param("username", user().firstName + user().lastName)
            .param("useremail", user().useremail)
            .param("token", user().token)
            .param("meeting", meeting().id)
        if (!TextUtils.isEmpty(image)) {
            json.param("type", "uImage")
                .param("imageData", "data:image/jpeg;base64," + image)
        } else {
            json.param("imageData", image)
                .param("type", "uMessage")
                .param("imageData", "")
        }
        return api.post(user().token, json.requestBody())
            .map { it.get("result").asString == "succeeded" }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Video posts always use the type uVideo and pass the video path and asset URL through
     * unchanged. Note that json here holds the Single returned by api.post, not the JSON object.
     */
    fun post(content: String, video: String, assetUrl: String): Single<Boolean> {
        val json = JSONObject()
            .param("content", content)
            .param("username", user().firstName + user().lastName)
            .param("useremail", user().useremail)
            .param("token", user().token)
            .param("type", "uVideo")
            .param("videoPath", video)
            .param("assetUrl", assetUrl)
            .param("meeting", meeting().id)
            .let {
                api.post(user().token, it.requestBody())
            }
        return json.map { it.get("result").asString == "succeeded" }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }


    @Throws(IOException::class)
    fun checkStatus(url: String, path: String): Boolean {
        return api.checkStatus(url = url, token = user().token, path = path).execute().body()?.let {
            it.get("result").asString.toLowerCase() == "complete"
        } ?: throw Exception("Check video status error")
    }
}
