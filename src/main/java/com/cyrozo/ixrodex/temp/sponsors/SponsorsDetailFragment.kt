package com.cyrozo.ixrodex.temp.sponsors

import androidx.core.os.bundleOf
import com.cyrozo.ixrodex.ui.main.MainActivity
import com.melvetix.common.base.BasicFragment

/** One sponsor's page, titled with the menu label it was opened from. */
class SponsorsDetailFragment : BasicFragment() {

    override fun onSupportVisible() {
        (basicActivity as? MainActivity)?.setPageTitle(arguments?.getString(TITLE) ?: "")
    }

    companion object {
        private const val ID = "id"
        private const val TITLE = "title"

        fun newInstance(id: String, title: String) = SponsorsDetailFragment().apply {
            arguments = bundleOf(ID to id, TITLE to title)
        }
    }
}
