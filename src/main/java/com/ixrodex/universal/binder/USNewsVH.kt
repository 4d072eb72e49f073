/*
 * Binds a news search result into a row showing image, title and time, and on tap records a metric
 * and opens the news details screen. create inflates the row, and onBind fills it from the item's
 * UniversalSearchItem entity, doing nothing for any other entity type.
 */
package com.ixrodex.universal.binder

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.ixrodex.CxMetrics
import com.ixrodex.R
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.universal.source.entities.UniversalSearchItem
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.bindImage
import com.melvetix.common.ext.inflate

class USNewsVH(
    val view: View
) : USBasicVH(view) {
    companion object {
        fun create(parent: ViewGroup): USNewsVH {
            val view = parent.inflate(R.layout.universal_search_news_item, false)
            return USNewsVH(view)
        }
    }

    override fun onBind(item: UniversalSearchData) {
        val entity = item.entity
        if (entity !is UniversalSearchItem) {
            return
        }
        view.findViewById<ImageView>(R.id.universal_search_news_image).bindImage(entity.image)
        view.findViewById<TextView>(R.id.universal_search_news_title).text = entity.title
        view.findViewById<TextView>(R.id.universal_search_news_time).text = entity.dateTime

        // The return inside let leaves onBind itself, so a context that is not a BasicActivity
        // gets no click listener.
        view.context.let {
            if (it !is BasicActivity) {
                return
            }
            view.setOnClickListener { _ ->
                CxMetrics.tracking(12, entity.title, item.type.name)
                SimpleRouter.P_NEWS_DETAILS.start(it, bundle = Bundle().apply {
                    // The newsId query value from the entity's action is stored under the route's
                    // path key; a missing or empty id starts the screen with an empty bundle.
                    val uri = SimpleRouter.analysisUri(entity.action)
                    val newsId = uri["newsId"] as String?
                    if (!newsId.isNullOrEmpty()) {
                        putString(SimpleRouter.P_NEWS_DETAILS.path, newsId)
                    }
                })
            }
        }
    }
}
