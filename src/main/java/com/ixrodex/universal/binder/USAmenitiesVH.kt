/*
 * Binds one search result card with an image and title, and routes a tap according to the item's
 * action URI. The URI is parsed once when the row is bound. Routing needs a BasicActivity as the
 * view's context, since it opens screens, mail, and the browser through it.
 */
package com.ixrodex.universal.binder

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.ixrodex.CxMetrics
import com.ixrodex.R
import com.ixrodex.browser.AgentWebActivity
import com.ixrodex.infos.campus.InfosFragment
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.universal.source.entities.UniversalSearchItem
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.bindImage
import com.melvetix.common.ext.inflate
import com.melvetix.common.ext.openBrowser
import com.melvetix.common.ext.sendMail
import kotlinx.android.synthetic.main.universal_search_amenities_item.view.*

class USAmenitiesVH(val view: View) : USBasicVH(view) {
    override fun onBind(item: UniversalSearchData) {
        val entity = item.entity
        if (entity is UniversalSearchItem) {
            view.universal_search_amenities_image.bindImage(entity.image)
            view.universal_search_amenities_title.text = entity.title
            // If the context is not a BasicActivity, no click listener is set, and tapping the row
            // does nothing.
            val parseUri = Uri.parse(entity.action)
            (view.context as? BasicActivity)?.let { activity ->
                view.setOnClickListener {
                    CxMetrics.tracking(13, entity.title)
                    val actionPath = parseUri.path ?: ""
                    when {
                        // The scheme-specific part is the address after "mailto:"; subject and
                        // body are passed empty.
                        parseUri.toString().startsWith("mailto") -> activity.sendMail(parseUri.schemeSpecificPart, "", "")
                        parseUri.toString().startsWith("http") -> AgentWebActivity.start(activity, entity.action)
                        // A missing url query parameter becomes an empty string.
                        actionPath.startsWith("p_file")-> activity.openBrowser(parseUri.getQueryParameter("url") ?: "")
                        actionPath == "p_iframe" || actionPath == "p_external" -> {
                            // Only the url query parameter is carried over to the routed screen.
                            SimpleRouter.get(actionPath).start(activity, 0, Bundle().apply { putString("url", parseUri.getQueryParameter("url")) })
                        }
                        actionPath == SimpleRouter.P_PERKS.path -> {
                            // A missing name opens InfosFragment with an empty template name.
                            val templateName = SimpleRouter.analysisUri(entity.action)["name"] as String?
                            activity.start(InfosFragment.instance("perks", templateName
                                    ?: ""))
                        }
                        else -> SimpleRouter.get(actionPath).start(activity, 0)
                    }
                }
            }

        }
    }

    companion object {
        fun create(parent: ViewGroup): USAmenitiesVH {
            return USAmenitiesVH(parent.inflate(R.layout.universal_search_amenities_item, false))
        }
    }
}
