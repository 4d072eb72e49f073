/*
 * Binds a notification search result into a row with image and title, and on tap records a metric
 * and routes to the screen named by the entity's action. The action is parsed as a Uri whose path
 * picks the router and whose query becomes the bundle.
 */
package com.ixrodex.universal.binder

import android.net.Uri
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
import com.melvetix.common.ext.onClick

class USNotificationsVH(
    val view: View
) : USBasicVH(view) {
    companion object {
        fun create(parent: ViewGroup): USNotificationsVH {
            val view = parent.inflate(R.layout.universal_search_notifications_item, false)
            return USNotificationsVH(view)
        }
    }

    override fun onBind(item: UniversalSearchData) {
        val entity = item.entity
        if (entity !is UniversalSearchItem) {
            return
        }

        view.findViewById<ImageView>(R.id.universal_search_notifications_image).bindImage(entity.image)
        view.findViewById<TextView>(R.id.universal_search_notifications_title).text = entity.title
        view.onClick {
            CxMetrics.tracking(15, entity.title, item.type.name)
            val uri = Uri.parse(entity.action)
            // A null path looks up the router with an empty string.
            val router = SimpleRouter.get(uri.path ?: "")
            val bundle = Bundle()
            // Each query parameter is copied as a string, so ?id=5&x=1 gives id "5" and x "1"; a
            // null value becomes an empty string.
            for (key in uri.queryParameterNames) {
                bundle.putString(key, uri.getQueryParameter(key) ?: "")
            }
            // The cast needs the view's context to be a BasicActivity.
            router.start(view.context as BasicActivity,bundle = bundle)
        }
    }
}
