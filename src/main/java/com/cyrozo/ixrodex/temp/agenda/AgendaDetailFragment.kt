package com.cyrozo.ixrodex.temp.agenda

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import com.cyrozo.ixrodex.R
import com.cyrozo.ixrodex.ui.main.MainActivity
import com.melvetix.common.base.BasicFragment

/** One session of the agenda: its name, time, room, speakers and tags. */
class AgendaDetailFragment : BasicFragment() {

    private val agenda: AgendaVo get() = requireArguments().getParcelable(AGENDA)!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.agenda_detail_fragment, container, false).apply {
            findViewById<TextView>(R.id.agenda_detail_name).text = agenda.name
            findViewById<TextView>(R.id.agenda_detail_time).text = agenda.timeBetween().replace("\n", "")
            findViewById<TextView>(R.id.agenda_detail_room).text = agenda.room
            findViewById<TextView>(R.id.agenda_detail_speakers).text = agenda.leaders.orEmpty().joinToString(", ") { it.name ?: "" }
            findViewById<TextView>(R.id.agenda_detail_tags).text = agenda.tagItemList.orEmpty().joinToString(", ") { it.tag ?: "" }
        }

    override fun onSupportVisible() {
        (basicActivity as? MainActivity)?.setPageTitle(agenda.name)
    }

    companion object {
        private const val AGENDA = "agenda"

        fun newInstance(agenda: AgendaVo) = AgendaDetailFragment().apply { arguments = bundleOf(AGENDA to agenda) }
    }
}
