/*
 * Wraps two GET endpoints behind a singleton. getTag and getEContent each pass the token from
 * user() and the caller's id to the matching NfcService call through api, and return its Single
 * unchanged.
 */
package com.ixrodex.networks.nfc.source

import com.ixrodex.basic.BasicApi
import com.ixrodex.networks.nfc.source.entities.EContentEntity
import com.ixrodex.networks.nfc.source.entities.TagEntity
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

object NfcApi : BasicApi<NfcApi.NfcService>(NfcService::class.java) {

    fun getTag(id: String): Single<TagEntity> {
        return api.getTag(user().token, id)
    }

    fun getEContent(id: String): Single<EContentEntity> {
        return api.getEContent(user().token, id)
    }

    /**
     * Retrofit turns each method into a GET request with token and id as query parameters.
     */
    interface NfcService {

        @GET("/m/nfc/getTag")
        fun getTag(@Query("token") token: String,
                   @Query("id") id: String): Single<TagEntity>

        @GET("/m/nfc/getEcontent")
        fun getEContent(@Query("token") token: String,
                        @Query("id") id: String): Single<EContentEntity>

    }

}
