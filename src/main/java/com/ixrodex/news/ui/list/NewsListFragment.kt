package com.ixrodex.news.ui.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixrodex.databinding.NewsListFragmentBinding
import com.melvetix.common.base.BasicFragment

class NewsListFragment: BasicFragment() {

    private lateinit var mBind: NewsListFragmentBinding

    companion object {
        fun instance(): NewsListFragment {
            return NewsListFragment().apply {
                // Empty arguments bundle, so arguments is non-null from the start.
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
        // attachToRoot is false because the fragment manager adds the view to the container; mBind
        // is only usable after this.
        mBind = NewsListFragmentBinding.inflate(inflater, container, false)
        return mBind.root
    }
}
