/*
 * Wraps the news endpoints as Retrofit calls that return RxJava Singles: a news list, a single
 * item, saving or unsaving an item, and posting a comment. Every public method takes the user
 * token from user(), and all except getNewsById also take the meeting id from meeting(). Each call
 * runs the request on the io scheduler and delivers its result on the Android main thread. The
 * save and comment calls build a JSON body and turn the server reply into a Boolean by checking
 * its result field.
 */
package com.ixrodex.news.source.remote

import com.ixrodex.basic.BasicApi
import com.ixrodex.news.source.entities.NewsEntities
import com.ixrodex.news.source.entities.NewsEntity
import com.google.gson.JsonObject
import com.melvetix.common.ext.param
import com.melvetix.common.ext.requestBody
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

class NewsApi : BasicApi<NewsApi.NewsService>(NewsService::class.java) {

    /**
     * Retrofit builds these calls. Everything goes as a query parameter except the path id of
     * getNewsById and the JSON bodies of the two POST calls.
     */
    interface NewsService {
        @GET("/m/news/")
        fun getNews(
            @Query("meetingId") meetingId: String,
            @Query("token") token: String,
            @Query("filters") filters: String,
            @Query("region") region: String,
            @Query("keyword") keyword: String,
            @Query("type") type: String,
            @Query("index") index: String,
            @Query("pageSize") pageSize: String
        ): Single<NewsEntities>

        @GET("/m/news/{id}")
        fun getNewsById(
            @Path("id") id: String, @Query("token") token: String
        ): Single<NewsEntity>

        @POST("/m/saveNews/")
        fun saveNews(
            @Body requestBody: RequestBody,
            @Query("token") token: String
        ): Single<JsonObject>

        @POST("/m/newsComment/")
        fun newsComment(
            @Body requestBody: RequestBody,
            @Query("token") token: String
        ): Single<JsonObject>
    }

    /**
     * The filters, region and keyword parameters default to empty strings and pageSize defaults to
     * "20", so a page of 20 is requested unless the caller overrides it. The type and index
     * parameters have no default and must always be given.
     */
    fun getNews(
        filters: String = "",
        region: String = "",
        keyword: String = "",
        type: String,
        index: String,
        pageSize: String = "20"
    ): Single<NewsEntities> {
        return api.getNews(
            meeting().id,
            user().token,
            filters,
            region,
            keyword,
            type,
            index,
            pageSize
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun getNewsById(id: String): Single<NewsEntity> {
        return api.getNewsById(id, user().token)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Passing isSave as true sends the action "save", and false sends "unsave". The Single emits
     * true only when the reply's result equals "succeeded", and false for any other value.
     */
    fun save(id: String, isSave: Boolean): Single<Boolean> {
        return api.saveNews(JSONObject()
            .param("meetingId", meeting().id)
            .param("userId", user().userId)
            .param("newsId", id)
            .param("action", if (isSave) "save" else "unsave").requestBody(), user().token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                // This map comes after observeOn, so the comparison runs on the main thread. A
                // reply without a result field makes the Single fail rather than emit false.
                it.get("result").asString == "succeeded"
            }
    }

    /**
     * The body identifies the user by useremail rather than userId. Because the map sits before
     * observeOn, the result check runs on the io thread, and it emits true only for "succeeded".
     */
    fun comment(newsId: String, content: String): Single<Boolean> {
        return api.newsComment(JSONObject()
            .param("meetingId", meeting().id)
            .param("newsId", newsId)
            .param("useremail", user().useremail)
            .param("comment", content)
            .requestBody(), user().token)
            .map { it.get("result").asString == "succeeded" }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}
