/*
 * Keeps a stack of loading requests for one activity and shows them through a single shared view
 * inside the activity's content frame. showLoading adds an entry, or replaces one with the same
 * key, and makes the view visible. closeLoading removes an entry by key and shows the newest
 * remaining one, hiding the view once none remain. findOrGenerateLoadingView inflates the view on
 * first use and makes a tap close the current entry if it is cancelable.
 */
package com.melvetix.common.base.loading

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.melvetix.R
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.ext.getMD5
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.onClick
import com.melvetix.common.ext.replaceAt
import com.melvetix.common.ext.string
import com.melvetix.common.ext.visible
import java.util.ArrayList
import java.util.Collections

/**
 * Base Loading
 *
 * The loading view is added to the activity's content FrameLayout.
 *
 */
class LoadingPatch(private val activity: BasicActivity) {

    internal var mLoadingArrayList: MutableList<LoadingEntity>
    private var mExclusiveIndex: Int = 0

    init {
        mLoadingArrayList = Collections.synchronizedList(ArrayList<LoadingEntity>())
    }

    fun generateLoadingKey(): String {
        // The time is joined with a per-instance counter, so two calls in the same millisecond
        // still give different text before it is passed through getMD5.
        val key = "${System.currentTimeMillis()}${++mExclusiveIndex}"
        return key.getMD5()
    }

    fun showLoading(loadingEntity: LoadingEntity) {
        if (loadingEntity.key.isEmpty()) return

        val loadingView = findOrGenerateLoadingView()
        loadingView.visible()

        // When an entry with this key is already present, it is replaced in place and the view's
        // tag and text stay as they were. Only a new key is appended and becomes the entry shown.
        if (!mLoadingArrayList.replaceAt(loadingEntity) { it.key == loadingEntity.key }) {
            mLoadingArrayList.add(loadingEntity)
            loadingView.tag = loadingEntity
            val loadingDescView = loadingView.findViewById<TextView>(R.id.loading_desc)
            val desc = loadingEntity.desc
            loadingDescView.text = if (desc.isEmpty()) activity.string(R.string.inf_loading) else desc
        }

    }

    fun closeLoading(key: String) {
        if (key.isEmpty()) return
        val entity = mLoadingArrayList.firstOrNull { it.key == key }
        if (null != entity)
            mLoadingArrayList.remove(entity)
        val loadingView = findOrGenerateLoadingView()

        // The last remaining entry is the most recently added one, so closing the top request
        // falls back to the one added before it.
        mLoadingArrayList.lastOrNull()?.also {
            loadingView.tag = it
            val loadingDescView = loadingView.findViewById<TextView>(R.id.loading_desc)
            loadingDescView.text = it.desc
            return
        }

        closeAllLoading()
    }

    fun closeAllLoading() {
        mLoadingArrayList.clear()
        val loadingView = findOrGenerateLoadingView()
        loadingView.tag = null
        loadingView.gone()
    }

    /**
     * Get loading view. If loading view doesn't exist, generate it.
     */
    fun findOrGenerateLoadingView(): View {
        val layout = activity.findViewById<FrameLayout>(android.R.id.content)
        layout.findViewById<View>(R.id.inf_common_view_loading)?.let {
            return it
        }
        val loadingView = LayoutInflater.from(activity).inflate(R.layout.inf_common_view_loading, layout, false)
        loadingView.onClick {
            // The tag takes precedence and the list's last entry is only a fallback. A tap on a
            // non-cancelable entry closes nothing, while a tap with no entry at all closes
            // everything.
            val entity = tag as LoadingEntity? ?: mLoadingArrayList.lastOrNull()

            entity?.also {
                if (it.cancelable) {
                    closeLoading(it.key)
                }
                return@onClick
            }

            closeAllLoading()
        }
        layout.addView(loadingView)
        return loadingView;
    }

}
