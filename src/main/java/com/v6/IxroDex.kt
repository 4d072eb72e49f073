package com.v6

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.cyrozo.ixrodex.OldIxroDex
import com.cyrozo.ixrodex.greendao.DaoMaster
import com.cyrozo.ixrodex.greendao.Meeting
import com.ixrodex.AppConfig
import com.ixrodex.utils.GlobalHelper

class IxroDex : OldIxroDex() {

    override fun onCreate() {
        super.onCreate()
        application = this
    }

    /** Browsing as a guest: guest mode is on and nobody has signed in. */
    fun isInGuestMode(): Boolean = AppConfig.IS_USE_GUEST_MODE && GlobalHelper.user?.token.isNullOrEmpty()

    fun getDaoMaster(): DaoMaster = daoMaster

    fun getMeetingById(id: String): Meeting? = DBSession().meetingDao.load(id)

    companion object {
        private lateinit var application: IxroDex

        @JvmStatic
        fun getApplication(): IxroDex = application

        @JvmStatic
        fun get(context: Context): IxroDex = context.applicationContext as IxroDex

        @JvmStatic
        fun getContext(): Context = application

        @JvmStatic
        fun openExternalUrl(context: Context, url: String) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
