/*
 * Binds agenda tree nodes, whose content is an AgItem, to rows of the agenda_item layout. It sets
 * the visibility of the timeline line, date, right line, map or "Full" button, title variant and
 * check icon from the item data and the view model, then routes clicks to abstract callbacks that
 * subclasses implement. ViewHolder reports the drag and swipe flags that AgendaTouchCallback
 * reads. bindView must run before updateActionBtn, because it assigns both context and binding.ag,
 * which updateActionBtn reads.
 */
package com.cyrozo.ixrodex.temp.agenda.agendaTreeView

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.ItemTouchHelper

import com.ixrodex.utils.GlobalHelper
import com.melvetix.common.ext.gone
import com.v6.ui.DataBinder
import com.v6.ui.test.V62Meeting
import com.v6.utils.CXGlobalTools
import com.v6.widget.recyclerView.IViewHolder
import com.v6.widget.treeView.TreeNode
import com.v6.widget.treeView.TreeViewBinder
import com.cyrozo.ixrodex.R
import com.cyrozo.ixrodex.databinding.AgendaItemBinding
import com.cyrozo.ixrodex.temp.agenda.AgendaVm
import com.cyrozo.ixrodex.temp.agenda.AgendaVo
import com.v6.utils.extFun.getColorExt
import com.cyrozo.ixrodex.widget.itemtouch.Extension
import com.cyrozo.ixrodex.widget.itemtouch.ItemTouchHelperExtension

 abstract class AgItemBinder(val vm: AgendaVm,isAgenda:Boolean) : TreeViewBinder<AgItemBinder.ViewHolder>() {
    /**
     * Reassigned from the row's root view on every bindView; reading it before the first bind
     * throws, since it is lateinit.
     */
    lateinit var context: Context
    /**
     * Chooses between agenda wording and favorites wording for the swipe action text.
     */
    private val isAgenda = isAgenda

     override fun provideViewHolder(itemView: View): ViewHolder {
         return ViewHolder(AgendaItemBinding.bind(itemView))
     }

     override fun bindView(
        holder: ViewHolder,
        position: Int,
        node: TreeNode<*>
    ) {
        // Throws ClassCastException if a node whose content is not an AgItem reaches this binder.
        val ag = node.content as AgItem
        context = holder.binding.root.context
        // Rows are recycled, so these views are made visible again before the branches below may
        // hide them for this item.
        holder.binding.layoutArray.visibility = View.VISIBLE
        holder.binding.agendaRightLine.visibility = View.VISIBLE
        // Leaf rows that are not the root show only the line, or nothing when the view model is in
        // sessions mode; other rows may show the date.
        if (node.isLeaf && !node.isRoot) {
            if(vm.isSessions){
                holder.binding.line.visibility = View.GONE
                holder.binding.date.visibility = View.GONE
            }else{
                holder.binding.line.visibility = View.VISIBLE
                holder.binding.date.visibility = View.INVISIBLE
            }

        } else {
            holder.binding.line.visibility = View.INVISIBLE
            holder.binding.date.visibility = View.VISIBLE
            // For the placeholder entry (the fixed text or the meeting's agendaNoConfirmMsg), the
            // date and right line are hidden and the line stays INVISIBLE from the step above.
            if("Agenda not yet finalized"==ag.data.name||GlobalHelper.meeting?.agendaNoConfirmMsg==ag.data.name){
                holder.binding.date.visibility = View.GONE
                holder.binding.agendaRightLine.visibility = View.GONE
            }else{
                if(vm.isSessions){
                    holder.binding.line.visibility = View.GONE
                    holder.binding.date.visibility = View.GONE
                }else{
                    holder.binding.line.visibility = View.VISIBLE
                    holder.binding.date.visibility = View.VISIBLE
                    holder.binding.agendaRightLine.visibility = View.VISIBLE
                }
            }
        }
        holder.binding.ag = ag
        holder.binding.btn.visibility = View.VISIBLE
        // A full item that is not in the user's agenda shows "Full". Otherwise an item without a
        // roomId hides the whole button area, and the rest show "Go". So a full item already in
        // the user's agenda, with a room, shows "Go".
        if (ag.data.isFull == true && ag.data.isMyAgenda == false) {
            holder.binding.icon.setImageDrawable(context.getDrawable(R.drawable.agenda_is_full))
            holder.binding.label.text = "Full"
        }else if(ag.data.roomId.isNullOrEmpty()){
            holder.binding.layoutArray.gone()
            holder.binding.agendaRightLine.gone()
        }
        else {
            holder.binding.icon.setImageDrawable(context.getDrawable(R.drawable.ag_menu_map))
            holder.binding.label.text = "Go"
        }
        if(ag.data.isOneToOneMeeting == true){
            holder.binding.itemTitlePersonal.visibility=View.VISIBLE
            holder.binding.itemTitle.visibility=View.GONE
        }else{
            holder.binding.itemTitlePersonal.visibility=View.GONE
            holder.binding.itemTitle.visibility=View.VISIBLE
        }

        // The check icon appears only when the item is in the user's agenda and the view model is
        // not currently showing the my-agenda selection.
        if (ag.data.isMyAgenda&&!vm.selectedMyAgenda) {
            DataBinder.cycleImage(holder.binding.idAdd, R.drawable.icon_agenda_check)
            holder.binding.idAdd.visibility = View.VISIBLE
        } else {
            holder.binding.idAdd.visibility = View.GONE
        }
        // Depends on binding.ag being set just above and context being set at the start of this
        // method.
        updateActionBtn(holder, isAgenda)
        createColorTag(holder.binding.colorBlock, ag.data.tagItemList)
        // Listeners are replaced on every bind, so each one captures the AgendaVo of the item
        // currently shown.
        holder.binding.btn.setOnClickListener {
            onGoBtnClick( ag.data)
        }
        holder.binding.mActionContainer.setOnClickListener {
            onUpdateAgendaClick(ag.data, holder)
        }
        holder.binding.contentBody.setOnClickListener {
            onItemClick(ag.data)
        }
    }

     abstract fun onUpdateAgendaClick(agenda: AgendaVo,holder:ViewHolder)
     abstract fun onGoBtnClick(data: AgendaVo)
     abstract fun onItemClick(data: AgendaVo)

     /**
      * The meeting and both settings flags are read once, when the holder is created, so later
      * changes to the meeting do not affect holders that already exist.
      */
     class  ViewHolder(val binding: AgendaItemBinding): IViewHolder(binding.root), Extension {
         var meeting: V62Meeting = CXGlobalTools.getCurrentMeeting()
         private val isAgendaExtension = meeting.isAgendaExtension()
         private val allowRemoveAgenda = meeting.isMyAgendaTurnOn()
         // Used by AgendaTouchCallback to limit how far the row content can slide left.
         override fun getActionWidth(): Float {
            return binding.mActionContainer.width.toFloat()
        }

        // Returns 0 (no drag, no swipe) for one-to-one meetings, for full items, or when either
        // meeting setting is off. Otherwise it allows up/down drag and a start-direction swipe.
        // Throws if called before the holder has been bound, because of the !! on binding.ag.
        fun getMovementFlags(): Int {
            val ag = binding.ag
            return if(ag!!.data.isOneToOneMeeting == true){
                0
            }
            else{
                if (ag!!.data.isFull != true) {
                    if (isAgendaExtension && allowRemoveAgenda) {
                        // drag flags up|down, swipe flag start
                        ItemTouchHelperExtension.Callback.makeMovementFlags(
                            ItemTouchHelper.UP or ItemTouchHelper.DOWN,
                            ItemTouchHelper.START
                        )
                    } else {
                        0
                    }
                } else {
                    0
                }
            }
        }
    }
    override val layoutId: Int get() = R.layout.agenda_item

    /**
     * Sets the action button's background color and text depending on whether the
     * item is in the user's personal agenda.
     */
    fun updateActionBtn(holder: ViewHolder, isAgenda: Boolean) {
        // Requires bindView to have assigned binding.ag first. Colors come from the holder's
        // context, while strings come from the binder's context field.
        val ag = holder.binding.ag!!
        if (ag.data.isMyAgenda) {
            holder.binding.mActionContainer.setBackgroundColor(holder.itemView.context.getColorExt(R.color.agenda_btn_remove))
            holder.binding.tvDelete.text =
                if (isAgenda) context.getString(R.string.ag_remove_from_agenda)
                else context.getString(R.string.ag_remove_from_favorites)
        } else {
            holder.binding.mActionContainer.setBackgroundColor(holder.itemView.context.getColorExt(R.color.agenda_btn_add))
            holder.binding.tvDelete.text =
                if (isAgenda) context.getString(R.string.ag_add_to_agenda)
                else context.getString(R.string.ag_add_to_favorites)
        }
    }
}
