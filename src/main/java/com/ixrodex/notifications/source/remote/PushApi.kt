/*
 * Registers and unregisters this device's push registration id with the server, as Singles that
 * run on the io scheduler and deliver on the main thread. Both calls build a JSON body from the
 * current user, a fixed type and a device id, and map the reply to true only when "result" equals
 * "succeeded".
 */
package com.ixrodex.notifications.source.remote

import com.ixrodex.basic.BasicApi
import com.ixrodex.utils.DeviceUuidFactory
import com.google.gson.JsonObject
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

class PushApi : BasicApi<PushApi.PushService>(PushService::class.java) {

  /**
   * token is the push registration id, while the user token comes from user(); baiduUid defaults
   * to an empty string.
   */
  fun updatePushToken(token: String, baiduUid: String = ""): Single<Boolean> {

    val obj = JsonObject()

    obj.addProperty("token", user().token)
    obj.addProperty("user_id", user().userId)
    obj.addProperty("type", "android")
    obj.addProperty("baidu_user_id", baiduUid)
    // The device id is the DeviceUuidFactory uuid with a fixed suffix, built the same way in
    // removePushToken.
    obj.addProperty("device_id", "${DeviceUuidFactory.getUuid()}palo")
    obj.addProperty("registration_id", token)

    return api.updatePushToken(user().token, obj)
        .map {
          "succeeded" == it["result"].asString
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
  }

  /**
   * Sends the same body as updatePushToken except that baidu_user_id is left out.
   */
  fun removePushToken(token: String): Single<Boolean> {
    val obj = JsonObject()

    obj.addProperty("token", user().token)
    obj.addProperty("user_id", user().userId)
    obj.addProperty("type", "android")
    obj.addProperty("device_id", "${DeviceUuidFactory.getUuid()}palo")
    obj.addProperty("registration_id", token)

    return api.removePushToken(user().token, obj)
        .map {
          "succeeded" == it["result"].asString
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
  }

  interface PushService {
    @POST("/m/updatePushToken/")
    fun updatePushToken(@Query("token") token: String,
                        @Body body: JsonObject): Single<JsonObject>

    @POST("/m/removePushToken/")
    fun removePushToken(@Query("token") token: String,
                        @Body body: JsonObject): Single<JsonObject>
  }
}
