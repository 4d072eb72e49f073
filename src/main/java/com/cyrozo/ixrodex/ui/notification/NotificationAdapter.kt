package com.cyrozo.ixrodex.ui.notification

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyrozo.ixrodex.R
import com.cyrozo.ixrodex.ui.main.getRemoteTitle

/** The surveys page's header row: the page's name and how many of its surveys are unread. */
class NotificationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        instance = this
    }

    override fun getItemCount() = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(32, 32, 32, 32) }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = holder.itemView.context
        (holder.itemView as TextView).text = context.getString(R.string.surveys_unread,
            getRemoteTitle("p_surveys_list") ?: context.getString(R.string.Surveys), NotificationPage.getInstance().surveyCnt)
    }

    companion object {
        private lateinit var instance: NotificationAdapter

        @JvmStatic
        fun getInstance(): NotificationAdapter = instance
    }
}
