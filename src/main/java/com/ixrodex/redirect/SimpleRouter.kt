package com.ixrodex.redirect

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ixrodex.browser.AgentWebActivity
import com.ixrodex.browser.BrowserActivity
import com.ixrodex.infos.campus.InfosFragment
import com.ixrodex.infos.source.remote.InfoApi
import com.ixrodex.networks.nfc.source.NfcApi
import com.ixrodex.map.ValroNor
import com.ixrodex.utils.GlobalHelper
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.base.BasicFragment
import com.v6.ui.Navigator
import com.v6.ui.launch.LaunchActivity
import com.v6.utils.CXGlobalTools
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CopyOnWriteArrayList

/** The app's routes by path; each page route names the fragment (or activity) class it opens. */
enum class SimpleRouter(val path: String, private val page: String? = null, private val title: String = "") {
    /** Signs out without asking and starts over at the launch screen. */
    ACTION_SILENT_LOGOUT("action_silent_logout"),
    P_HOME("p_home", "com.ixrodex.overview.campus.OverviewCampusFragment"),
    P_NEWS("p_news", "com.ixrodex.news.ui.list.NewsListFragment"),
    P_NEWS_DETAILS("p_news_details", "com.ixrodex.news.ui.detail.NewsDetailFragment", "News"),
    P_UNIVERSAL_SEARCH("p_universal_search", "com.ixrodex.universal.UniversalSearchFragment", "Search"),
    /** The meeting module's My Profile page (its "Edit Profile" opens the settings). */
    P_USER_PROFILE("p_user_profile", "com.cyrozo.ixrodex.ui.perference.PageMyProfile"),
    P_NOTIFICATIONS("p_notifications", "com.ixrodex.notifications.ui.list.NotificationsHomeFragment"),
    P_NOTIFICATIONS_SURVEYS("p_notifications_surveys", "com.ixrodex.notifications.ui.list.NotificationsHomeFragment"),
    P_LOCAL_POLLS("p_notifications_polls", "com.ixrodex.notifications.ui.list.NotificationsHomeFragment", "Polls"),
    /** A survey's link (the route's bundle value), opened as Navigator opens it. */
    P_SURVEYS("p_surveys"),
    P_SURVEYS_DETAIL("p_surveys_detail"),
    P_SURVEYS_LIST("p_surveys_list", "com.cyrozo.ixrodex.ui.notification.NotificationPage"),
    P_SCHEDULING("p_scheduling", "com.ixrodex.spaces.SpacesFragment"),
    P_SCHEDULING_OFFICE("p_scheduling_office", "com.ixrodex.spaces.settings.LocationFragment"),
    P_SCHEDULING_SYNCED("p_scheduling_synced", "com.ixrodex.spaces.settings.account.SyncedFragment"),
    P_BOOKING_DETAILS("p_booking_details", "com.ixrodex.spaces.bookings.detail.RoomDetailFragment"),
    P_PARTICIPANTS_SELECTOR("p_participants_selector", "com.ixrodex.spaces.book.participants.ParticipantsSelectorFragment"),
    P_ATTENDEES("p_attendees", "com.ixrodex.attendees.ui.list.AttendeesFragment"),
    P_ATTENDEES_DETAIL("p_attendees_detail", "com.ixrodex.attendees.ui.detail.AttendeeFragment", "Attendee"),
    /** Campus perks (InfosFragment "perks"); a "name" parameter opens that perk's detail. */
    P_PERKS("p_perks"),
    /** Web pages: the "url" parameter (or the link after the path) in BrowserActivity. */
    P_IFRAME("p_iframe", "com.ixrodex.browser.BrowserActivity"),
    P_EXTERNAL("p_external", "com.ixrodex.browser.BrowserActivity"),
    /** The e-content of the "id" parameter (or the link after the path), fetched and shown as a web page. */
    P_ECONTENT("p_econtent"),
    /** The meeting agenda, made by the factory the meeting home registers (setTempAgenda), else AgendasFragment. */
    P_AGENDA("p_agenda", "com.cyrozo.ixrodex.temp.agenda.AgendasFragment"),
    P_MERIDIAN_MAP("p_meridian_map"),
    P_MAP_SEARCH("p_map_search");

    /** The page title: the label of the meeting's menu entry for this path, else the route's own title. */
    val mPageTitle: String
        get() = pageTitle("")

    /** With a link, a web page's title: the label of the entry whose "url" is that link. */
    private fun pageTitle(link: String): String = (GlobalHelper.meeting?.navMenus.orEmpty() + GlobalHelper.meeting?.homeIcons.orEmpty())
        .firstOrNull { it.action == path || link.isNotEmpty() && it.action.substringBefore("?") == path && analysisUri(it.action)["url"] == link }
        ?.label ?: title

