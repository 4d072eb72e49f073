/*
 * Shows one news item, either from the entity passed in its arguments or by fetching it by id
 * through NewsApi, and binds it into the view in show. Every later change (saving, commenting,
 * retrying a failed fetch) goes back through load, so show runs again on fresh server data. Each
 * subscription is handed to addDisposable. Because show can run many times on the same view, it
 * resets the comment list and replaces every click listener it sets.
 */
package com.ixrodex.news.ui.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.ixrodex.R
import com.ixrodex.news.source.entities.NewsEntity
import com.ixrodex.news.source.remote.NewsApi
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.utils.AppTime
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.bindImage
import com.melvetix.common.ext.inflate

import org.threeten.bp.ZoneId

/**
 * One campus news item: the entity it is given, or the one its id names (the p_news_details route
 * passes the id under its path, a link as "newsId"); it can be saved and commented on.
 */
class NewsDetailFragment: BasicFragment() {

    /**
     * Created on first use; serves the fetch, save and comment calls.
     */
    private val mNewsApi by lazy { NewsApi() }

    companion object {
        private const val PARAMS_NEWS_ENTITY = "PARAMS_NEWS_ENTITY"

        /**
         * The entity travels as a Parcelable, so no fetch is needed when the screen opens.
         */
        fun instance(entity: NewsEntity): NewsDetailFragment {
            return NewsDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(PARAMS_NEWS_ENTITY, entity)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.news_detail_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An entity in the arguments wins over any id. The router path key is tried before
        // "newsId". With neither, the view stays unbound.
        val entity = arguments?.getParcelable<NewsEntity>(PARAMS_NEWS_ENTITY)
        val id = arguments?.getString(SimpleRouter.P_NEWS_DETAILS.path) ?: arguments?.getString("newsId")
        if (entity != null) show(view, entity) else if (!id.isNullOrEmpty()) load(view, id)
    }

    private fun load(view: View, id: String) {
        // On success the whole view is bound again from the fetched entity.
        addDisposable(mNewsApi.getNewsById(id).subscribe({ show(view, it) }, {
            it.printStackTrace()
            Toast.makeText(view.context, it.localizedMessage ?: it.toString(), Toast.LENGTH_SHORT).show()
            // After a failure, one tap anywhere on the root retries. The listener clears itself
            // first, so each tap starts at most one retry.
            view.setOnClickListener { v ->
                v.setOnClickListener(null)
                load(view, id)
            }
        }))
    }

    private fun show(view: View, entity: NewsEntity) {
        view.findViewById<TextView>(R.id.news_detail_title).text = entity.title
        view.findViewById<TextView>(R.id.news_detail_author).text = entity.authorName
        view.findViewById<TextView>(R.id.news_detail_time).text = AppTime.format(entity.dateCreated, outputTimeZone = ZoneId.of(entity.timezone))
        // An empty content image falls back to the thumbnail, as an empty full text falls back to
        // the overview below.
        view.findViewById<ImageView>(R.id.news_detail_image).bindImage(entity.contentImage.ifEmpty { entity.thumbnailImage })
        view.findViewById<TextView>(R.id.news_detail_content).text = entity.fullContent.ifEmpty { entity.overview }
        val save = view.findViewById<Button>(R.id.news_detail_save)
        // The selected state and the label both follow isSaved.
        save.isSelected = entity.isSaved
        save.setText(if (entity.isSaved) R.string.news_detail_saved else R.string.news_detail_save)
        save.setOnClickListener {
            // Sends the opposite of the captured isSaved. The reload on true matters because the
            // closure holds this entity: only a new show call installs a listener with the updated
            // state, so without it a second tap would send the same value again.
            addDisposable(mNewsApi.save(entity.id, !entity.isSaved).subscribe({ if (it) load(view, entity.id) }, { it.printStackTrace() }))
        }
        val comments = view.findViewById<LinearLayout>(R.id.news_detail_comments)
        // Needed because show runs again after each reload; without it, comments would pile up as
        // duplicates.
        comments.removeAllViews()
        entity.comments.forEach { comment ->
            comments.addView(comments.inflate(R.layout.news_comments_item, false).apply {
                findViewById<TextView>(R.id.news_comment_name).text = "${comment.firstName} ${comment.lastName}"
                findViewById<TextView>(R.id.news_comment_text).text = comment.comment
                // Comment times use the news item's timezone, not a zone of their own.
                findViewById<TextView>(R.id.news_comment_time).text = AppTime.format(comment.dateCreated, outputTimeZone = ZoneId.of(entity.timezone))
            })
        }
        val input = view.findViewById<EditText>(R.id.news_detail_comment_input)
        view.findViewById<View>(R.id.news_detail_comment_send).setOnClickListener {
            val text = input.text.toString().trim()
            // Whitespace-only input is dropped after trimming.
            if (text.isEmpty()) return@setOnClickListener
            addDisposable(mNewsApi.comment(entity.id, text).subscribe({
                if (it) {
                    // Only a true result clears the box, hides the keyboard and reloads so the new
                    // comment appears.
                    input.setText("")
                    hideSoftInput()
                    load(view, entity.id)
                }
            }, { it.printStackTrace() }))
        }
    }
}
