/*
 * Handles account calls: login, registration, the profile fetch, and profile and preference
 * updates. Login and registration both end in profile(). That method runs the /m/profile/ and
 * /m/attendees/ requests together, merges both results into one UserEntity, and the caller stores
 * that entity in GlobalHelper.user. The merged entity takes its token and userId from the login or
 * registration response, so profile() must be called after one of those succeeds. Calls made after
 * login read the token back through user().
 */
package com.ixrodex.user.source.remote

import android.provider.Settings
import com.ixrodex.attendees.source.entities.AttendeeEntity
import com.ixrodex.basic.BasicApi
import com.ixrodex.basic.toPart
import com.ixrodex.user.source.entities.UserEntity
import com.ixrodex.utils.GlobalHelper
import com.ixrodex.utils.ObjectUtils
import com.ixrodex.utils.io2main
import com.google.gson.JsonObject
import com.melvetix.Infrastructure
import com.melvetix.common.ext.requestBody
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

class UserApi : BasicApi<UserApi.UserService>(UserService::class.java) {
    interface UserService {


        @POST("/m/authenticate/")
        fun login(@Body request: JsonObject): Single<UserEntity>

        @POST("/m/register/")
        fun register(@Body request: JsonObject)
                : Single<JsonObject>

        @GET("/m/promoCodeStatus/")
        fun checkPromoCode(
                @Query("email") email: String,
                @Query("code") code: String
        ): Single<JsonObject>

        /**
         * All parts are nullable, so optional fields such as imageData can be passed as null.
         */
        @Multipart
        @POST("/m/registration/")
        fun registration(
                @Part resume: MultipartBody.Part?,
                @Part vararg request: MultipartBody.Part?
        ): Single<JsonObject>

        @GET("/m/profile/")
        fun profile(@Query("token") token: String)
                : Single<UserEntity>

        @GET("/m/attendees/")
        fun attendees(
                @Query("token") token: String,
                @Query("meetingId") meetingId: String,
                @Query("attendeeId") attendeeId: String
        )
                : Single<AttendeeEntity>

        /**更新邮件服务 */
        @GET("/m/updateMarketingEmail/")
        fun updateMarketingEmail(
                @Query("token") token: String,
                @Query("receiveEmail") receiveEmail: Int
        ): Single<JsonObject>


        @POST("/m/update-profile/")
        fun updateProfile(
                @Query("token") token: String,
                @Query("meetingId") modifyId: String,
                @Body request: RequestBody
        ): Single<JsonObject>

        @POST("/m/check-email/")
        fun checkEmail(@Body request: JsonObject): Single<JsonObject>

    }

    /** 注册 */
    fun registration(firstName: String,
                     lastName: String,
                     email: String,
                     phone: String,
                     company: String,
                     title: String,
                     password: String,
                     promoCode: String,
                     resumePath: String?,
                     imageData: String? = null
    ): Single<UserEntity> {
        // A resume part is built only when resumePath is non-null and not blank. Otherwise null is
        // sent.
        var resume: MultipartBody.Part? = null
        if (!resumePath.isNullOrBlank()) {
            val resumeFile = File(resumePath)
            val resumeBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), resumeFile)
            resume = MultipartBody.Part.createFormData("resume", resumeFile.name, resumeBody)
        }
        // Form fields go out in a fixed order. imageData?.toPart gives null when no image is
        // provided, and the promo code is sent under the name promocode.
        return api.registration(
                resume,
                firstName.toPart("firstName"),
                lastName.toPart("lastName"),
                email.toPart("email"),
                phone.toPart("phone"),
                company.toPart("company"),
                title.toPart("title"),
                password.toPart("password"),
                imageData?.toPart("imageData"),
                promoCode.toPart("promocode")
        )
                .map {
                    // The JsonObject response is parsed into a UserEntity with mGson, which
                    // supplies the token and userId that profile needs.
                    mGson.fromJson(it, UserEntity::class.java)
                }.flatMap {
                    // Registration succeeds only if the follow-up profile and attendee fetches
                    // succeed as well. Any failure there fails the whole Single.
                    profile(it)
                }.compose(io2main())
                .doOnSuccess {
                    // The merged profile is stored globally before the subscriber's onSuccess
                    // runs.
                    GlobalHelper.user = it
                }
    }

    fun checkPromoCode(email: String, promoCode: String): Single<JsonObject> {
        return api.checkPromoCode(email, promoCode).compose(io2main())
    }

    /**
     * The same uname is sent as both username and email. deviceToken is this device's
     * Settings.Secure ANDROID_ID.
     */
    fun login(uname: String, upwd: String, acceptTerms: Boolean = true): Single<UserEntity> {
        val request = com.google.gson.JsonObject()
        request.addProperty("username", uname)
        request.addProperty("email", uname)
        request.addProperty("acceptTerms", acceptTerms)
        request.addProperty("password", upwd)
        request.addProperty("deviceToken", deviceId)
        // Work is subscribed on the io scheduler and results are observed on the main thread.
        // Because doOnSuccess comes after observeOn, GlobalHelper.user is set on the main thread.
        return api.login(request)
                .subscribeOn(Schedulers.io())
                .flatMap {
                    profile(it)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess {
                    GlobalHelper.user = it
                }
    }


    /**
     * zip succeeds only when both requests succeed. Profile data is merged with the input user's
     * fields, and the attendee lookup uses an empty meetingId and the user's userId.
     */
    fun profile(user: UserEntity): Single<UserEntity> {
        return Single.zip(
                api.profile(user.token).map {
                    ObjectUtils.coverSameField(it, user)
                    it
                },
                api.attendees(user.token, "", user.userId),
                BiFunction { t1: UserEntity, t2: AttendeeEntity ->
                    t1.attendeeId = t2.id
                    // The attendee id is cleared only after it has been copied into attendeeId, so
                    // the copy must stay above this line.
                    t2.id = ""
                    ObjectUtils.coverSameField(t1, t2)
                    t1
                })
    }

    /**
     * Read on every access from Settings.Secure.ANDROID_ID through the application's content
     * resolver.
     */
    private val deviceId: String
        get() = Settings.Secure.getString(
                Infrastructure.getApplication().contentResolver,
                Settings.Secure.ANDROID_ID)


    /**
     * The whole entity is serialised with mGson and then wrapped in a JSONObject, which can throw
     * JSONException. meeting().id is sent as the meetingId query parameter. Only subscribeOn(io)
     * is applied, so callers must move results to the main thread themselves.
     */
    @Throws(JSONException::class)
    fun updateProfile(user: UserEntity): Single<JsonObject> {
        val jsonStr = JSONObject(mGson.toJson(user))
        return api.updateProfile(user().token, meeting().id, jsonStr.requestBody())
                .subscribeOn(Schedulers.io())
    }

    /**
     * @param isCheck 是否接收推送邮件信息
     */
    fun updateMarketingEmail(isCheck: Boolean): Single<JsonObject> {
        // The checkbox state is sent as 1 for true and 0 for false.
        return api.updateMarketingEmail(user().token, if (isCheck) 1 else 0).compose(io2main())
    }

    /**
     * Needs no token. The body is just {"email": email}.
     */
    fun checkEmail(email: String): Single<JsonObject> {
        val request = JsonObject()
        request.addProperty("email", email)
        return api.checkEmail(request).compose(io2main())
    }
}
