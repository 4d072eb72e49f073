/*
 * Shows a vertical list of perk detail rows for one ItemDetailEntity. instance() stores the entity
 * in the fragment arguments. onViewCreated reads it back, binds it to the layout's data variable,
 * and gives its list to PerksDetailAdapter. onCreateView must run first because mBind is lateinit.
 */
package com.ixrodex.infos.campus.perks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.R
import com.ixrodex.databinding.InfoPerksDetailFragmentBinding
import com.ixrodex.infos.source.entities.info.ItemDetailEntity
import com.melvetix.common.base.BasicFragment

class PerksDetailFragment : BasicFragment() {

    private lateinit var mBind: InfoPerksDetailFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBind = InfoPerksDetailFragmentBinding.inflate(inflater, container, false)
        return mBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the arguments or the entity are missing, a default ItemDetailEntity is used instead
        // of failing.
        val mEntity: ItemDetailEntity = arguments?.getParcelable(PARAMS_ENTITY) ?: ItemDetailEntity()

        mBind.data = mEntity

        val manager = LinearLayoutManager(context)
        manager.orientation = RecyclerView.VERTICAL
        view.findViewById<RecyclerView>(R.id.info_perks_detail_list).layoutManager = manager

        // The adapter gets the entity's own list, not a copy.
        val adapter = PerksDetailAdapter(mEntity.list)
        view.findViewById<RecyclerView>(R.id.info_perks_detail_list).adapter = adapter
    }

    companion object {
        private const val PARAMS_ENTITY = "PARAMS_ENTITY"
        /**
         * Build the fragment through this factory so the entity travels in the arguments, which
         * Android restores when it recreates the fragment.
         */
        fun instance(mEntity: ItemDetailEntity): PerksDetailFragment {
            val fragment = PerksDetailFragment()
            val bundle = Bundle()
            bundle.putParcelable(PARAMS_ENTITY, mEntity)
            fragment.arguments = bundle
            return fragment
        }
    }

}
