package com.v6.data.source

import com.ixrodex.basic.BasicApi
import com.v6.data.response.NewsItem
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.http.GET
import retrofit2.http.Query

/** Pages of the home feed (10 items a page, index = page from 0). */
class HomeDataSource : BasicApi<HomeDataSource.HomeService>(HomeService::class.java) {

    interface HomeService {
        @GET("/m/news/")
        fun news(@Query("token") token: String, @Query("meetingId") meetingId: String, @Query("type") type: String,
                 @Query("index") index: String, @Query("keyword") keyword: String,
                 @Query("pageSize") pageSize: String, @Query("filters") filters: String): Observable<Page>
    }

    class Page {
        var data: List<NewsItem> = arrayListOf()
    }

    /** force: always ask the server (the only source there is); type and authors may be lists "a,b". */
    @JvmOverloads
    fun getNews(type: String, index: String, keyword: String, force: Boolean, authors: String = ""): Observable<List<NewsItem>> =
            api.news(user().token, meeting().id, type, index, keyword, "10", authors).map { it.data }
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
