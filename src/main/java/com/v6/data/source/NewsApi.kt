package com.v6.data.source

import com.google.gson.JsonObject
import com.ixrodex.basic.BasicApi
import com.melvetix.common.ext.param
import com.melvetix.common.ext.requestBody
import com.v6.data.response.NewTypeRes
import com.v6.data.response.NewsFiltersVo
import com.v6.data.response.NewsItem
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The v6 feed's calls on the current meeting's news. */
class NewsApi : BasicApi<NewsApi.NewsService>(NewsService::class.java) {

    interface NewsService {
        @POST("/m/likeNews/")
        fun like(@Body body: RequestBody, @Query("token") token: String): Single<JsonObject>

        @POST("/m/saveNews/")
        fun saveNews(@Body body: RequestBody, @Query("token") token: String): Single<JsonObject>

        @POST("/m/rateNews/")
        fun rateNews(@Body body: RequestBody, @Query("token") token: String): Single<JsonObject>

        @POST("/m/newsComment/")
        fun comment(@Body body: RequestBody, @Query("token") token: String): Single<JsonObject>

        @POST("/m/shareNews/")
        fun shareNews(@Body body: RequestBody, @Query("token") token: String): Single<JsonObject>

        @GET("/m/news/{id}")
        fun newsById(@Path("id") id: String, @Query("token") token: String): Single<NewsItem>

        @GET("/m/stickyContents/")
        fun stickyContents(@Header("Cache-Control") cacheControl: String, @Query("token") token: String,
                           @Query("meetingId") meetingId: String): Observable<List<NewsItem>>

        @POST("/m/viewStickyContent/")
        fun viewStickyContent(@Body body: RequestBody, @Query("token") token: String): Single<JsonObject>

        @GET("/m/newsFilters/")
        fun newsFilters(@Query("token") token: String, @Query("meetingId") meetingId: String): Single<List<NewsFiltersVo>>

        @GET("/m/newsTypes/")
        fun newsTypes(@Query("token") token: String, @Query("meetingId") meetingId: String): Observable<List<NewTypeRes.Data>>

        @GET("/m/newsFilter/")
        fun newsFilter(@Query("token") token: String, @Query("meetingId") meetingId: String): Observable<List<NewTypeRes.Data>>

        @GET("/m/newsRegions/")
        fun newsRegions(@Query("token") token: String, @Query("meetingId") meetingId: String): Observable<List<NewTypeRes.Data>>
    }

    private fun body(newsId: String) = JSONObject().param("meetingId", meeting().id).param("newsId", newsId)

    private fun Single<JsonObject>.succeeded(): Single<Boolean> =
            map { it.get("result").asString == "succeeded" }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    fun like(id: String, like: Boolean): Single<Boolean> =
            api.like(body(id).param("action", if (like) "like" else "unlike").requestBody(), user().token).succeeded()

    fun saveNews(id: String, save: Boolean): Single<Boolean> =
            api.saveNews(body(id).param("userId", user().userId).param("action", if (save) "save" else "unsave").requestBody(), user().token).succeeded()

    fun rateNews(id: String, rate: Float): Single<JsonObject> =
            api.rateNews(body(id).param("rate", rate).requestBody(), user().token)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    fun comment(id: String, comment: String): Single<Boolean> =
            api.comment(body(id).param("useremail", user().useremail).param("comment", comment).requestBody(), user().token).succeeded()

    /** Sends the item to the chosen members (attendee ids) as a notification that opens it. */
    fun shareNews(id: String, attendeeIds: Collection<String>): Single<Boolean> =
            api.shareNews(body(id).param("attendeeIds", JSONArray(attendeeIds)).requestBody(), user().token).succeeded()

    fun getNewsById(id: String): Single<NewsItem> = api.newsById(id, user().token)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    fun getStickyContents(cacheControl: String): Observable<List<NewsItem>> =
            api.stickyContents(cacheControl, user().token, meeting().id)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    fun viewStickyContent(id: String): Single<Boolean> = api.viewStickyContent(body(id).requestBody(), user().token).succeeded()

    fun getNewsFilters(): Single<List<NewsFiltersVo>> = api.newsFilters(user().token, meeting().id)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    fun getNewsTypes(): Observable<List<NewTypeRes.Data>> = api.newsTypes(user().token, meeting().id)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    fun getNewsFilter(): Observable<List<NewTypeRes.Data>> = api.newsFilter(user().token, meeting().id)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    fun getNewsRegions(): Observable<List<NewTypeRes.Data>> = api.newsRegions(user().token, meeting().id)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
