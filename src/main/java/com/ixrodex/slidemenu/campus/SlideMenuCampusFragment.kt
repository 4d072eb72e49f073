package com.ixrodex.slidemenu.campus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixrodex.AppConfig
import com.ixrodex.CxMetrics
import com.ixrodex.R
import com.ixrodex.browser.AgentWebActivity
import com.ixrodex.databinding.SlideMenuCampusFooterBinding
import com.ixrodex.databinding.SlideMenuCampusHeaderBinding
import com.ixrodex.main.source.meetings.entities.HomeIcons
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.slidemenu.SlideMenuFragment
import com.ixrodex.user.source.entities.UserEntity
import com.ixrodex.utils.GlobalHelper
import com.ixrodex.widget.AvatarView
import com.ixrodex.widget.bindAvatar
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.ext.getVersionName
import com.melvetix.widget.dsl.onClick

class SlideMenuCampusFragment : SlideMenuFragment() {

    override fun onCreateHeader(inflater: LayoutInflater, parent: ViewGroup): View {
        val binding = SlideMenuCampusHeaderBinding.inflate(inflater, parent, false)
        // Follows the user's updates (a saved profile), as the meeting drawer's header does.
        GlobalHelper.addOnUserUpdatedListener(object : GlobalHelper.OnUserUpdatedListener {
            override fun onUserUpdated(old: UserEntity?, updated: UserEntity?) {
                // A null updated user leaves the header showing whatever it last displayed.
                updated?.let {
                    // The avatar is looked up from the root view on each update rather than
                    // through a binding field.
                    val avatarView = binding.root.findViewById<AvatarView>(R.id.slide_menu_avatar)
                    avatarView.bindAvatar(it.firstName, it.lastName, AppConfig.getImageUrl(it.image))
                    binding.user = it
                }
            }
        }, this)
        binding.slideMenuHeaderLayout.setOnClickListener {
            SimpleRouter.P_USER_PROFILE.start(lifecycleActivity as BasicActivity)
        }
        return binding.root
    }

    override fun onCreateFooter(inflater: LayoutInflater, parent: ViewGroup): View {
        val binding = SlideMenuCampusFooterBinding.inflate(inflater, parent, false)
        // Falls back to an empty string when there is no context or no version name.
        binding.slideMenuFooterVersion.text = context?.getVersionName() ?: ""
        GlobalHelper.config?.let { config ->
            binding.slideMenuFooterCopyright.apply {
                text = config.terms.copyright.text
                onClick {
                    val link = config.terms.copyright.link
                    // An empty link turns the tap into a no-op instead of opening a blank page.
                    if (link.isEmpty()) return@onClick
                    AgentWebActivity.start(this@SlideMenuCampusFragment.context!!, link)
                }
            }
            binding.slideMenuFooterTerms.onClick {
                // Tracking runs before the link check, so the tap is counted even when nothing
                // opens.
                CxMetrics.tracking(66)
                val link = config.terms.link
                if (link.isEmpty()) return@onClick
                AgentWebActivity.start(context!!, link)
            }
        }
        return binding.root
    }

    companion object {
        private const val PARAMS_ENTITIES = "PARAMS_ENTITIES"
        fun instance(entity: ArrayList<HomeIcons>): SlideMenuCampusFragment {
            val fragment = SlideMenuCampusFragment()
            val bundle = Bundle()
            // The list is stored as a parcelable array list under PARAMS_ENTITIES.
            bundle.putParcelableArrayList(PARAMS_ENTITIES, entity)
            fragment.arguments = bundle
            return fragment
        }
    }
}
