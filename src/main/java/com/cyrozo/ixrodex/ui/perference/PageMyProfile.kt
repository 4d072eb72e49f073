package com.cyrozo.ixrodex.ui.perference

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cococ.widget.ui.CBaseFragment
import com.cyrozo.ixrodex.R
import com.cyrozo.ixrodex.databinding.V6IncludeProfileHeaderBinding
import com.cyrozo.ixrodex.ui.main.MainActivity
import com.cyrozo.ixrodex.ui.main.recruiterBtnSetup
import com.ixrodex.attendees.ui.organizational_structure.OrgStructureAdapter
import com.v6.ui.profile.setList
import com.v6.ui.profile.setUser
import com.v6.utils.CXGlobalTools

/**
 * The signed-in user's profile page: the profile header (with the resume buttons) and the user's organizational
 * structure; "Edit Profile" opens the settings.
 */
class PageMyProfile : CBaseFragment() {

    private lateinit var header: V6IncludeProfileHeaderBinding
    private lateinit var orgStructureAdapter: OrgStructureAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.page_my_profile, container, false)
        header = V6IncludeProfileHeaderBinding.bind(view.findViewById(R.id.my_profile_header))
        view.findViewById<View>(R.id.my_profile_edit).setOnClickListener { start(PageSetting()) }
        orgStructureAdapter = setList(view)
        return view
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        (basicActivity as? MainActivity)?.setPageTitle("My Profile")
        val user = CXGlobalTools.currentUser ?: return
        header.user = user
        header.executePendingBindings()
        recruiterBtnSetup(user, header.btnUpdateResume, header.btnViewResume)
        setUser(user, requireView(), orgStructureAdapter)
    }

    companion object {
        /** Bio text being edited and not saved yet. */
        @JvmField
        var editBio: String = ""
    }
}
