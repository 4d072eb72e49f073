package com.cyrozo.ixrodex.temp.sponsors

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyrozo.ixrodex.R
import com.cyrozo.ixrodex.databinding.SponsorsDetailHeaderBinding
import com.cyrozo.ixrodex.databinding.SponsorsDetailItemBinding
import com.cyrozo.ixrodex.databinding.SponsorsDetailPageBinding
import com.cyrozo.ixrodex.ui.main.MainActivity
import com.ixrodex.redirect.SimpleRouter
import com.melvetix.common.base.BasicFragment
import com.v6.widget.recyclerView.IRecyclerView
import com.v6.widget.recyclerView.IViewHolder

/** A sponsor's page (every sponsor of the meeting for an empty id): its heading, then its items with their "Go" links. */
class SponsorsDetailFragment : BasicFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val vm = SponsorsDetailVM(arguments?.getString(ID) ?: "")
        val binding = SponsorsDetailPageBinding.inflate(inflater, container, false)
        binding.sponsorsRecycler.layoutManager = LinearLayoutManager(inflater.context)
        binding.sponsorsRecycler.iAdapter = SponsorsDetailAdapter { SimpleRouter.analysisUrl(basicActivity, it.link) }
        binding.vm = vm
        binding.executePendingBindings()
        vm.isRefresh.set(true)
        return binding.root
    }

    override fun onSupportVisible() {
        (basicActivity as? MainActivity)?.setPageTitle(arguments?.getString(TITLE) ?: "")
    }

    /** Rows: a SponsorsEntity heading, then its SponsorItemEntity items. */
    private class SponsorsDetailAdapter(private val onGo: (SponsorsEntity.SponsorItemEntity) -> Unit) : RecyclerView.Adapter<IViewHolder>() {
        var rows: List<Any> = emptyList()

        override fun getItemCount() = rows.size

        override fun getItemViewType(position: Int) =
            if (rows[position] is SponsorsEntity) R.layout.sponsors_detail_header else R.layout.sponsors_detail_item

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = IViewHolder(
            DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false).root)

        override fun onBindViewHolder(holder: IViewHolder, position: Int) {
            when (val row = rows[position]) {
                is SponsorsEntity -> DataBindingUtil.getBinding<SponsorsDetailHeaderBinding>(holder.itemView)!!.entity = row
                is SponsorsEntity.SponsorItemEntity -> DataBindingUtil.getBinding<SponsorsDetailItemBinding>(holder.itemView)!!.apply {
                    entity = row
                    btnGo.setOnClickListener { onGo(row) }
                }
            }
            DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)!!.executePendingBindings()
        }
    }

    companion object {
        private const val ID = "id"
        private const val TITLE = "title"

        fun newInstance(id: String, title: String) = SponsorsDetailFragment().apply {
            arguments = bundleOf(ID to id, TITLE to title)
        }

        @JvmStatic
        fun notifySponsorsDetailAdapter(view: IRecyclerView, sponsors: ArrayList<SponsorsEntity>?) {
            val adapter = view.iAdapter as? SponsorsDetailAdapter ?: return
            adapter.rows = sponsors?.flatMap { listOf(it) + it.items } ?: return
            adapter.notifyDataSetChanged()
        }
    }
}
