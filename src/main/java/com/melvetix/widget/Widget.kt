/*
 * Holds process-wide state for the widget module: the Application passed to init, and a
 * Configuration that stores a debug flag and pushes title and bottom-picker settings straight into
 * their global holders. init must run before getApplication, which otherwise throws.
 */
package com.melvetix.widget

import android.app.Application

import com.melvetix.widget.picker.bottom.BottomPickerGlobal
import com.melvetix.widget.title.TitleGlobal

object Widget {
    private var application: Application? = null

    fun init(application: Application) {
        this.application = application
    }

    fun getApplication(): Application {
        return application ?: throw RuntimeException("Please init the Widget module on your application class first!!")
    }

    fun getMWidgetConfig(): Configuration {
        return mWidgetConfig
    }

    class Configuration {
        var isDebug = false
            private set

        fun isDebug(isDebug: Boolean): Configuration {
            this.isDebug = isDebug
            return this
        }

        /**
         * Takes effect in TitleGlobal as soon as it is called and nothing is kept in this
         * Configuration, so a later setWidgetConfiguration does not undo it.
         */
        fun coverTitle(configuration: TitleGlobal.Configuration): Configuration {
            TitleGlobal.setTitleConfiguration(configuration)
            return this
        }

        fun coverBottomPicker(configuration: BottomPickerGlobal.Configuration): Configuration {
            BottomPickerGlobal.setPickerConfiguration(configuration)
            return this
        }
    }


    private var mWidgetConfig: Configuration = Configuration()

    fun setWidgetConfiguration(configuration: Configuration): Widget {
        mWidgetConfig = configuration
        return this
    }
}
