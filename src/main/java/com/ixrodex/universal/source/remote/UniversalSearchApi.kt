/*
 * Searches in two ways: a Retrofit call to the universal-search endpoint, and local filtering of
 * placemarks loaded from the map API. universalSearch adds the user's token and meeting id, keeps
 * the first result page and delivers it on the main thread. universalMarks(keyword) emits each
 * loaded placemark whose name contains the keyword, ignoring case. Its paged overload keeps only
 * conference rooms or desks and cuts one page from them.
 */
package com.ixrodex.universal.source.remote

import com.ixrodex.basic.BasicApi
import com.ixrodex.map.ValroNor
import com.ixrodex.map.entity.Placemark
import com.ixrodex.universal.source.entities.UniversalSearchEntity
import com.ixrodex.universal.source.entities.UniversalSearchResult
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

object UniversalSearchApi : BasicApi<UniversalSearchApi.UniversalSearchService>(UniversalSearchService::class.java) {
    /**
     * requestMarks replaces this whole list after each successful load.
     */
    private val mMarks = ArrayList<Placemark>()

    interface UniversalSearchService {
        @GET("/m/universal-search/{path}")
        fun universalSearch(@Path("path") path: String,
                            @Query("token") token: String,
                            @Query("meetingId") meetingId: String,
                            @Query("keyword") keyword: String,
                            @Query("index") index: Int,
                            @Query("pageSize") pageSize: Int): Single<UniversalSearchResult>
    }

    fun universalSearch(path: UniversalSearchType,
                        keyword: String,
                        index: Int,
                        pageSize: Int = 5): Single<UniversalSearchEntity> {
        // Sends the enum's path segment, so ROOMS requests /m/universal-search/rooms.
        return api.universalSearch(path.path,
                user().token,
                meeting().id,
                keyword,
                index,
                pageSize)
                .map {
                    // Only the first page is kept, and an empty data list makes this throw, which
                    // fails the Single.
                    it.data[0]
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun universalMarks(type: UniversalSearchType, keyword: String, index: Int, pageSize: Int = 5): Single<Pair<Int, List<Placemark>>> {
        // index is 1-based: with index 2 and pageSize 5, the first 5 matches are skipped.
        return universalMarks(keyword)
                .filter {
                    it.type == "conference_room" && type == UniversalSearchType.ROOMS || it.type == "desk" && type == UniversalSearchType.DESKS
                }
                .skip((index - 1).toLong() * pageSize)
                .toList()
                .map<Pair<Int, List<Placemark>>> {
                    // The first value is the count left after the skip, not the overall total. For
                    // example, 12 matches at index 2 with size 5 leave 7, reported together with
                    // the first 5.
                    if (it.size > pageSize) {
                        Pair(it.size, it.subList(0, pageSize))
                    } else {
                        Pair(it.size, it.subList(0, it.size))
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun universalMarks(keyword: String = ""): Observable<Placemark> {
        return requestMarks().toObservable()
                .flatMap {
                    Observable.fromIterable(it)
                }
                .filter {
                    // An empty keyword passes every placemark, and a null name never matches a
                    // non-empty keyword.
                    keyword.isEmpty() || it.name?.contains(keyword, true) == true
                }
    }

    private fun requestMarks(): Single<List<Placemark>> {
        return ValroNor.api().loadPlacemarks().doOnSuccess {
            mMarks.clear()
            mMarks.addAll(it)
        }
    }
}
