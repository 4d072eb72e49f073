package com.v6.ui.news.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.palo.R
import com.melvetix.common.base.BasicActivity
import com.v6.dagger2.MeetingInjection
import com.v6.ui.home.tab0.V6NewsAdapter

/**
 * News found by the search popup of the home feed: the feed's own request with the search text,
 * the chosen types and the chosen authors.
 */
class SearchResultActivity : BasicActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.v6_activity_search_result)
        val adapter = V6NewsAdapter(this)
        findViewById<RecyclerView>(R.id.search_result_list).apply {
            layoutManager = LinearLayoutManager(this@SearchResultActivity)
            this.adapter = adapter
        }
        val empty = findViewById<TextView>(R.id.search_result_empty)
        addDisposable(MeetingInjection.get().homeDataSource.getNews(intent.getStringExtra("typeFilterId") ?: "", "0",
                intent.getStringExtra("search") ?: "", true, intent.getStringExtra("authorFilterId") ?: "")
                .subscribe({
                    adapter.setData(it)
                    empty.text = if (it.isEmpty()) getString(R.string.v6_search_no_result) else ""
                }, { it.printStackTrace() }))
    }

    companion object {
        @JvmStatic
        fun toSearchResult(context: Context, search: String, typeFilterId: String, tagFilterId: String, authorFilterId: String) {
            context.startActivity(Intent(context, SearchResultActivity::class.java)
                    .putExtra("search", search).putExtra("typeFilterId", typeFilterId)
                    .putExtra("tagFilterId", tagFilterId).putExtra("authorFilterId", authorFilterId))
        }
    }
}
