package com.cyrozo.ixrodex.temp.agenda

import androidx.core.os.bundleOf
import com.cyrozo.ixrodex.ui.main.agendaTitle
import com.melvetix.common.base.BasicFragment

/** The meeting agenda, of one type ("sessions", "keynotes", "upcoming"...). */
class AgendasFragment : BasicFragment() {

    override fun onSupportVisible() {
        agendaTitle(arguments?.getString(TYPE) ?: "sessions")
    }

    companion object {
        private const val TYPE = "type"

        fun newInstance(type: String? = null) = AgendasFragment().apply { arguments = bundleOf(TYPE to type) }
    }
}
