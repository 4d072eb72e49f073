package com.cyrozo.ixrodex.temp.sponsors

import androidx.databinding.ObservableField
import com.ixrodex.basic.BasicApi
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.http.GET
import retrofit2.http.Query

/** The meeting's sponsors (all of them, or the one of sponsorId) for the sponsors pages; a refresh reloads them. */
open class SponsorsHomeVM(private val sponsorId: String = "") {
    val mSponsorsObs = ObservableField<ArrayList<SponsorsEntity>>()
    val isRefresh = ObservableField(false)

    /** Called when the list starts refreshing (setting isRefresh starts it); ends the refresh when the answer comes. */
    fun refreshSponsors() {
        isRefresh.set(true)
        SponsorsApi.sponsors(sponsorId)
            .doFinally { isRefresh.set(false) }
            .subscribe({ mSponsorsObs.set(it) }, { it.printStackTrace() })
    }
}

class SponsorsDetailVM(sponsorId: String) : SponsorsHomeVM(sponsorId)

object SponsorsApi : BasicApi<SponsorsApi.SponsorsService>(SponsorsService::class.java) {

    interface SponsorsService {
        @GET("/m/sponsors/")
        fun sponsors(@Query("token") token: String, @Query("meetingId") meetingId: String,
                     @Query("sponsorId") sponsorId: String): Single<ArrayList<SponsorsEntity>>
    }

    fun sponsors(sponsorId: String): Single<ArrayList<SponsorsEntity>> = api.sponsors(user().token, meeting().id, sponsorId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}
