/*
 * Calls the recruiter endpoints through a Retrofit interface, which BasicApi turns into the api
 * instance. Every public method sends the current user's token, taken from user(), as the token
 * query parameter. Each method then returns the call composed with io2main(). The JSON body
 * methods build a Gson JsonObject and fill meetingId from GlobalHelper.meeting when one is set.
 * Resume upload uses a multipart request instead.
 */
package com.ixrodex.user.source.remote

import com.ixrodex.basic.BasicApi
import com.ixrodex.basic.toPart
import com.ixrodex.utils.GlobalHelper
import com.ixrodex.utils.io2main
import com.google.gson.JsonObject
import io.reactivex.Single
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

class RecruiterApi : BasicApi<RecruiterApi.RecruiterService>(RecruiterService::class.java) {
    interface RecruiterService {

        @POST("/m/exportStudentInfo/")
        fun exportStudentInfo(@Query("token") token: String,
                              @Body request: JsonObject
        ): Single<JsonObject>


        @POST("/m/rankingStudent/")
        fun rankingStudent(@Query("token") token: String,
                           @Body request: JsonObject
        ): Single<JsonObject>

        @GET("/m/recruiterCompanies/")
        fun recruiterCompanies(@Query("token") token: String): Single<JsonObject>


        /**
         * The resume part is nullable, so the same call can be made without a file. Any further
         * form fields are passed through the vararg.
         */
        @Multipart
        @POST("/m/updateResume/")
        fun updateResume(
                @Query("token") token: String,
                @Part resume: MultipartBody.Part?,
                @Part vararg request: MultipartBody.Part
        ): Single<JsonObject>

    }

    /** 更新简历 */
    fun updateResume(resumePath: String): Single<JsonObject> {
        // When resumePath is blank, resume stays null and no file is read.
        var resume: MultipartBody.Part? = null
        if (resumePath.isNotBlank()) {
            val resumeFile = File(resumePath)
            // The whole file becomes the body with a multipart/form-data type. The file's own name
            // becomes the filename of the part named resume.
            val resumeBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), resumeFile)
            resume = MultipartBody.Part.createFormData("resume", resumeFile.name, resumeBody)
        }
        // The current userId is sent as the form part named email.
        return api.updateResume(user().token,
                resume,
                user().userId.toPart("email")
        ).compose(io2main())
    }

    /** 学生评分
     * @param notes 学生评分信息
     * @param attendeeId 学生Id
     * @param ranking 评分值
     */
    fun rankingStudent(attendeeId: String, ranking: Int, notes: String? = null): Single<JsonObject> {
        // The request body holds attendeeId and the ranking number. meetingId is "" when
        // GlobalHelper.meeting is null. For example, attendeeId "42" with ranking 3 and no notes
        // sends {"attendeeId":"42","ranking":3,"meetingId":...}.
        val request = JsonObject()
        request.addProperty("attendeeId", attendeeId)
        request.addProperty("ranking", ranking)
        request.addProperty("meetingId", GlobalHelper.meeting?.id ?: "")
        // A null notes value leaves the key out of the body, while an empty string sends an empty
        // notes field.
        if (notes != null) {
            request.addProperty("notes", notes)
        }
        return api.rankingStudent(user().token, request).compose(io2main())
    }

    /**
     * Works like rankingStudent, but keys the request on email instead of attendeeId and ranking.
     */
    fun exportStudentInfo(email: String, notes: String?): Single<JsonObject> {
        val request = JsonObject()
        request.addProperty("email", email)
        request.addProperty("meetingId", GlobalHelper.meeting?.id ?: "")
        if (notes != null) {
            request.addProperty("notes", notes)
        }
        return api.exportStudentInfo(user().token, request).compose(io2main())
    }

    fun recruiterCompanies(): Single<JsonObject> {
        return api.recruiterCompanies(user().token).compose(io2main())
    }
}
