/*
 * Hosts the campus screen. On create it starts background syncs of notifications and surveys,
 * builds the title bar buttons and the right-hand drawer menu, and registers a SimpleRouter page
 * listener. That listener shows or hides the buttons and sets the title for each page that becomes
 * visible. It then loads the home page and passes the launch intent through the same push handling
 * used for later intents. Handled pushes are de-duplicated by a pid kept in KV. The companion's
 * start loads the meeting before it opens the activity.
 */
package com.ixrodex.pack

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.drawerlayout.widget.DrawerLayout
import com.ixrodex.AppConfig
import com.ixrodex.CxMetrics
import com.ixrodex.R
import com.ixrodex.main.source.meetings.source.MeetingsApi
import com.ixrodex.notifications.source.NotificationsSource
import com.ixrodex.notifications.source.entities.PushEntity
import com.ixrodex.notifications.ui.list.NotificationsFragment
import com.ixrodex.notifications.ui.list.NotificationsHomeFragment
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.slidemenu.campus.SlideMenuCampusFragment
import com.ixrodex.slidemenu.campus.SlideMenuCampusSource
import com.ixrodex.spaces.SpacesFragment
import com.ixrodex.utils.GlobalHelper
import com.ixrodex.widget.AvatarView
import com.ixrodex.widget.bindAvatar
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.dimen
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.toast
import com.melvetix.common.ext.visible
import com.melvetix.filebase.kv.KV
import com.melvetix.filebase.kv.insertOrUpdate2DB
import com.melvetix.widget.dsl.onClick
import com.melvetix.widget.title.TitleBar
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

