package com.cyrozo.ixrodex.temp.agenda

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyrozo.ixrodex.R
import com.cyrozo.ixrodex.temp.agenda.agendaTreeView.AgGroup
import com.cyrozo.ixrodex.temp.agenda.agendaTreeView.AgGroupBinder
import com.cyrozo.ixrodex.temp.agenda.agendaTreeView.AgItem
import com.cyrozo.ixrodex.temp.agenda.agendaTreeView.AgItemBinder
import com.cyrozo.ixrodex.temp.agenda.agendaTreeView.AgendaTouchCallback
import com.cyrozo.ixrodex.ui.main.agendaTitle
import com.cyrozo.ixrodex.widget.itemtouch.ItemTouchHelperExtension
import com.melvetix.common.base.BasicFragment
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.v6.widget.treeView.TreeNode
import com.v6.widget.treeView.TreeViewAdapter

/** The meeting agenda, of one type ("sessions", "keynotes", "upcoming"...). */
class AgendasFragment : BasicFragment() {

    private val vm = AgendaVm()

    override fun onSupportVisible() {
        agendaTitle(arguments?.getString(TYPE) ?: "sessions")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_agendas, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AgendaApi.agenda()
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner)))
            .subscribe({ show(view.findViewById(R.id.recyclerView), it) }, { it.printStackTrace() })
    }

    private fun show(rows: RecyclerView, agendas: List<AgendaVo>) {
        val nodes = agendas.map { vo ->
            if (vo.isGroup) TreeNode(AgGroup(vo)).apply { vo.items?.forEach { addChild(TreeNode(AgItem(it))) } }
            else TreeNode(AgItem(vo))
        }
        rows.layoutManager = LinearLayoutManager(rows.context)
        rows.adapter = TreeViewAdapter(nodes, listOf(AgGroupBinder(vm), object : AgItemBinder(vm, true) {
            override fun onUpdateAgendaClick(agenda: AgendaVo, holder: ViewHolder) {}
            override fun onGoBtnClick(data: AgendaVo) {}
            override fun onItemClick(data: AgendaVo) {}
        })).apply {
            onToggle = { expanded, holder ->
                (holder as? AgGroupBinder.ViewHolder)?.run { if (expanded) rotateDown() else rotateUp() }
            }
        }
        ItemTouchHelperExtension(AgendaTouchCallback()).attachToRecyclerView(rows)
    }

    companion object {
        private const val TYPE = "type"

        fun newInstance(type: String? = null) = AgendasFragment().apply { arguments = bundleOf(TYPE to type) }
    }
}
