/*
 * Single-returning wrappers that send the current user's token and meeting id with each call and
 * run the request on the io scheduler.
 */
package com.cyrozo.ixrodex.ui.main

import com.ixrodex.basic.BasicApi
import com.google.gson.JsonObject
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

object OverviewApi : BasicApi<OverviewService>(OverviewService::class.java) {

    fun klik(linkTo: String): Single<JsonObject> = api.klik(user().token, meeting().id, linkTo).subscribeOn(Schedulers.io())

    fun klikP2P(): Single<JsonObject> = api.klikP2P(user().token, meeting().id).subscribeOn(Schedulers.io())
}
