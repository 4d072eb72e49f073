/*
 * Drawer panel fragment: onCreateView inflates the layout, forwards the agenda button's clicks to
 * onViewAgendaClick and gives the menu list a vertical linear layout manager. The host supplies
 * the rows afterwards through setUpAdapter.
 */
package com.cyrozo.ixrodex.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cococ.widget.ui.CBaseFragment

import com.v6.widget.cxButton.RoundRectBtn

import com.cyrozo.ixrodex.R

class Drawer2Fragment: CBaseFragment() {
    companion object {
        fun newInstance() = Drawer2Fragment()
    }

    private lateinit var mMenuContent:RecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_drawer2, container, false).apply {
            findViewById<RoundRectBtn>(R.id.btn_view_agenda).setOnClickListener {
                // The listener is read at click time, so it may be set after the view exists;
                // while it is null the click does nothing.
                onViewAgendaClick?.onClick(it)
            }
            initView(this)
        }
    }

    var onViewAgendaClick:View.OnClickListener? = null

    private fun initView(view: View) {
        mMenuContent = view.findViewById<RecyclerView>(R.id.menu_content).apply {
            layoutManager = LinearLayoutManager(lifecycleActivity)
        }

    }

    /**
     * Call only after onCreateView has run, since mMenuContent is lateinit and throws if it is
     * read before initView.
     */
    fun setUpAdapter(adapter: MenuAdapter) {
        mMenuContent.adapter = adapter
    }
}