class CampusActivity : BasicActivity() {
    /**
     * Set only when the news page becomes visible, so onActivityResult can forward results to that
     * fragment; it stays on the last news fragment after other pages are shown.
     */
    private var tempNewsFragment: BasicFragment? = null
    /**
     * Kept so onDestroy can remove exactly this instance from the router's shared listener
     * collection.
     */
    private var pageChangedListener: SimpleRouter.OnPageChangedListener? = null
    private val PUSH_ID = "PUSH_ID"
    /**
     * Pid of the last handled push. The getter lazily reads KV while the field is null, so the
     * value survives a new instance. The setter writes through to KV, and null deletes the key. If
     * KV has no entry, every read queries KV again.
     */
    var mPID: String? = null
        get() {
            if (field == null) {
                field = KV.query<String>(PUSH_ID)
            }
            return field
        }
        set(value) {
            field = value
            if (value != null) value.insertOrUpdate2DB(PUSH_ID)
            else KV.delete(PUSH_ID)
        }
    /**
     * Assigned in initTitleBar; the page listener reads these, so they must be set before any page
     * change arrives.
     */
    private lateinit var mSlideMenu: ImageView
    private lateinit var mAvatar: ImageView
    private lateinit var mSearch: ImageView
    private lateinit var mDeleteNotifications: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be in place before initTitleBar looks up the title bar and drawer by id.
        setContentView(R.layout.campus_activity)
        /** 更新通知公告 */
        NotificationsSource.syncNotifications()
            .doOnSubscribe { showLoading(false) }
            .doFinally { closeLoading() }
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe({ }, { it.printStackTrace() })
        /** 更新调查 */
        NotificationsSource.syncSurveys()
            .doOnSubscribe { showLoading(false) }
            .doFinally { closeLoading() }
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe({ }, { it.printStackTrace() })
        // Runs before the listener is registered and the root page is loaded, because the listener
        // dereferences the lateinit buttons.
        this.initTitleBar()
        // The news page's search icon opens the campus search.
        setOnSearchIconClickListener { (it.context as? BasicActivity)?.let { a -> SimpleRouter.P_UNIVERSAL_SEARCH.start(a) } }
        // Registered before the root fragment is loaded, so a page change raised while it loads
        // can reach the listener.
        this.onPageChangedListener(activity = this)
        SimpleRouter.P_HOME.loadRootFragment(this, R.id.container)
        // The launching intent gets the same push handling as later ones.
        onNewIntent(intent)
    }

    /**
     * Returns early when there is no intent, no PUSH_ENTITY extra, or the pid was already handled.
     * Otherwise it routes the push and records its pid.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent == null) return
        val pushEntity = intent.getParcelableExtra<PushEntity?>("PUSH_ENTITY")
        pushEntity ?: return
        // For example, if the stored pid is "abc" and the push carries "abc", nothing is opened
        // again.
        if (pushEntity.pid == mPID) return
        // Links containing "p_econtent" go straight to analysisUrl and skip readNotification.
        if (pushEntity.link.contains("p_econtent")) {
            /** 电子内容 */
            SimpleRouter.analysisUrl(this, pushEntity.link)
            mPID = pushEntity.pid
            // Clears the stored intent so getIntent no longer returns this push.
            setIntent(null)
            return
        }
        // Both callbacks given to readNotification open the same page built from link2Page.
        NotificationsSource.readNotification(pushEntity.pid,
            {
                SimpleRouter.get(pushEntity.link2Page()).start(
                    this,
                    bundle = Bundle().apply {
                        // The bundle key is the target page's path and the value is the URL
                        // derived from the link.
                        putString(SimpleRouter.get(pushEntity.link2Page()).path, pushEntity.link2Url())
                    }
                )
            },
            {
                SimpleRouter.get(pushEntity.link2Page()).start(
                    this,
                    bundle = Bundle().apply {
                        putString(SimpleRouter.get(pushEntity.link2Page()).path, pushEntity.link2Url())
                    }
                )
            })
        setIntent(null)
        // Recorded after dispatch, and persisted through the mPID setter.
        mPID = pushEntity.pid
    }

    /**
     * Adds views to the title bar's left and right containers. The right-side order of addView
     * calls (search, delete, slide menu) fixes their left-to-right order.
     */
    private fun initTitleBar() {
        // Falls back to an empty subtitle when no meeting is set.
        this.findViewById<TitleBar>(R.id.title_bar).mMinorTitle = GlobalHelper.meeting?.name ?: ""
        this.findViewById<TitleBar>(R.id.title_bar)
            .findViewById<LinearLayout>(com.melvetix.R.id.left_container).let { container ->
                val avatar = AvatarView(container.context).apply {
                    // Binding, sizing and the click handler apply only when a user exists;
                    // otherwise a plain AvatarView is still added.
                    GlobalHelper.user?.let { user ->
                        bindAvatar(
                            user.firstName,
                            user.lastName,
                            AppConfig.getImageUrl(GlobalHelper.user?.image ?: "")
                        )
                        layoutParams =
                            LinearLayout.LayoutParams(
                                dimen(R.dimen.dp_30),
                                dimen(R.dimen.dp_30)
                            )
                        onClick {
                            SimpleRouter.P_USER_PROFILE.start(this@CampusActivity)
                            CxMetrics.tracking(5)
                        }
                    }
                }
                container.addView(avatar)
                mAvatar = avatar
            }
        this.findViewById<TitleBar>(R.id.title_bar)
            .findViewById<LinearLayout>(com.melvetix.R.id.right_container).let { container ->
                val search = ImageView(container.context).apply {
                    setBackgroundResource(R.drawable.news_title_ic_search)
                    layoutParams =
                        LinearLayout.LayoutParams(
                            dimen(R.dimen.dp_28),
                            dimen(R.dimen.dp_28)
                        ).apply {
                            marginEnd = dimen(R.dimen.dp_12)
                        }
                    // Starts hidden; the page listener shows it only on the news page.
                    gone()
                    // Reads the companion's listener at click time, so a later
                    // setOnSearchIconClickListener takes effect without rebuilding the view.
                    onClick { onSearchIconClickListener(this@CampusActivity.findViewById<TitleBar>(R.id.title_bar)) }
                }
                container.addView(search)
                mSearch = search
            }
        this.findViewById<TitleBar>(R.id.title_bar)
            .findViewById<LinearLayout>(com.melvetix.R.id.right_container).let { container ->
                val deleteNotifications = ImageView(container.context).apply {
                    setBackgroundResource(R.drawable.campus_delete_all_notifications)
                    layoutParams =
                        LinearLayout.LayoutParams(
                            dimen(R.dimen.dp_26),
                            dimen(R.dimen.dp_26)
                        ).apply {
                            marginEnd = dimen(R.dimen.dp_8)
                        }
                    adjustViewBounds = true
                }
                container.addView(deleteNotifications)
                mDeleteNotifications = deleteNotifications
            }
        this.findViewById<TitleBar>(R.id.title_bar)
            .findViewById<LinearLayout>(com.melvetix.R.id.right_container).let { container ->
                val slideMenu = ImageView(container.context).apply {
                    setBackgroundResource(R.drawable.campus_slide_menu)
                    layoutParams =
                        LinearLayout.LayoutParams(dimen(R.dimen.dp_26), dimen(R.dimen.dp_26)).apply {
                            marginEnd = dimen(R.dimen.dp_8)
                        }
                    adjustViewBounds = true
                    // The drawer opens from the end edge, matching the closeDrawer calls below.
                    setOnClickListener {
                        this@CampusActivity.findViewById<DrawerLayout>(R.id.campus_drawer_layout)
                            .openDrawer(Gravity.END)
                    }
                }
                container.addView(slideMenu)
                mSlideMenu = slideMenu
            }
        // The drawer content fragment is built from SlideMenuCampusSource's data and added into
        // campus_right_menu. Its item and close actions both close the drawer.
        SlideMenuCampusFragment.instance(SlideMenuCampusSource(this@CampusActivity, this@CampusActivity).mData).let { fragment ->
            fragment.setOnItemClickListener {
                this@CampusActivity.findViewById<DrawerLayout>(R.id.campus_drawer_layout)
                    .closeDrawer(Gravity.END)
                false
            }
            fragment.setOnCloseClickListener {
                this@CampusActivity.findViewById<DrawerLayout>(R.id.campus_drawer_layout)
                    .closeDrawer(Gravity.END)
            }
            // commit is asynchronous, so the fragment is not attached when this method returns.
            supportFragmentManager.beginTransaction().add(R.id.campus_right_menu, fragment)
                .commit()
        }
    }

    private fun onPageChangedListener(activity: BasicActivity) {
        // Registered on each onCreate, removed in onDestroy, and reacts to every page change made
        // through SimpleRouter.
        SimpleRouter.onPageChangedListener.add(object : SimpleRouter.OnPageChangedListener {
            override fun onPageChangeListener(
                fragment: BasicFragment?,
                path: SimpleRouter,
                visible: BasicFragment.Visible
            ) {
                // Only VISIBLE events change the title bar.
                if (visible != BasicFragment.Visible.VISIBLE) return
                // Every visible page starts with all three buttons hidden. The checks below
                // re-show only what that page uses.
                this@CampusActivity.mSearch.gone()
                this@CampusActivity.mDeleteNotifications.gone()
                this@CampusActivity.mAvatar.gone()
                // The main title comes from the router entry; SpacesFragment may overwrite it
                // later.
                activity.findViewById<TitleBar>(R.id.title_bar).mMainTitle = path.mPageTitle
                // 只有新闻列表页需要搜索按钮
                if (path == SimpleRouter.P_NEWS) {
                    this@CampusActivity.mSearch.visible()
                    this@CampusActivity.mAvatar.visible()
                    this@CampusActivity.tempNewsFragment = fragment
                }
                if (path == SimpleRouter.P_HOME) this@CampusActivity.mAvatar.visible()
                if (path == SimpleRouter.P_UNIVERSAL_SEARCH) this@CampusActivity.mAvatar.visible()
                if (path == SimpleRouter.P_NOTIFICATIONS
                    || path == SimpleRouter.P_LOCAL_POLLS
                    || path == SimpleRouter.P_NOTIFICATIONS_SURVEYS
                ) {
                    (fragment as? NotificationsHomeFragment)?.apply {
                        // The delete button shows only when the notifications home is on its first
                        // tab, index 0.
                        if (currentPage() == 0) mDeleteNotifications.visible()
                        val topChildFragment = this.topChildFragment
                        if (topChildFragment is NotificationsFragment) {
                            // Set only when the top child is a NotificationsFragment at this
                            // moment. The dialog result is passed to that child's clear.
                            mDeleteNotifications.setOnClickListener {
                                CxAlertDialog.notifications(activity) { topChildFragment.clear(it) }
                            }
                        }
                        // Replaces the fragment's tab listener on each VISIBLE event, keeping the
                        // button in step with tab switches.
                        setOnPageChangeListener { index ->
                            if (index == 0) mDeleteNotifications.visible()
                            else mDeleteNotifications.gone()
                        }
                    }
                }
                if (fragment is SpacesFragment) {
                    // Lets the spaces page push its own title text into the title bar.
                    fragment.onPageChangeListener = {
                        activity.findViewById<TitleBar>(R.id.title_bar).mMainTitle = it
                    }
                }
            }
        }.also { pageChangedListener = it })
    }

    override fun onDestroy() {
        // Removing the listener stops the router from calling into this destroyed activity's
        // views.
        pageChangedListener?.let { SimpleRouter.onPageChangedListener.remove(it) }
        pageChangedListener = null
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Null until a news page has been shown, in which case nothing is forwarded.
        this.tempNewsFragment?.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        /**
         * Held in the companion, so it is shared by every instance and defaults to a no-op until
         * onCreate sets it.
         */
        private var onSearchIconClickListener: (View) -> Unit = {}

        fun setOnSearchIconClickListener(onClick: (View) -> Unit) {
            onSearchIconClickListener = onClick
        }

        /**
         * Shows loading on the caller, fetches the meeting, and starts CampusActivity only on
         * success. The subscription is disposed with the caller's lifecycle.
         */
        fun start(activity: BasicActivity) {
            // meeting() supplies the id that is passed to meeting(id).
            MeetingsApi().run { meeting(meeting().id) }
                .doOnSubscribe { activity.showLoading(false) }
                .doFinally { activity.closeLoading() }
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity.lifecycle)))
                .subscribe({
                    activity.startActivity(Intent(activity, CampusActivity::class.java))
                }, {
                    // On failure the activity is not started and the error is printed.
                    it.printStackTrace()
                    // the error is shown only when the package name contains "stage"
                    if ("com.ixrodex".contains("stage")) {
                        activity.toast(it.message ?: "")
                    }
                })
        }
    }
}
