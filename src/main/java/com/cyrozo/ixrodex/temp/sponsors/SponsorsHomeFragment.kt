package com.cyrozo.ixrodex.temp.sponsors

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyrozo.ixrodex.R
import com.cyrozo.ixrodex.databinding.SponsorsHomeItemBinding
import com.cyrozo.ixrodex.databinding.SponsorsHomePageBinding
import com.cyrozo.ixrodex.ui.main.fixTitle
import com.melvetix.common.base.BasicFragment
import com.v6.widget.recyclerView.IRecyclerView
import com.v6.widget.recyclerView.IViewHolder

/** The innovation zone: the meeting's sponsors; a sponsor opens its page. */
class SponsorsHomeFragment : BasicFragment() {

    private val vm = SponsorsHomeVM()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SponsorsHomePageBinding.inflate(inflater, container, false)
        binding.sponsorsRecycler.layoutManager = LinearLayoutManager(inflater.context)
        binding.sponsorsRecycler.iAdapter = SponsorsHomeAdapter { start(SponsorsDetailFragment.newInstance(it.id, it.name)) }
        binding.vm = vm
        binding.executePendingBindings()
        // Refreshing the list loads it.
        vm.isRefresh.set(true)
        return binding.root
    }

    override fun onSupportVisible() {
        fixTitle("p_innovation_zone", "Innovation Zone")
    }

    private class SponsorsHomeAdapter(private val onClick: (SponsorsEntity) -> Unit) : RecyclerView.Adapter<IViewHolder>() {
        var data: List<SponsorsEntity> = emptyList()

        override fun getItemCount() = data.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = IViewHolder(
            DataBindingUtil.inflate<SponsorsHomeItemBinding>(LayoutInflater.from(parent.context), R.layout.sponsors_home_item, parent, false).root)

        override fun onBindViewHolder(holder: IViewHolder, position: Int) {
            DataBindingUtil.getBinding<SponsorsHomeItemBinding>(holder.itemView)!!.apply {
                entity = data[position]
                executePendingBindings()
            }
            holder.itemView.setOnClickListener { onClick(data[position]) }
        }
    }

    companion object {
        fun newInstance() = SponsorsHomeFragment()

        @JvmStatic
        fun notifySponsorsHomeAdapter(view: IRecyclerView, sponsors: ArrayList<SponsorsEntity>?) {
            val adapter = view.iAdapter as? SponsorsHomeAdapter ?: return
            adapter.data = sponsors ?: return
            adapter.notifyDataSetChanged()
        }
    }
}
