/*
 * Sends analytics events through a Retrofit service and returns RxJava Singles that make the
 * request on the io scheduler and deliver the result on the Android main thread. trackEvent2Cms
 * builds one JSON object and posts it with the user token as a query parameter. trackEvent2CmsV2
 * batches prebuilt objects into a JSON array and posts it to the metrics URL, sending the token
 * and device details as headers.
 */
package com.ixrodex.basic

import android.os.Bundle

import com.ixrodex.AppConfig
import com.ixrodex.utils.GlobalHelper
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.melvetix.common.DeviceUtils

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.threeten.bp.ZoneId

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

class GlobalApi : BasicApi<GlobalApi.GlobalApiService>(GlobalApiService::class.java) {

    /**
     * API to track an event
     */
    fun trackEvent2Cms(act: String, section: String, bundle: Bundle = Bundle()): Single<JsonObject> {
        val request = JsonObject()
        request.addProperty("action", act)
        request.addProperty("section", section)
        // The meeting and venue fields, and also every Bundle entry, are added only when
        // GlobalHelper.meeting is non-null; with no meeting the request carries just action and
        // section.
        GlobalHelper.meeting?.apply {
            request.addProperty("venueId", venue.id)
            request.addProperty("venueName", venue.name)
            request.addProperty("meetingId", id)
            request.addProperty("meetingName", name)
            request.addProperty("meetingType", type)
            // Values are read with getString, so a key whose value is not a String gets a null
            // value, and a key named like a fixed property, such as action, replaces it.
            for (key in bundle.keySet()) {
                request.addProperty(key, bundle.getString(key))
            }
        }
        return getApi().trackEvent(
                user().token,
                request
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * With no arguments the array is empty and is still sent.
     */
    fun trackEvent2CmsV2(vararg jsonObject: JsonObject): Single<JsonObject> {
        val array = JsonArray()
        jsonObject.forEach { array.add(it) }
        return getApi().metrics(AppConfig.API_BASE_URL + "m/metrics",
                user().token,
                "https://${AppConfig.API_HOST}",
                "v1.2166",
                "2166",
                "${DeviceUtils.getSDKVersion()}",
                ZoneId.systemDefault().id,
                DeviceUtils.getDeviceModel(),
                "Android",
                array
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    interface GlobalApiService {

        @POST("/m/activity/")
        fun trackEvent(
                @Query("token") token: String,
                @Body request: JsonObject
        ): Single<JsonObject>

        /**
         * No fixed path: the url argument supplies the full address and overrides the base URL.
         */
        @POST
        fun metrics( @Url url: String,
                     @Header("cxtoken") cxToken: String,
                     @Header("cxdomain") cxDomain: String,
                     @Header("cxversion") cxVersion: String,
                     @Header("cxversioncode") cxVersionCode: String,
                     @Header("cxdeviceversion") cxdeviceversion: String,
                     @Header("cxtimezone") cxtimezone: String,
                     @Header("cxdevicetype") cxdevicetype: String,
                     @Header("cxdeviceos") cxdeviceos: String,
                     @Body json: JsonArray): Single<JsonObject>
    }

}
