package com.cyrozo.ixrodex.ui.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyrozo.ixrodex.OldIxroDex
import com.cyrozo.ixrodex.R
import com.cyrozo.ixrodex.greendao.Notication
import com.cyrozo.ixrodex.ui.main.fixTitle
import com.ixrodex.notifications.source.NotificationsSource
import com.melvetix.common.base.BasicFragment
import java.lang.ref.WeakReference

/**
 * The meeting's surveys (drawer entry "p_surveys_list"): a header with the number of unread surveys
 * (NotificationAdapter) above the list page (PageFragment, rows by SurveyAdapter). The surveys are
 * loaded once the list page reports that it is created; their read and completed states are kept
 * in the local store.
 */
class NotificationPage : BasicFragment() {

    var surveyCnt = 0
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.notification_page, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        instance = WeakReference(this)
        surveysList = null
        view.findViewById<RecyclerView>(R.id.notification_page_tabs).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = NotificationAdapter()
        }
        onReceive { load() }
        childFragmentManager.beginTransaction().replace(R.id.notification_page_body, PageFragment()).commit()
    }

    override fun onSupportVisible() {
        fixTitle("p_surveys_list", getString(R.string.Surveys))
    }

    private fun load() {
        addDisposable(NotificationsSource.surveys().subscribe({ surveys ->
            val app = OldIxroDex.getApplication()
            val email = app.currentUser?.useremail ?: ""
            surveysList = surveys.map { survey ->
                (app.getNoticationByUUid(survey.id, email) ?: Notication().apply {
                    id = survey.id
                    setupAsNew(email, survey.id, survey.meetingId, "p_surveys")
                    isRead = false
                }).apply {
                    name = survey.name
                    surveylink = survey.surveylink
                    // A survey the web page reported as done stays completed.
                    if (completed != "1") completed = survey.completed
                    app.DBSession().noticationDao.insertOrReplace(this)
                }
            }
            surveyCnt = surveysList.orEmpty().count { it.isRead != true }
            NotificationAdapter.getInstance().notifyDataSetChanged()
            SurveyAdapter.getSurveyAdapter()?.notifyDataSetChanged()
        }, { it.printStackTrace() }))
    }

    /** One survey less is unread. */
    fun decSurveyCnt() {
        if (surveyCnt > 0) surveyCnt--
    }

    companion object {
        @JvmField
        var surveysList: List<Notication>? = null

        private var instance = WeakReference<NotificationPage>(null)

        @JvmStatic
        fun getInstance(): NotificationPage = instance.get()!!
    }
}