    private fun pageClass(): Class<*>? = page?.let {
        try {
            Class.forName(it)
        } catch (e: ClassNotFoundException) {
            null
        }
    }

    private fun fragment(bundle: Bundle): BasicFragment? =
        (if (this == P_AGENDA && tempAgenda != null) tempAgenda?.invoke(bundle.getString("type"))
        else if (this == P_PERKS) InfosFragment.instance(InfoApi.CAMPUS_PAGE_PERKS, bundle.getString("name") ?: "")
        else pageClass()?.newInstance() as? BasicFragment)?.also {
            it.arguments = (it.arguments ?: Bundle()).apply { putAll(bundle); putString(ROUTE, name) }
        }

    fun start(activity: BasicActivity, requestCode: Int = 0, bundle: Bundle = Bundle()) {
        if (this == P_MERIDIAN_MAP) return ValroNor.map().toMap(activity, false)
        if (this == P_MAP_SEARCH) return ValroNor.map().toSearch(activity)
        val link = bundle.getString(if (this == P_ECONTENT) "id" else "url") ?: bundle.getString(path) ?: ""
        // Surveys, and a poll given with its link, open their pages as Navigator does.
        if (this == P_SURVEYS || this == P_SURVEYS_DETAIL || (this == P_LOCAL_POLLS && link.isNotEmpty())) {
            Navigator.GO().start(activity, if (this == P_LOCAL_POLLS) path else P_SURVEYS.path, link)
            return
        }
        if (this == P_IFRAME || this == P_EXTERNAL) return BrowserActivity.start(activity, link, pageTitle(link))
        if (this == P_ECONTENT) {
            NfcApi.getEContent(link).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ BrowserActivity.start(activity, it.data?.link ?: "", it.data?.title ?: "") }, { it.printStackTrace() })
            return
        }
        val cls = pageClass()
        if (cls != null && Activity::class.java.isAssignableFrom(cls)) {
            activity.startActivityForResult(Intent(activity, cls).putExtras(bundle), requestCode)
            return
        }
        fragment(bundle)?.let { activity.start(it, if (this == P_HOME) BasicActivity.SINGLETASK else BasicActivity.STANDARD) }
    }

    fun startForResult(from: BasicFragment, requestCode: Int, bundle: Bundle = Bundle(), onResult: (resultCode: Int, data: Intent?) -> Unit) {
        fragment(bundle)?.let { from.startForResult(it, requestCode, onResult) }
    }

    fun loadRootFragment(activity: BasicActivity, containerId: Int) {
        fragment(Bundle())?.let { activity.loadRootFragment(containerId, it) }
    }

    interface OnPageChangedListener {
        fun onPageChangeListener(fragment: BasicFragment?, path: SimpleRouter, visible: BasicFragment.Visible)
    }

    companion object {
        private const val ROUTE = "SimpleRouter.ROUTE"

        private var tempAgenda: ((String?) -> BasicFragment)? = null

        fun setTempAgenda(factory: (String?) -> BasicFragment) {
            tempAgenda = factory
        }

        /** Told whenever a page opened through a route becomes visible or invisible. */
        val onPageChangedListener = CopyOnWriteArrayList<OnPageChangedListener>()

        init {
            BasicFragment.onPageVisibleChanged.add { fragment, visible ->
                val route = of(fragment) ?: return@add
                onPageChangedListener.forEach { it.onPageChangeListener(fragment, route, visible) }
            }
        }

        /** The route a page was opened by. */
        fun of(fragment: Fragment): SimpleRouter? = fragment.arguments?.getString(ROUTE)?.let { valueOf(it) }

        /** The route of path; an unknown path leads home. */
        operator fun get(path: String): SimpleRouter = values().firstOrNull { it.path == path } ?: P_HOME

        fun start(route: SimpleRouter, activity: BasicActivity) = route.start(activity)

        /** The query parameters of uri: the part after its first "?", whose values may hold ":" and "/" unencoded. */
        fun analysisUri(uri: String): Map<String, Any?> = Uri.Builder().encodedQuery(uri.substringAfter("?", "")).build().let { u ->
            u.queryParameterNames.associateWith { u.getQueryParameter(it) }
        }

        fun analysisUrl(activity: Activity, url: String) {
            when (val route = values().firstOrNull { it.path == url.substringBefore("?") }) {
                ACTION_SILENT_LOGOUT -> {
                    CXGlobalTools.doLogout(activity)
                    activity.startActivity(Intent(activity, LaunchActivity::class.java)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                }
                null -> if (url.startsWith("http")) AgentWebActivity.start(activity, url)
                else -> (activity as? BasicActivity)?.let { basicActivity ->
                    route.start(basicActivity, bundle = Bundle().apply {
                        analysisUri(url).forEach { (key, value) -> putString(key, value as String?) }
                    })
                }
            }
        }
    }
}
