package com.melvetix.common

import android.app.Application

object Common {
    private var app: Application? = null

    fun init(application: Application): Common {
        this.app = application
        return this
    }

    val application: Application
        get() = app ?: throw RuntimeException("Please init the common module on your application class first!!")

    class Configuration {
        var isDebug = false
            private set

        fun isDebug(isDebug: Boolean): Configuration {
            this.isDebug = isDebug
            return this
        }
    }

    var mCommonConfiguration: Configuration = Configuration()
        private set

    var commonConfiguration: Configuration
        get() = mCommonConfiguration
        set(value) {
            mCommonConfiguration = value
        }
}
