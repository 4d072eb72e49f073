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
import com.ixrodex.map.ValroNor
import com.melvetix.common.base.BasicFragment
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.SingleSubscribeProxy
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.v6.widget.treeView.TreeNode
import com.v6.widget.treeView.TreeViewAdapter

/**
 * The meeting agenda, of one type ("sessions", "keynotes", "upcoming"...): a session opens, "Go" shows its room on the
 * map, the swipe action adds it to or removes it from My Agenda; the search popup filters by keyword, tag and area.
 */
class AgendasFragment : BasicFragment() {

    private val vm = AgendaVm()
    private var agendas: List<AgendaVo> = emptyList()
    private var searchPopup: AgendaSearchPopup? = null

    override fun onSupportVisible() {
        agendaTitle(arguments?.getString(TYPE) ?: "sessions")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_agendas, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rows = view.findViewById<RecyclerView>(R.id.recyclerView)
        rows.layoutManager = LinearLayoutManager(rows.context)
        ItemTouchHelperExtension(AgendaTouchCallback()).attachToRecyclerView(rows)
        AgendaApi.agenda(arguments?.getString(TYPE))
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner)))
            .subscribe({
                agendas = it
                vm.fill(it)
                searchPopup = object : AgendaSearchPopup(view.context, vm) {
                    override fun onSearchClick(key: String) = show(rows, vm.filter(agendas, key))
                }.apply { updateWindowInfo() }
                show(rows, it)
                // A notification's session (its id under the route's path) opens once the agenda is in.
                arguments?.getString(SESSION)?.let { id -> it.flatMap { vo -> listOf(vo) + vo.items.orEmpty() }.find { vo -> vo.id == id } }?.let { session ->
                    arguments?.remove(SESSION)
                    start(AgendaDetailFragment.newInstance(session))
                }
            }, { it.printStackTrace() })
        view.findViewById<View>(R.id.agenda_search).setOnClickListener { searchPopup?.showPopup(it) }
    }

    private fun show(rows: RecyclerView, agendas: List<AgendaVo>) {
        val nodes = agendas.map { vo ->
            if (vo.isGroup) TreeNode(AgGroup(vo)).apply { vo.items?.forEach { addChild(TreeNode(AgItem(it))) } }
            else TreeNode(AgItem(vo))
        }
        rows.adapter = TreeViewAdapter(nodes, listOf(AgGroupBinder(vm), object : AgItemBinder(vm, true) {
            override fun onUpdateAgendaClick(agenda: AgendaVo, holder: ViewHolder) = updateMyAgenda(agenda, rows)
            override fun onGoBtnClick(data: AgendaVo) = ValroNor.map().toRoom(basicActivity, data.roomId ?: "")
            override fun onItemClick(data: AgendaVo) = start(AgendaDetailFragment.newInstance(data))
        })).apply {
            onToggle = { expanded, holder ->
                (holder as? AgGroupBinder.ViewHolder)?.run { if (expanded) rotateDown() else rotateUp() }
            }
        }
    }

    private fun updateMyAgenda(agenda: AgendaVo, rows: RecyclerView) {
        AgendaApi.updateMyAgenda(agenda.id ?: "", !agenda.isMyAgenda)
            .`as`<SingleSubscribeProxy<Boolean>>(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner)))
            .subscribe({ done ->
                if (done) agenda.isMyAgenda = !agenda.isMyAgenda else toast(R.string.agenda_update_failed)
                rows.adapter?.notifyDataSetChanged()
            }, { it.printStackTrace() })
    }

    companion object {
        private const val TYPE = "type"
        private const val SESSION = "p_agenda"

        fun newInstance(type: String? = null) = AgendasFragment().apply { arguments = bundleOf(TYPE to type) }
    }
}
