package com.ixrodex.infos.campus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.R
import com.ixrodex.infos.campus.perks.PerksDetailFragment
import com.ixrodex.infos.source.entities.info.ItemEntity
import com.ixrodex.infos.source.remote.InfoApi
import com.melvetix.common.base.BasicFragment

/**
 * A campus info page (InfoApi.CAMPUS_PAGE_*) as a list; a row opens its detail. With a template
 * name, the row of that name is opened as soon as the page has loaded.
 */
class InfosFragment : BasicFragment() {

    private var cancelRequest: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.campus_infos_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = InfosAdapter(arrayListOf())
        adapter.onItemClickListener = { open(it) }
        view.findViewById<RecyclerView>(R.id.campus_infos_list).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        val request = InfoApi().campusPage(arguments?.getString(PAGE_NAME) ?: "").subscribe({ page ->
            adapter.setData(page.list)
            val template = arguments?.getString(TEMPLATE_NAME) ?: ""
            if (template.isNotEmpty()) page.list.firstOrNull { it.name == template }?.let { open(it) }
        }, { it.printStackTrace() })
        cancelRequest = { request.dispose() }
    }

    override fun onDestroyView() {
        cancelRequest?.invoke()
        cancelRequest = null
        super.onDestroyView()
    }

    private fun open(entity: ItemEntity) {
        if (entity.detail.list.isNotEmpty()) start(PerksDetailFragment.instance(entity.detail))
    }

    companion object {
        private const val PAGE_NAME = "PAGE_NAME"
        private const val TEMPLATE_NAME = "TEMPLATE_NAME"

        fun instance(pageName: String, templateName: String = "") = InfosFragment().apply {
            arguments = Bundle().apply {
                putString(PAGE_NAME, pageName)
                putString(TEMPLATE_NAME, templateName)
            }
        }
    }
}
