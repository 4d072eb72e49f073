package torrito.lib.network

import android.app.Application
import com.melvetix.Infrastructure

class NetworkUtils private constructor() {

    companion object {
        private val INSTANCE by lazy { NetworkUtils() }

        fun instance() = INSTANCE
    }

    fun application(): Application = Infrastructure.getApplication()
}
