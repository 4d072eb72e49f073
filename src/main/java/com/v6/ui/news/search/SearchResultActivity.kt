package com.v6.ui.news.search

import android.content.Context
import android.content.Intent
import com.melvetix.common.base.BasicActivity

/** News found by the search popup of the home feed. */
class SearchResultActivity : BasicActivity() {

    companion object {
        @JvmStatic
        fun toSearchResult(context: Context, search: String, typeFilterId: String, tagFilterId: String, authorFilterId: String) {
            context.startActivity(Intent(context, SearchResultActivity::class.java)
                    .putExtra("search", search).putExtra("typeFilterId", typeFilterId)
                    .putExtra("tagFilterId", tagFilterId).putExtra("authorFilterId", authorFilterId))
        }
    }
}
