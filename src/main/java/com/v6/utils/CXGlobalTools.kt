package com.v6.utils

import android.content.Context
import com.cyrozo.ixrodex.OldIxroDex
import com.cyrozo.ixrodex.greendao.User
import com.google.gson.Gson
import com.ixrodex.user.source.entities.UserEntity
import com.ixrodex.utils.GlobalHelper
import com.v6.IxroDex
import com.v6.data.response.ConfigRes
import com.v6.ui.test.V62Meeting

object CXGlobalTools {

    /** The last config loaded by ConfigRemoteDataSource. */
    var config: ConfigRes = ConfigRes()

    var currentUser: User?
        get() = OldIxroDex.getApplication().currentUser
        set(value) {
            OldIxroDex.getApplication().currentUser = value
        }

    /** The meeting chosen in the meeting chooser. */
    fun getCurrentMeeting(): V62Meeting =
        Gson().fromJson(Gson().toJson(GlobalHelper.meeting), V62Meeting::class.java) ?: V62Meeting()

    fun setLocalTermVersion(version: Float) {
        IxroDex.getContext().getSharedPreferences("cx_global", Context.MODE_PRIVATE).edit()
                .putFloat("localTermVersion", version).apply()
    }

    fun useSSO(): Boolean = config.ssoLink.isNotEmpty()

    /** Copies the fields both classes name alike; the display name is the first and last name. */
    fun userConvert(entity: UserEntity): User = Gson().fromJson(Gson().toJson(entity), User::class.java)
        .apply { name = "${entity.firstName} ${entity.lastName}".trim() }

    fun doLogout(context: Context) {
        currentUser = null
        GlobalHelper.notifyCleanCache()
    }
}
