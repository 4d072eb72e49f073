package com.cyrozo.ixrodex.ui.perference

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cyrozo.ixrodex.R
import com.cyrozo.ixrodex.ui.main.MainActivity
import com.melvetix.common.base.BasicFragment
import com.v6.utils.CXGlobalTools

/** The signed-in user's profile page; "Edit Profile" opens the settings. */
class PageMyProfile : BasicFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.page_my_profile, container, false)
        view.findViewById<View>(R.id.my_profile_edit).setOnClickListener { start(PageSetting()) }
        return view
    }

    override fun onSupportVisible() {
        (basicActivity as? MainActivity)?.setPageTitle("My Profile")
        val user = CXGlobalTools.currentUser
        view?.findViewById<TextView>(R.id.my_profile_name)?.text = listOfNotNull(user?.firstName, user?.lastName).joinToString(" ")
        view?.findViewById<TextView>(R.id.my_profile_company)?.text = listOfNotNull(user?.title, user?.company).joinToString(", ")
    }

    companion object {
        /** Bio text being edited and not saved yet. */
        @JvmField
        var editBio: String = ""
    }
}
