/*
 * Stores the Application in a singleton and hands it to Filebase, Common and Widget, in that
 * order, when init runs. getApplication throws until init has run. The cover methods swap in
 * configurations and return the object, so calls can be chained.
 */
package com.melvetix

import android.app.Application

import com.melvetix.common.Common
import com.melvetix.filebase.Filebase
import com.melvetix.widget.Widget

object Infrastructure {

    private var application: Application? = null

    fun init(application: Application): Infrastructure {
        this.application = application
        Filebase.init(getApplication())
        Common.init(getApplication())
        Widget.init(getApplication())
        return this
    }

    fun getApplication(): Application {
        return application
                ?: throw RuntimeException("Please init the infrastructure module on your application class first!!")
    }

    fun coverFilebase(configuration: Filebase.Configuration): Infrastructure {
        Filebase.setFasebaseConfiguration(configuration)
        return this
    }

    fun coverCommon(configuration: Common.Configuration): Infrastructure {
        Common.commonConfiguration = configuration
        return this
    }
}
