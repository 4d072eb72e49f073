package com.ixrodex.main.source.config.source

import com.ixrodex.basic.BasicApi
import com.ixrodex.main.source.config.entities.Config
import io.reactivex.Single
import retrofit2.http.GET

class ConfigApi : BasicApi<ConfigApi.ConfigService>(ConfigService::class.java) {

    interface ConfigService {
        @GET("/m/config/")
        fun config(): Single<Config>
    }

    fun config(): Single<Config> = api.config()
}
