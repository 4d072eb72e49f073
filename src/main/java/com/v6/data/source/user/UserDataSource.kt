package com.v6.data.source.user

import com.google.gson.JsonObject
import com.ixrodex.basic.BasicApi
import com.ixrodex.utils.io2main
import com.v6.data.response.CodeRes
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

class UserDataSource : BasicApi<UserDataSource.UserService>(UserService::class.java) {
    interface UserService {

        @POST("/m/update-profile/")
        fun updateProfile(
            @Query("token") token: String,
            @Query("meetingId") meetingId: String,
            @Body profile: JsonObject
        ): Single<CodeRes>
    }

    /** Stores the user's location-sharing id and invite code on the server. */
    fun updateProfile(meridianUserId: String?, inviteCode: String?): Single<CodeRes> {
        val profile = JsonObject()
        profile.addProperty("meridianUserID", meridianUserId)
        profile.addProperty("meridianInviteCode", inviteCode)
        return api.updateProfile(user().token, meeting().id, profile).compose(io2main())
    }
}
