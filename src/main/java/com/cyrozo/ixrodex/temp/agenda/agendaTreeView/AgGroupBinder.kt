/*
 * Binds AgGroup tree nodes into group rows and animates their expand arrow. bindView casts the
 * node content to AgGroup and puts it and its tag colors into the generated binding. It then reads
 * the AgendaVm flags isSessions and selectedMyAgenda to decide which views show. The ViewHolder's
 * rotateDown and rotateUp swing the arrow between -90 and 90 degrees.
 */
package com.cyrozo.ixrodex.temp.agenda.agendaTreeView

import android.view.View
import android.view.animation.AccelerateInterpolator
import com.nineoldandroids.animation.ObjectAnimator
import com.v6.ui.DataBinder
import com.v6.widget.recyclerView.IViewHolder
import com.v6.widget.treeView.TreeNode
import com.v6.widget.treeView.TreeViewBinder
import com.cyrozo.ixrodex.R
import com.cyrozo.ixrodex.databinding.AgendaItemGroupBinding
import com.cyrozo.ixrodex.temp.agenda.AgendaVm

class AgGroupBinder(val vm: AgendaVm) : TreeViewBinder<AgGroupBinder.ViewHolder>() {

    override val layoutId: Int
        get() = R.layout.agenda_item_group

    override fun provideViewHolder(itemView: View) = ViewHolder(AgendaItemGroupBinding.bind(itemView))

    override fun bindView(holder: ViewHolder, position: Int, node: TreeNode<*>) {
        holder.binding.ag = (node.content as AgGroup)
        holder.binding.colorBlock.createColorTag((node.content as AgGroup).data.tagItemList)

        if (vm.isSessions) {
            holder.binding.line.visibility = View.GONE
            holder.binding.date.visibility = View.GONE
        }

        // Both branches set idAdd visibility, so a reused holder never keeps an earlier state
        // here; the icon shows only when isMyAgenda is true and selectedMyAgenda is false.
        if ((node.content as AgGroup).data.isMyAgenda && !vm.selectedMyAgenda) {
            DataBinder.cycleImage(holder.binding.idAdd, R.drawable.icon_agenda_check)
            holder.binding.idAdd.visibility = View.VISIBLE
        } else {
            holder.binding.idAdd.visibility = View.GONE
        }
    }

    class ViewHolder(val binding: AgendaItemGroupBinding) : IViewHolder(binding.root){
        fun rotateDown() {
            binding.arrow.apply {
                // Centres the pivot so the arrow spins in place; integer halving means a 25 px
                // width gives pivot 12.
                pivotX = (measuredWidth / 2).toFloat()
                pivotY = (measuredHeight / 2).toFloat()

                ObjectAnimator.ofFloat(binding.arrow, "rotation", -90f, 90f)
                    .apply {
                        duration = 200
                        interpolator = AccelerateInterpolator()
                        start()
                    }
            }
        }

        fun rotateUp() {
            binding.arrow.apply {
                pivotX = (measuredWidth / 2).toFloat()
                pivotY = (measuredHeight / 2).toFloat()
            }

            // The start value is fixed, so an arrow not at 90 degrees snaps there before the 200
            // ms accelerating turn to -90.
            ObjectAnimator.ofFloat(binding.arrow, "rotation", 90f, -90f)
                .apply {
                    duration = 200
                    interpolator = AccelerateInterpolator()
                    start()
                }
        }
    }
}
