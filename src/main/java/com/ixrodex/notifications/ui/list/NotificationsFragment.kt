/*
 * Shows one of three lists (notifications, surveys or polls), chosen by the type passed to
 * instance. The list is first loaded from NotificationsSource each time the view is created. It is
 * reloaded from the local store whenever NotificationEvent.onChanged fires. All three adapters
 * exist from construction, but onViewCreated attaches only the one for this type. Clicks on
 * notifications and polls go through onItemRouterAction, then mark the item read and send a
 * metrics event. clear offers a popup whose tap asks for confirmation before deleting everything.
 */
package com.ixrodex.notifications.ui.list

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixrodex.CxMetrics
import com.ixrodex.R
import com.ixrodex.browser.AgentWebActivity
import com.ixrodex.main.source.meetings.entities.isCampus
import com.ixrodex.notifications.source.NotificationsSource
import com.ixrodex.notifications.source.entities.NotificationEntity
import com.ixrodex.notifications.source.entities.SurveyEntity
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.utils.GlobalHelper
import com.ixrodex.widget.DividerItemDecoration
import com.ixrodex.widget.itemtouch.ItemTouchHelperExtension
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.onNo
import com.melvetix.common.onYes
import com.melvetix.widget.dialog.CXDialog
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class NotificationsFragment : BasicFragment() {

    /**
     * This one helper is handed to the notifications adapter and later attached to the list, so
     * the adapter and the swipe handling share its state.
     */
    private val mItemTouchHolder = ItemTouchHelperExtension(NotificationTouchHolder())
    /**
     * Every adapter starts empty and is filled through setData, either by the first load or by a
     * change event.
     */
    private val mNotifsAdapter = NotifsAdapter(arrayListOf(), this, mItemTouchHolder)
    private val mSurveysAdapter = SurveysAdapter(mutableListOf(), this)
    private val mPollsAdapter = PollsAdapter(mutableListOf())

    /**
     * Read once, on first access. A missing arguments bundle or key falls back to NOTIFICATIONS,
     * so a fragment built without instance shows notifications.
     */
    private val mNotificationType: NotificationType by lazy {
        arguments?.getSerializable(NOTIFICATIONS_TYPE) as NotificationType? ?: NotificationType.NOTIFICATIONS
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a read, a delete or a clear the lists show what the local store holds.
        NotificationEvent.onChanged
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe {
                    // Only the adapter for this fragment's type is refreshed. Notifications and
                    // polls share stored(), and the flag is true only for polls.
                    when (mNotificationType) {
                        NotificationType.NOTIFICATIONS -> mNotifsAdapter.setData(NotificationsSource.stored(false))
                        NotificationType.POLLS -> mPollsAdapter.setData(NotificationsSource.stored(true))
                        NotificationType.SURVEYS -> mSurveysAdapter.setData(NotificationsSource.storedSurveys())
                    }
                }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The load starts before the layout is inflated and is delivered on the main thread. It is
        // disposed on destroy, so a late result is dropped. Errors are only printed, which leaves
        // the list as it was.
        when (mNotificationType) {
            NotificationType.NOTIFICATIONS -> {
                NotificationsSource.notifications()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                        .subscribe(Consumer<List<NotificationEntity>> { list ->
                            mNotifsAdapter.setData(list)
                        }, Consumer<Throwable> { it.printStackTrace() })
            }
            NotificationType.SURVEYS -> {
                NotificationsSource.surveys()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                        .subscribe(Consumer<List<SurveyEntity>> { list ->
                            mSurveysAdapter.setData(list)
                        }, Consumer<Throwable> { it.printStackTrace() })
            }
            NotificationType.POLLS -> {
                NotificationsSource.polls()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                        .subscribe(Consumer<List<NotificationEntity>> { list ->
                            mPollsAdapter.setData(list)
                        }, Consumer<Throwable> { it.printStackTrace() })
            }
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.notifications_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        view.findViewById<RecyclerView>(R.id.container).layoutManager = manager
        // This tells the RecyclerView that changes to its items never change its own size, so it
        // can skip a full layout pass.
        view.findViewById<RecyclerView>(R.id.container).setHasFixedSize(true)
        DividerItemDecoration(context).run {
            setDividerColor(R.color.common_divider_1st)
            view.findViewById<RecyclerView>(R.id.container).addItemDecoration(this)
        }

        when (mNotificationType) {
            NotificationType.NOTIFICATIONS -> {
                view.findViewById<RecyclerView>(R.id.container).adapter = mNotifsAdapter
                // Only the notifications list gets swipe gestures; the survey and poll lists are
                // attached without the touch helper.
                mItemTouchHolder.attachToRecyclerView(view.findViewById(R.id.container))
            }
            NotificationType.SURVEYS -> {
                view.findViewById<RecyclerView>(R.id.container).adapter = mSurveysAdapter
            }
            NotificationType.POLLS -> {
                view.findViewById<RecyclerView>(R.id.container).adapter = mPollsAdapter
            }
        }

        // The label lets the early return leave only this listener. A find-friends invitation that
        // is already read is shown as expired and stops here, so it is neither routed, re-marked
        // read nor tracked. An unread one follows the normal path.
        mNotifsAdapter.onItemClickListener = setOnItemClickListener@{
            if (it.linkType == "p_find_friends_invitation" && it.isRead) {
                CXDialog(basicActivity)
                    .title("Expired")
                    .message("The share locations invitation has expired.")
                    .onOK {
                        dismiss()
                    }.show()
                return@setOnItemClickListener
            }

            // Routing comes first, then the item is marked read, then the click is tracked with
            // the item's name.
            onItemRouterAction(it)
            NotificationsSource.readNotification(it.id)
            CxMetrics.tracking(126, it.name)
        }

        // A survey opens its link in the in-app web activity instead of the router. The context!!
        // throws if the fragment is detached when the click arrives.
        mSurveysAdapter.onItemClickListener = {
            AgentWebActivity.start(context!!, it.surveylink)
            NotificationsSource.readSurveys(it.id)
            CxMetrics.tracking(127, it.name)
        }

        // A poll routes like a notification, but its tracking event carries only the id and no
        // name.
        mPollsAdapter.onItemClickListener = {
            onItemRouterAction(it)
            NotificationsSource.readNotification(it.id)
            CxMetrics.tracking(129)
        }
    }

    /**
     * When a meeting is set and isCampus() is true, the SimpleRouter for linkType is started, with
     * linkTo stored under that router's path as the key. In every other case, including when no
     * meeting is set, the item goes to onMeetingItemRouterAction.
     */
    private val onItemRouterAction = { it: NotificationEntity ->
        if (GlobalHelper.meeting?.isCampus() == true) {
            val router = SimpleRouter.get(it.linkType)
            router.start(lifecycleActivity as BasicActivity, bundle = Bundle().apply {
                putString(SimpleRouter.get(it.linkType).path, it.linkTo)
            })
        } else {
            onMeetingItemRouterAction(it)
        }
    }

    /**
     * Shows a full-width popup below the given view. Tapping the popup asks for confirmation, and
     * on yes the store is cleared while a loading indicator is shown. The popup is dismissed only
     * when clear emits true; on false or an error it stays open.
     */
    fun clear(it: View) {
        val parent = LayoutInflater
                .from(context)
                .inflate(R.layout.notificationss_delete_all_pop, null, false)
        val pop = PopupWindow(parent)
        pop.width = WindowManager.LayoutParams.MATCH_PARENT
        pop.height = WindowManager.LayoutParams.WRAP_CONTENT
        pop.isFocusable = true
        pop.isTouchable = true
        pop.animationStyle = android.R.style.Animation_Dialog//动画
        // A background drawable is set so that touches outside the popup and the back key can
        // dismiss it together with isOutsideTouchable.
        pop.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        pop.isOutsideTouchable = true
        pop.showAsDropDown(it)

        parent.setOnClickListener { _ ->
            AlertDialog.Builder(context!!)
                    .setMessage(R.string.notifications_delete_all_confirm_tips)
                    .onYes {
                        // The loading indicator appears on subscribe, and doFinally closes it on
                        // success, error or disposal alike.
                        NotificationsSource
                                .clear()
                                .doOnSubscribe { showLoading(true) }
                                .doFinally { closeLoading() }
                                .subscribe(Consumer<Boolean> {
                                    if (it) pop.dismiss()
                                }, Consumer<Throwable> { it.printStackTrace() })
                    }.onNo { }
                    .show()
        }
    }

    companion object {

        private const val NOTIFICATIONS_TYPE = "NOTIFICATIONS_TYPE"

        /**
         * The default does nothing, so non-campus clicks navigate nowhere until this is assigned.
         * Because it lives in the companion, a single assignment serves every instance.
         */
        var onMeetingItemRouterAction: (NotificationEntity) -> Unit = {
        }

        /**
         * The enum is stored as a Serializable and read back lazily by mNotificationType.
         */
        fun instance(type: NotificationType) = NotificationsFragment().apply {
            arguments = Bundle().apply {
                putSerializable(NOTIFICATIONS_TYPE, type)
            }
        }
    }

    /**
     * This value picks both the data source and the adapter. Every when over it in this class
     * covers all three values.
     */
    enum class NotificationType {
        NOTIFICATIONS, SURVEYS, POLLS
    }
}
