package com.ixrodex.slidemenu.meeting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixrodex.CxMetrics
import com.ixrodex.R
import com.ixrodex.browser.AgentWebActivity
import com.ixrodex.main.source.config.entities.Config
import com.ixrodex.main.source.meetings.entities.HomeIcons
import com.ixrodex.slidemenu.SlideMenuFragment
import com.ixrodex.user.source.entities.UserEntity
import com.ixrodex.utils.GlobalHelper
import com.ixrodex.widget.AvatarView
import com.ixrodex.widget.bindAvatar
import com.melvetix.common.ext.getVersionCode
import com.melvetix.common.ext.getVersionName
import com.melvetix.widget.dsl.onClick

class SlideMenuMeetingFragment : SlideMenuFragment() {

    /**
     * The superclass only receives this lambda when reBindEvent runs, so assigning a new one after
     * the view exists has no effect until reBindEvent is called again.
     */
    var onItemClick: (view: View, entity: HomeIcons) -> Unit = { _, _ -> }
    var onBeforeItemClickListener: (entity: HomeIcons) -> Boolean = { false }
    var onClickHeader: (view: View) -> Unit = {}

    /**
     * Passes the current lambda values to the superclass: onItemClick goes to the after-click
     * setter and onBeforeItemClickListener goes to the plain click setter.
     */
    fun reBindEvent() {
        super.setOnItemAfterClickListener(onItemClick)
        super.setOnItemClickListener(onBeforeItemClickListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 没有默认值则设置默认值
        if (arguments == null || arguments?.getParcelableArrayList<HomeIcons>(PARAMS_ENTITIES) == null) {
            // The new Bundle replaces the arguments, so the default list is stored under
            // PARAMS_ENTITIES just as a list passed through instance would be.
            arguments = Bundle().apply {
                putParcelableArrayList(
                    PARAMS_ENTITIES,
                    SlideMenuMeetingSource(basicActivity).getMData()
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        reBindEvent()
    }

    override fun onCreateHeader(inflater: LayoutInflater, parent: ViewGroup): View {
        val view =
            inflater.inflate(R.layout.slide_menu_meeting_header, parent, false)
        // The listener writes into this header view; passing this ties its registration to the
        // fragment.
        GlobalHelper.addOnUserUpdatedListener(object : GlobalHelper.OnUserUpdatedListener {
            override fun onUserUpdated(old: UserEntity?, new: UserEntity?) {
                // A null new user leaves the header showing whatever it had before.
                new ?: return
                view.findViewById<AvatarView>(R.id.slide_menu_avatar).bindAvatar(new)
                with(view.findViewById<TextView>(R.id.slide_menu_meeting_name)) {
                    // For example, first name "Ann" and last name "Lee" are shown as "Ann Lee".
                    text = "${new.firstName} ${new.lastName}"
                }
                with(view.findViewById<TextView>(R.id.slide_menu_meeting_title)) {
                    text = new.title
                }
                with(view.findViewById<TextView>(R.id.slide_menu_meeting_company)) {
                    text = new.company
                }
            }
        }, this)

        view.findViewById<ConstraintLayout>(R.id.slide_menu_header_layout)
            .onClick { onClickHeader(view.findViewById<ConstraintLayout>(R.id.slide_menu_header_layout)) }

        // A click on the avatar reports the header layout rather than the avatar itself, so
        // onClickHeader receives the same view from both click targets.
        view.findViewById<AvatarView>(R.id.slide_menu_avatar)
            .onClick { onClickHeader(view.findViewById<ConstraintLayout>(R.id.slide_menu_header_layout)) }

        return view
    }

    override fun onCreateFooter(inflater: LayoutInflater, parent: ViewGroup): View {
        val view = inflater.inflate(R.layout.slide_menu_meeting_footer, parent, false)

        view.findViewById<TextView>(R.id.slide_menu_footer_version).apply {
            // Without a context the version text is left empty.
            text = this@SlideMenuMeetingFragment.context?.getVersionName() ?: ""
        }.onClick {
            toast(context?.getVersionCode().toString())
        }

        val config: Config? = GlobalHelper.config
        if (config != null) {
            view.findViewById<TextView>(R.id.slide_menu_footer_copyright).apply {
                text = config.terms.copyright.text
            }.onClick {
                val link = config.terms.copyright.link
                // An empty link makes the click do nothing.
                if (link.isEmpty()) return@onClick
                AgentWebActivity.start(context!!, link)
            }
            view.findViewById<TextView>(R.id.slide_menu_footer_terms).onClick {
                // The tracking call runs before the link check, so it is recorded even when the
                // terms link is empty.
                CxMetrics.tracking(66)

                val link = config.terms.link
                if (link.isEmpty()) return@onClick
                AgentWebActivity.start(context!!, link)
            }
        }

        return view
    }

    companion object {
        private const val PARAMS_ENTITIES = "PARAMS_ENTITIES"

        /**
         * Stores the given list under PARAMS_ENTITIES, so onCreate keeps it and does not load the
         * default list.
         */
        fun instance(entity: ArrayList<HomeIcons>): SlideMenuMeetingFragment {
            val fragment = SlideMenuMeetingFragment()
            val args = Bundle()
            args.putParcelableArrayList(PARAMS_ENTITIES, entity)
            fragment.arguments = args
            return fragment
        }

    }

}
