package com.v6.ui.podcast.data

import com.google.gson.JsonObject
import com.ixrodex.basic.BasicApi
import com.melvetix.common.ext.param
import com.melvetix.common.ext.requestBody
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/** The user's podcast playlist. */
class PodcastApi : BasicApi<PodcastApi.PodcastService>(PodcastService::class.java) {

    interface PodcastService {
        @POST("/m/playlist/")
        fun playlist(@Body body: RequestBody, @Query("token") token: String): Single<JsonObject>
    }

    fun addToPlaylist(add: Boolean, id: String): Single<JsonObject> =
            api.playlist(JSONObject().param("meetingId", meeting().id).param("newsId", id)
                    .param("action", if (add) "add" else "remove").requestBody(), user().token)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
