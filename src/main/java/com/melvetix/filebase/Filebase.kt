/*
 * Holds the process-wide storage configuration and the Application reference that the other
 * storage helpers read. Configuration is a chainable builder whose getters fall back to defaults
 * while a value is empty. The default public folder comes from the Application, so init must run
 * before mExternalPublicDir or any helper that touches application is used.
 * setFasebaseConfiguration swaps in a whole new Configuration object.
 */
package com.melvetix.filebase

import android.app.Application

/**
 * 指直接写入内存的文件，相当于重装应用时候就会删除的文档
 * 能够有个统一的入口
 */
object Filebase {

    class Configuration {
        private var isDebugFlag = false

        fun isDebug() = isDebugFlag

        /**
         * 配置为debug模式
         */
        fun isDebug(isDebug: Boolean): Configuration {
            this.isDebugFlag = isDebug
            return this
        }

        private var spFileName = ""

        /**
         * SharedPreferences 文件名
         */
        val mSPFileName: String
            get() {
                // An empty string means unset, so passing "" to setSPFileName brings back the
                // default name.
                if (spFileName.isEmpty())
                    return "appdata.sp"
                return spFileName
            }

        /**
         * SharedPreferences 文件名称
         */
        fun setSPFileName(mSPFileName: String): Configuration {
            this.spFileName = mSPFileName
            return this
        }

        private var externalPublicDir = ""

        /**
         * 对外文件夹，用于读取SDcard
         */
        val mExternalPublicDir: String
            get() {
                // With no folder set, this reads Filebase.application and throws if init has not
                // run.
                if (externalPublicDir.isEmpty())
                    return application.packageName
                return externalPublicDir
            }

        /**
         * 对外公共文件夹，读取内置SDCard，这里不需要/
         */
        fun setExternalPublicDir(mExternalPublicDir: String): Configuration {
            this.externalPublicDir = mExternalPublicDir
            return this
        }
    }

    /**
     * 这样直接init避免忘记，如果不配置直接配置上默认值，让程序直接运行起来
     */
    var mFasebaseConfig: Configuration = Configuration()
        private set

    /**
     * 配置文档基础设置，如果已经有初始化为准，否则用默认值
     */
    fun setFasebaseConfiguration(fasebaseConfig: Configuration): Filebase {
        mFasebaseConfig = fasebaseConfig
        return this
    }

    private var app: Application? = null
    /**
     * 初始化时候一定要init
     */
    fun init(application: Application): Filebase {
        this.app = application
        return this
    }

    /**
     * Every SharedPreferences helper goes through this getter, so any of them called before init
     * fails with this exception.
     */
    val application: Application
        get() {
            if (app == null) throw RuntimeException("Please init the filebase module on your application class first!!")
            return app!!
        }
}
