/*
 * Shows pages of news in a RecyclerView inside a refresh layout that supports pull-to-refresh and
 * load-more. load asks NewsApi for a page and passes the result to NewsListAdapter: page 0
 * replaces the list, and later pages are appended. mNextPage moves forward only after a success. A
 * tap on a row opens NewsDetailFragment with that row's entity.
 */
package com.ixrodex.news.ui.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import cococ.widget.ItemDecorator.StickyHeaderAdapter
import cococ.widget.ItemDecorator.StickyHeaderDecoration

import com.ixrodex.databinding.NewsListFragmentBinding
import com.ixrodex.news.source.remote.NewsApi
import com.ixrodex.news.ui.detail.NewsDetailFragment
import com.melvetix.common.base.BasicFragment

class NewsListFragment: BasicFragment() {

    private lateinit var mBind: NewsListFragmentBinding

    private val mNewsApi by lazy { NewsApi() }

    /**
     * A fragment field, so the same adapter, with its loaded items and fixed week anchor, is
     * reused if the view is created again.
     */
    private val mAdapter = NewsListAdapter()

    /** The page that loading more asks for next. */
    private var mNextPage = 0

    companion object {
        fun instance(): NewsListFragment {
            return NewsListFragment().apply {
                arguments = Bundle().apply {

                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBind = NewsListFragmentBinding.inflate(inflater, container, false)
        return mBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mAdapter.onItemClickListener = { start(NewsDetailFragment.instance(it)) }
        mBind.newsListContainer.layoutManager = LinearLayoutManager(context)
        mBind.newsListContainer.adapter = mAdapter
        // The week headers, drawn by the app's sticky header decoration.
        mBind.newsListContainer.addItemDecoration(StickyHeaderDecoration(object : StickyHeaderAdapter<NewsListAdapter.TimeDividerHolder> {
            override fun getHeaderId(position: Int) = mAdapter.getHeaderId(position)
            override fun onCreateHeaderViewHolder(parent: ViewGroup) = mAdapter.onCreateHeaderViewHolder(parent)
            override fun onBindHeaderViewHolder(holder: NewsListAdapter.TimeDividerHolder, position: Int) =
                mAdapter.onBindHeaderViewHolder(holder, position)
        }))
        // A pull always starts over from page 0.
        mBind.newsListRefresh.setOnRefreshListener { load(0) }
        mBind.newsListRefresh.setOnLoadMoreListener { load(mNextPage) }
        load(0)
    }

    /** Page 0 replaces the list, a later page is added; past the total, loading more ends. */
    private fun load(page: Int) {
        addDisposable(mNewsApi.getNews(type = "", index = page.toString()).subscribe({
            // Only page 0 clears the adapter.
            mAdapter.setData(it.data, page > 0)
            // Because this runs only on success, a failed load-more asks for the same page next
            // time.
            mNextPage = page + 1
            mBind.newsListRefresh.finishRefresh(true)
            // Compares the items held with the server's total. For example, with a total of 25,
            // load-more is closed once 25 rows are held.
            if (mAdapter.itemCount >= it.total) mBind.newsListRefresh.finishLoadMoreWithNoMoreData()
            else mBind.newsListRefresh.finishLoadMore(true)
        }, {
            it.printStackTrace()
            // Both indicators are finished, since the failed call may have come from either
            // gesture.
            mBind.newsListRefresh.finishRefresh(false)
            mBind.newsListRefresh.finishLoadMore(false)
        }))
    }
}
