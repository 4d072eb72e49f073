/*
 * Hosts the universal search screen: it inflates the layout, forwards each edit of the search
 * field into the view model's content value, and hides the keyboard when the search action is
 * pressed. Results come back through the view model's mResultData, which replaces the adapter's
 * data and redraws the list. The sticky-header layout manager reads the same adapter's mEntities
 * list, so headers and rows always come from one shared collection.
 */
package com.ixrodex.universal

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.ixrodex.R
import com.ixrodex.universal.binder.UniversalSearchAdapter
import com.ixrodex.universal.binder.UniversalSearchData
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.addOnPropertyChangedCallback
import com.melvetix.common.ext.addTextChangedListener
import com.melvetix.widget.recycleView.stickyheaders.StickyLayoutManager
import com.melvetix.widget.recycleView.stickyheaders.exposed.StickyHeaderHandler
import kotlinx.android.synthetic.main.universal_search_fragment.view.*

class UniversalSearchFragment : BasicFragment() {

    companion object {
        fun instance(): UniversalSearchFragment = UniversalSearchFragment().apply { arguments = Bundle() }
    }

    // Created lazily on first access, so the view model is first built during onViewCreated and is
    // then reused for the fragment's lifetime.
    private val mUniversalSearchVM by lazy { UniversalSearchVM(this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.universal_search_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every edit, so the content value tracks the field keystroke by keystroke, not
        // only when the search key is pressed.
        view.universal_search_edit.addTextChangedListener({ mUniversalSearchVM.mUniversalSearchContent.value = it.toString() })
        view.universal_search_edit.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // The search action only dismisses the keyboard and consumes the event; every
                // other action returns false so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftInput()
                    return true
                }
                return false
            }

        })
        val adapter = UniversalSearchAdapter(context!!, mUniversalSearchVM)
        // The handler hands back the adapter's own list, not a copy, so headers stay in step after
        // each setData call.
        val linearLayoutManager = StickyLayoutManager(context, object : StickyHeaderHandler {
            override fun getAdapterData(): ArrayList<UniversalSearchData> {
                return adapter.mEntities
            }


        })

        view.universal_search_result.layoutManager = linearLayoutManager
        view.universal_search_result.adapter = adapter
        // Bound to this fragment; each new result replaces the whole list and triggers a full
        // refresh.
        mUniversalSearchVM.mResultData.addOnPropertyChangedCallback(this) {
            adapter.setData(it)
            adapter.notifyDataSetChanged()
        }
    }
}
