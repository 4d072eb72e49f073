package com.ixrodex.basic

import android.app.Application
import com.melvetix.Infrastructure
import com.melvetix.common.base.delegates.AFDelegate
import com.melvetix.common.base.delegates.addAFDelegate

open class BusinessApp : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        Infrastructure.init(this)
        AFDelegate.installLifeObserve { it.addAFDelegate(FindRealServiceDelegate()) }
    }

    companion object {
        private lateinit var instance: BusinessApp

        @JvmStatic
        fun instance(): BusinessApp = instance
    }
}
