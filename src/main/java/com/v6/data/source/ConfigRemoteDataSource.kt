package com.v6.data.source

import com.cyrozo.ixrodex.greendao.User
import com.ixrodex.basic.BasicApi
import com.ixrodex.user.source.entities.UserEntity
import com.ixrodex.utils.io2main
import com.v6.data.response.ConfigRes
import com.v6.utils.CXGlobalTools
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

class ConfigRemoteDataSource : BasicApi<ConfigRemoteDataSource.ConfigService>(ConfigService::class.java) {
    interface ConfigService {

        @GET("/m/config/")
        fun config(): Single<ConfigRes>

        @GET("/m/profile/")
        fun profile(@Query("token") token: String): Single<UserEntity>

        @GET("/m/terms/")
        fun terms(): Single<ConfigRes>
    }

    fun getConfig(): Single<ConfigRes> = api.config().compose(io2main()).doOnSuccess { CXGlobalTools.config = it }

    /** The answer carries no token, so the one it was asked with is kept. */
    fun getProfile(user: User): Single<UserEntity> = api.profile(user.token).doOnSuccess { it.token = user.token }.compose(io2main())

    val terms: Single<ConfigRes>
        get() = api.terms().compose(io2main()).doOnSuccess { CXGlobalTools.config = it }
}
