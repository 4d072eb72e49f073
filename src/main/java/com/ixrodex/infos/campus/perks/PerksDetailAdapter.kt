/*
 * Shows each ItemDetailListEntity as one list row with an optional title, an HTML description
 * drawn in a WebView, and an optional button that opens the row's action page in AgentWebActivity.
 * PerksDetailFragment passes in the list. Each of the three parts is hidden when its source string
 * is empty. Otherwise it is filled in and made visible.
 */
package com.ixrodex.infos.campus.perks

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.CxMetrics
import com.ixrodex.R
import com.ixrodex.browser.AgentWebActivity
import com.ixrodex.browser.FULL_WEBVIEW_HEADER
import com.ixrodex.browser.bg2Transparent
import com.ixrodex.browser.urlOnIFrame
import com.ixrodex.infos.source.entities.info.ItemDetailListEntity
import com.ixrodex.widget.CButton
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.inflate
import com.melvetix.common.ext.string
import com.melvetix.common.ext.visible

/**
 * The adapter keeps a reference to the caller's list rather than a copy. Later changes to that
 * list only appear after the adapter is notified.
 */
class PerksDetailAdapter(private val mEntities: ArrayList<ItemDetailListEntity>) :
    RecyclerView.Adapter<PerksDetailAdapter.ItemHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder =
        ItemHolder(parent.inflate(R.layout.info_perks_detail_item, false))

    override fun getItemCount(): Int = mEntities.size

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.onBind(mEntities[position])
    }

    inner class ItemHolder(val mView: View) : RecyclerView.ViewHolder(mView) {

        /**
         * Every branch sets visibility explicitly. A recycled holder may still carry the shown or
         * hidden state of the row it displayed before.
         */
        fun onBind(entity: ItemDetailListEntity) {

            if (entity.title.isEmpty()) {
                mView.findViewById<TextView>(R.id.info_perks_detail_item_title).gone()
            } else {
                mView.findViewById<TextView>(R.id.info_perks_detail_item_title).text = entity.title
                mView.findViewById<TextView>(R.id.info_perks_detail_item_title).visible()
            }

            if (entity.desc.isEmpty()) {
                mView.findViewById<WebView>(R.id.info_perks_detail_item_desc).gone()
            } else {
                // The header is built with a CSS rule that removes link underlines, and the
                // description is appended after it. The result is loaded with null base and
                // history URLs.
                val html =
                    FULL_WEBVIEW_HEADER("a{text-decoration:none;}") + entity.desc
                mView.findViewById<WebView>(R.id.info_perks_detail_item_desc)
                    .loadDataWithBaseURL(
                        null,
                        html,
                        "text/html",
                        "utf-8",
                        null
                    )
                mView.findViewById<WebView>(R.id.info_perks_detail_item_desc)
                    .bg2Transparent()
                mView.findViewById<WebView>(R.id.info_perks_detail_item_desc).visible()
                mView.findViewById<WebView>(R.id.info_perks_detail_item_desc)
                    .urlOnIFrame()
            }
            // The button appears only when action.page is non-empty. For example, if page is set
            // and name is "", the label falls back to the info_perks_detail_register string
            // resource.
            if (entity.action.page.isEmpty()) {
                mView.findViewById<CButton>(R.id.info_perks_detail_item_register).gone()
            } else {
                mView.findViewById<CButton>(R.id.info_perks_detail_item_register).text = if (entity.action.name.isEmpty()) {
                    mView.string(R.string.info_perks_detail_register)
                } else {
                    entity.action.name
                }
                mView.findViewById<CButton>(R.id.info_perks_detail_item_register).visible()
                // Each bind replaces the click listener, and the new listener captures the current
                // entity. A recycled button therefore opens the page of the row it now shows and
                // reports tracking event 26 first.
                mView.findViewById<CButton>(R.id.info_perks_detail_item_register)
                    .setOnClickListener {
                        CxMetrics.tracking(26)
                        AgentWebActivity.start(mView.context, entity.action.page)
                    }
            }
        }
    }
}
