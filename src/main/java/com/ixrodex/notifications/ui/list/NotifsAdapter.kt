/*
 * Shows notification entities as swipeable rows whose delete action animates the row away, removes
 * the notification, and plays the reverse animation if removal fails. setData diffs the incoming
 * list against the held one and reports per-item removals and insertions, while onBindViewHolder
 * hands each entity to NotificationsItemHolder.bind for icons, colours, texts and click handlers.
 * When the delete fade ends, the holder calls NotificationsManager and passes the result to
 * ReadStateAnimationConsumer. Those animations keep their end state, so bind clears them first to
 * give recycled rows a fresh start.
 */
package com.ixrodex.notifications.ui.list

import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixrodex.R
import com.ixrodex.notifications.source.entities.NotificationEntity
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.utils.AppTime
import com.ixrodex.widget.itemtouch.Extension
import com.ixrodex.widget.itemtouch.ItemTouchHelperExtension
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.color
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.inflate
import com.melvetix.common.ext.visible
import com.melvetix.widget.animations.addListener
import com.melvetix.widget.dsl.onClick

/**
 * setData edits the entities list in place, so the list passed in here is the one the adapter
 * changes; when mItemTouchHelper is null, no swipe state is reset after a delete.
 */
class NotifsAdapter(
        var entities: ArrayList<NotificationEntity>
        , val mFragment: BasicFragment
        , val mItemTouchHelper: ItemTouchHelperExtension? = null) :
        RecyclerView.Adapter<NotifsAdapter.NotificationsItemHolder>() {

    /**
     * The lambda is read at click time, so one assigned after rows are bound still takes effect;
     * it defaults to doing nothing.
     */
    var onItemClickListener: (NotificationEntity) -> Unit = { }

    fun setData(entities: List<NotificationEntity>) {
        // Snapshot of the current rows, needed because the held list is cleared and refilled
        // before the diff.
        val oldEntities = ArrayList<NotificationEntity>(this.entities)
        this.entities.clear()
        this.entities.addAll(entities)
        if (this.entities.isEmpty()) {
            notifyDataSetChanged()
            return
        }

        // Entries of the old list with no equal entry in the new one, kept in old order; matching
        // uses equals.
        val removeEntities = ArrayList(oldEntities)
        removeEntities.removeAll(entities)
        // highest positions first so earlier removals don't shift later ones
        removeEntities.reversed().forEach {
            // Example: old [A, B, C] and new [B, D] give removals [A, C], reported as position 2
            // and then 0.
            val index = oldEntities.indexOf(it)
            if (index != -1) {
                notifyItemRemoved(index)
            }
        }
        // Entries new to the list are reported at their new positions in ascending order; in the
        // example, D is inserted at 1, and B, present in both lists, gets no change notification.
        val addEntities = ArrayList(entities)
        addEntities.removeAll(oldEntities)
        addEntities.forEach {
            val index = entities.indexOf(it)
            if (index != -1) {
                notifyItemInserted(index)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationsItemHolder {
        return NotificationsItemHolder(parent.inflate(R.layout.notifications_item, false))
    }

    override fun getItemCount(): Int {
        return entities.size
    }

    override fun onBindViewHolder(holder: NotificationsItemHolder, position: Int) {
        holder.bind(entities[position])
    }

    inner class NotificationsItemHolder(val view: View) : RecyclerView.ViewHolder(view), Extension {

        fun bind(entity: NotificationEntity) {
            // The delete animations use fillAfter, which keeps a row faded and shifted after they
            // end; clearing both views stops a recycled holder from showing that state.
            view.clearAnimation()
            view.findViewById<LinearLayout>(R.id.notification_item_content).clearAnimation()
            // The read-state icon's visibility is driven by whether linkType matches either map
            // path.
            view.findViewById<ImageView>(R.id.notification_item_read_state).gone(entity.linkType == SimpleRouter.P_MERIDIAN_MAP.path || entity.linkType == SimpleRouter.P_MAP_SEARCH.path)

            // A "beaconing" source uses the beacon drawables; every other source uses the general
            // read and unread pair.
            if (entity.source.isNotEmpty() && entity.source == "beaconing") {
                if (entity.isRead) {
                    view.findViewById<ImageView>(R.id.notification_item_read_state).setImageResource(R.drawable.notifications_beacon_read)
                } else {
                    view.findViewById<ImageView>(R.id.notification_item_read_state).setImageResource(R.drawable.notifications_beacon_unread)
                }
            } else {
                if (entity.isRead) {
                    view.findViewById<ImageView>(R.id.notification_item_read_state).setImageResource(R.drawable.notifications_read)
                } else {
                    view.findViewById<ImageView>(R.id.notification_item_read_state).setImageResource(R.drawable.notifications_unread)
                }
            }

            // This must run after the icon's visibility is set above, because the go-state block
            // is toggled from it.
            view.findViewById<LinearLayout>(R.id.notifications_item_go_state).gone(view.findViewById<ImageView>(R.id.notification_item_read_state).visibility == View.VISIBLE)
            if (entity.isRead) {
                view.findViewById<ImageView>(R.id.notifications_item_go_state_icon).setImageResource(R.drawable.notifications_go_read)
                view.findViewById<TextView>(R.id.notifications_item_go_state_go).setTextColor(view.color(R.color.notifications_read))
            } else {
                view.findViewById<ImageView>(R.id.notifications_item_go_state_icon).setImageResource(R.drawable.notifications_go_unread)
                view.findViewById<TextView>(R.id.notifications_item_go_state_go).setTextColor(view.color(R.color.notifications_unread))
            }

            // Each text field is hidden when empty and shown otherwise, since a recycled row may
            // have hidden it earlier.
            if (entity.name.isEmpty()) {
                view.findViewById<TextView>(R.id.notification_item_name).gone()
            } else {
                view.findViewById<TextView>(R.id.notification_item_name).visible()
                view.findViewById<TextView>(R.id.notification_item_name).text = entity.name
            }

            if (entity.sentDateTime.isEmpty()) {
                view.findViewById<TextView>(R.id.notification_item_time).gone()
            } else {
                view.findViewById<TextView>(R.id.notification_item_time).visible()
                // The formatter's lowercase meridiem is upper-cased, so a time ending in "pm"
                // shows "PM"; the replacement hits any "am" or "pm" in the text.
                view.findViewById<TextView>(R.id.notification_item_time).text = AppTime.format(entity.sentDateTime, outputFormat = "MMM d, yyyy h:mm a").replace("am", "AM").replace("pm", "PM")
            }

            if (entity.message.isEmpty()) {
                view.findViewById<TextView>(R.id.notification_item_message).gone()
            } else {
                view.findViewById<TextView>(R.id.notification_item_message).visible()
                view.findViewById<TextView>(R.id.notification_item_message).text = entity.message
            }

            view.findViewById<LinearLayout>(R.id.notification_item_content).onClick {
                onItemClickListener(entity)
            }
            // Slides the content left by its full width and fades the whole row, both over 320 ms;
            // deletion starts only when the fade ends.
            view.findViewById<TextView>(R.id.notification_item_delete).onClick {
                //translate刚好到最左边，Restore才有效果
                val xTranslateAnimation: TranslateAnimation = TranslateAnimation(
                        0f, -1 * view.findViewById<LinearLayout>(R.id.notification_item_content).width.toFloat(),
                        0f, 0f
                )
                xTranslateAnimation.interpolator = DecelerateInterpolator()
                xTranslateAnimation.run {
                    fillAfter = true
                    duration = 320
                }
                view.findViewById<LinearLayout>(R.id.notification_item_content).startAnimation(xTranslateAnimation)
                val disappearAnimation: Animation = AlphaAnimation(1.0f, 0.0f)
                disappearAnimation.interpolator = AccelerateInterpolator()
                disappearAnimation.run {
                    fillAfter = true
                    duration = 320
                }
                view.startAnimation(disappearAnimation)

                // On success, NotificationEvent is sent and the swipe state is reset; the consumer
                // brings the row back only when the delete failed.
                disappearAnimation.addListener(onEnd = {
                    val deleted = NotificationsManager.deleteNotification(entity)
                    if (deleted) {
                        NotificationEvent.send()
                        mItemTouchHelper?.reset(this@NotificationsItemHolder)
                    }
                    ReadStateAnimationConsumer<Boolean>(this@NotificationsItemHolder).accept(deleted)
                })
            }
        }

        /**
         * Measured width of the delete label, which is 0 until the view has been measured.
         */
        override val actionWidth: Float
            get() = view.findViewById<TextView>(R.id.notification_item_delete).measuredWidth.toFloat()
    }
}
