package com.cyrozo.ixrodex.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.cyrozo.ixrodex.R
import com.ixrodex.slidemenu.meeting.SlideMenuMeetingFragment
import com.ixrodex.utils.GlobalHelper
import com.melvetix.common.base.BasicFragment
import java.lang.ref.WeakReference

/** The meeting home's root page: the meeting's home icons, and the activity stream when shown. */
class MainPage : BasicFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        instance = WeakReference(this)
        val view = inflater.inflate(R.layout.main_page, container, false)
        val icons = view.findViewById<LinearLayout>(R.id.main_page_icons)
        GlobalHelper.meeting?.homeIcons?.forEach { icon ->
            icons.addView(TextView(inflater.context).apply {
                text = icon.label
                setPadding(32, 32, 32, 32)
                // The drawer's handler, which the slide-menu patch installs, opens drawer-only pages too.
                setOnClickListener { v -> (basicActivity.supportFragmentManager.findFragmentById(R.id.main_right_menu) as? SlideMenuMeetingFragment)?.onItemClick?.invoke(v, icon) }
            })
        }
        return view
    }

    override fun onSupportVisible() {
        GlobalHelper.meeting?.name?.let { (basicActivity as? MainActivity)?.setPageTitle(it) }
        // More (clear all notifications) belongs to the notifications page only.
        (basicActivity as? MainActivity)?.hideMore()
    }

    fun showStream() {
        view?.findViewById<View>(R.id.main_page_stream)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.main_page_icons)?.visibility = View.GONE
    }

    fun hideStream() {
        view?.findViewById<View>(R.id.main_page_stream)?.visibility = View.GONE
        view?.findViewById<View>(R.id.main_page_icons)?.visibility = View.VISIBLE
    }

    companion object {
        private var instance = WeakReference<MainPage>(null)

        @JvmStatic
        fun getInstance(): MainPage = instance.get()!!
    }
}
