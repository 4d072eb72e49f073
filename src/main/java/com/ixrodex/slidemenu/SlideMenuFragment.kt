package com.ixrodex.slidemenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.ixrodex.R
import com.ixrodex.main.source.meetings.entities.HomeIcons
import com.ixrodex.redirect.SimpleRouter
import com.melvetix.common.base.BasicFragment

/**
 * The right drawer: a header, the menu entries of the arguments' PARAMS_ENTITIES and a footer.
 * An entry click first asks the before-listener (true stops it), then the after-listener, which
 * by default opens the entry's action.
 */
open class SlideMenuFragment : BasicFragment() {
    private var onItemClickListener: (HomeIcons) -> Boolean = { false }
    private var onItemAfterClickListener: (View, HomeIcons) -> Unit = { _, icon ->
        activity?.let { SimpleRouter.analysisUrl(it, icon.action) }
    }
    private var onCloseClickListener: () -> Unit = {}

    fun setOnItemClickListener(listener: (HomeIcons) -> Boolean) {
        onItemClickListener = listener
    }

    fun setOnItemAfterClickListener(listener: (View, HomeIcons) -> Unit) {
        onItemAfterClickListener = listener
    }

    fun setOnCloseClickListener(listener: () -> Unit) {
        onCloseClickListener = listener
    }

    open fun onCreateHeader(inflater: LayoutInflater, parent: ViewGroup): View? = null

    open fun onCreateFooter(inflater: LayoutInflater, parent: ViewGroup): View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.slide_menu_fragment, container, false)
        view.findViewById<View>(R.id.slide_menu_close).setOnClickListener { onCloseClickListener() }
        val header = view.findViewById<LinearLayout>(R.id.slide_menu_header)
        onCreateHeader(inflater, header)?.let { header.addView(it) }
        val items = view.findViewById<LinearLayout>(R.id.slide_menu_items)
        arguments?.getParcelableArrayList<HomeIcons>(PARAMS_ENTITIES)?.forEach { icon ->
            val item = inflater.inflate(R.layout.slide_menu_item, items, false)
            item.findViewById<TextView>(R.id.slide_menu_item_label).text = icon.label
            item.setOnClickListener {
                if (!onItemClickListener(icon)) onItemAfterClickListener(it, icon)
            }
            items.addView(item)
        }
        val footer = view.findViewById<LinearLayout>(R.id.slide_menu_footer)
        onCreateFooter(inflater, footer)?.let { footer.addView(it) }
        return view
    }

    companion object {
        private const val PARAMS_ENTITIES = "PARAMS_ENTITIES"
    }
}
