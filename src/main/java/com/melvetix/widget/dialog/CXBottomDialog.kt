/*
 * Builds a bottom-anchored list dialog from name/action pairs collected by chained item calls,
 * which DialogAdapter renders when show runs. The dialog follows the host activity's lifecycle: it
 * dismisses itself on stop, reopens on the next start if it was showing, and cancels on destroy.
 * Tapping an entry runs its action and then dismisses the dialog, and the cancel view also
 * dismisses it.
 */
package com.melvetix.widget.dialog

import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melvetix.R
import com.melvetix.common.ext.inflate
import com.melvetix.common.ext.onClick
import com.melvetix.common.ext.setDimAmount
import com.melvetix.common.ext.string
import com.melvetix.common.ext.transparentBackground
import com.melvetix.common.ext.width
import com.melvetix.widget.recycleView.DividerItemDecoration

/**
 * 底部弹出窗口
 */
class CXBottomDialog @JvmOverloads constructor(private val activity: AppCompatActivity, themeResId: Int = R.style.inf_dialog_bottom) : Dialog(activity, themeResId), LifecycleObserver {

    private val mItems = ArrayList<DialogItem>()
    private val mContainer = activity.inflate(R.layout.inf_dialog_bottom, window?.decorView?.rootView as FrameLayout?, false)

    init {
        activity.lifecycle.addObserver(this)
        // Back presses do not cancel the dialog unless cancelable(true) is called later.
        setCancelable(false)
        setContentView(mContainer)
        window?.setGravity(Gravity.BOTTOM)
        transparentBackground()
        width(0.9f)
        setDimAmount(0.42f)
    }

    fun title(title: String): CXBottomDialog {
        mContainer.findViewById<TextView>(R.id.inf_dialog_bottom_title).text = title
        return this
    }

    fun title(title: Int): CXBottomDialog {
        title(mContainer.string(title))
        return this
    }

    /**
     * Entries are appended to mItems, so the order of calls sets the display order.
     */
    fun item(item: String, method: () -> Unit): CXBottomDialog {
        mItems += DialogItem(item, method)
        return this
    }

    fun item(item: Int, method: () -> Unit): CXBottomDialog {
        item(mContainer.string(item), method)
        return this
    }

    fun cancelable(cancelable: Boolean): CXBottomDialog {
        setCancelable(cancelable)
        return this
    }

    override fun show() {
        // A destroyed activity can no longer host the window, so show does nothing in that state.
        if (activity.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return
        }

        // The layout manager, adapter and cancel listener are reassigned on every show, including
        // when onLifecycleStart reopens the dialog.
        mContainer.findViewById<RecyclerView>(R.id.inf_dialog_bottom_container).layoutManager = LinearLayoutManager(context).apply { orientation = LinearLayoutManager.VERTICAL }
        // This guard stops repeated shows from stacking a second divider decoration.
        if (mContainer.findViewById<RecyclerView>(R.id.inf_dialog_bottom_container).itemDecorationCount == 0) {
            mContainer.findViewById<RecyclerView>(R.id.inf_dialog_bottom_container).addItemDecoration(DividerItemDecoration(context).apply { skipAfter = 1 })
        }
        mContainer.findViewById<RecyclerView>(R.id.inf_dialog_bottom_container).adapter = DialogAdapter(mItems).apply {
            // DialogViewHolder calls this after the item's own action, so the action runs before
            // the dialog closes.
            onItemClick = {
                dismiss()
            }
        }
        mContainer.findViewById<TextView>(R.id.inf_dialog_bottom_cancel) onClick {
            dismiss()
        }

        super.show()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onLifecycleStop() {
        // Only a dialog that was visible at stop gets flagged: showing, then stop, sets
        // autoDismiss to true, and the next start calls show and clears it.
        if (isShowing) {
            dismiss()
            autoDismiss = true
        }
    }

    /**
     * True only between an automatic dismissal on stop and the next start; a user dismissal never
     * sets it.
     */
    private var autoDismiss = false

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onLifecycleStart() {
        if (autoDismiss) {
            show()
        }
        // The flag is cleared on every start, so a stale value cannot reopen the dialog later.
        autoDismiss = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onLifecycleDestroy() {
        // Calls cancel rather than dismiss, so any cancel listener set on this dialog is notified.
        if (isShowing) {
            cancel()
        }
    }

    internal data class DialogItem(val name: String, val method: () -> Unit)

    /**
     * onItemClick is shared by all rows and does nothing by default.
     */
    internal class DialogAdapter(val items: ArrayList<DialogItem>) : RecyclerView.Adapter<DialogViewHolder>() {
        var onItemClick: ((DialogItem) -> Unit) = {}

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DialogViewHolder {
            return DialogViewHolder(parent.inflate(R.layout.inf_dialog_bottom_item, false))
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: DialogViewHolder, position: Int) {
            val item = items[position]

            holder.onBind(item, onItemClick)
        }
    }

    internal class DialogViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        fun onBind(item: DialogItem, onItemClick: ((DialogItem) -> Unit)) {
            view.findViewById<TextView>(R.id.inf_dialog_bottom_item).text = item.name
            view onClick {
                item.method()
                onItemClick(item)
            }
        }
    }
}
