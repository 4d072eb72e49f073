package com.ixrodex.news.ui.detail

import android.os.Bundle

import com.ixrodex.news.source.entities.NewsEntity
import com.melvetix.common.base.BasicFragment

class NewsDetailFragment: BasicFragment() {
    companion object {
        private const val PARAMS_NEWS_ENTITY = "PARAMS_NEWS_ENTITY"

        fun instance(entity: NewsEntity): NewsDetailFragment {
            return NewsDetailFragment().apply {
                arguments = Bundle().apply {
                    // NewsEntity must be Parcelable; it is kept in arguments so a recreated
                    // fragment still has it.
                    putParcelable(PARAMS_NEWS_ENTITY, entity)
                }
            }
        }
    }
}
