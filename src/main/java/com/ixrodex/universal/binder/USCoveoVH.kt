/*
 * Binds a result card showing an image, title and date text. A tap records a metric with the title
 * and the item's search type name, then passes the raw action string to SimpleRouter.analysisUrl
 * to choose the destination. As with the amenities card, no click handler is set unless the view's
 * context is a BasicActivity.
 */
package com.ixrodex.universal.binder

import android.view.View
import android.view.ViewGroup
import com.ixrodex.CxMetrics
import com.ixrodex.R
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.universal.source.entities.UniversalSearchItem
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.bindImage
import com.melvetix.common.ext.inflate
import com.melvetix.common.ext.onClick
import kotlinx.android.synthetic.main.universal_search_coveo_item.view.*

class USCoveoVH(val view: View) : USBasicVH(view) {
    override fun onBind(item: UniversalSearchData) {
        val entity = item.entity
        if (entity is UniversalSearchItem) {
            val context = view.context as? BasicActivity
            view.universal_search_coveo_image.bindImage(entity.image)
            view.universal_search_coveo_title.text = entity.title
            view.universal_search_coveo_time.text = entity.dateTime
            context?.let { activity ->
                view.onClick {
                    CxMetrics.tracking(14, entity.title, item.type.name)
                    SimpleRouter.analysisUrl(activity, entity.action)
                }
            }

        }
    }

    companion object {
        fun create(parent: ViewGroup) = USCoveoVH(parent.inflate(R.layout.universal_search_coveo_item, false))
    }
}
