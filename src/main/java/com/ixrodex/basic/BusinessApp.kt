package com.ixrodex.basic

import android.app.Application
import com.melvetix.Infrastructure

open class BusinessApp : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        Infrastructure.init(this)
    }

    companion object {
        private lateinit var instance: BusinessApp

        @JvmStatic
        fun instance(): BusinessApp = instance
    }
}
