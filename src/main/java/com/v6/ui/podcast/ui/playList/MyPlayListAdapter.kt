/*
 * Shows a podcast playlist as RecyclerView rows and leaves the actions to a subclass. Each holder
 * gets its click, long-press, download and remove listeners once, when it is created. Those
 * listeners hand the holder to four abstract callbacks, which can read the row's current item from
 * holder.dataItem. setData swaps in a new list and redraws every row. onBindViewHolder fills the
 * holder's views from mList and alternates the row background.
 */
package com.v6.ui.podcast.ui.playList

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import cococ.widget.CTextView
import cococ.widget.utils.CAppTime

import com.v6.ui.DataBinder
import com.v6.ui.podcast.data.PlayListItem
import com.v6.ui.podcast.ui.download.DownloaderButton
import com.v6.utils.extFun.getColorExt
import com.cyrozo.ixrodex.R
import com.cyrozo.ixrodex.temp.CxTimes
import com.cyrozo.ixrodex.temp.getMediaTimeformatDuration
import com.ixrodex.palo.R as PaloR

abstract class MyPlayListAdapter : RecyclerView.Adapter<MyPlayListAdapter.PodHolder>() {
    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<PlayListItem>) {
        // toMutableList builds a new list, so later changes to the caller's list do not reach
        // mList. notifyDataSetChanged then rebinds every visible row, with no per-item animations.
        mList = list.toMutableList()
        notifyDataSetChanged()
    }

    var mList: MutableList<PlayListItem> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PodHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(PaloR.layout.pod_play_list_item, parent, false)
        val holder = PodHolder(v)
        // Listeners are attached once per holder rather than in bind. Because they receive the
        // holder, a callback reads whichever item the holder shows at click time, even after
        // recycling.
        holder.view.setOnClickListener {
            onItemClicked(holder)
        }
        holder.view.findViewById<ImageView>(R.id.btn_drag)
            .setOnLongClickListener {
                onItemDragBtnClicked(holder)
                true
            }
        holder.view.findViewById<DownloaderButton>(R.id.btn_download).setOnClickListener {
            onItemDownloadClicked(holder)
        }
        holder.view.findViewById<LinearLayout>(R.id.btn_remove).setOnClickListener {
            onItemRemoveClicked(holder)
        }
        return holder
    }

    abstract fun onItemRemoveClicked(viewHolder: PodHolder)
    abstract fun onItemDownloadClicked(viewHolder: PodHolder)
    abstract fun onItemClicked(viewHolder: PodHolder)
    abstract fun onItemDragBtnClicked(viewHolder: PodHolder)

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: PodHolder, position: Int) {
        val data = mList[position]
        holder.bind(data)
        // Both branches must set a colour because recycled views keep their old background. For
        // example, position 0 gets the grey background, position 1 white and position 2 grey
        // again.
        if (position % 2 == 0) {
            holder.view.setBackgroundColor(holder.view.context.getColorExt(PaloR.color.app_podcast_item_grey_bg))
        } else {
            holder.view.setBackgroundColor(Color.WHITE)
        }
    }

    class PodHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val context: Context by lazy {
            return@lazy view.context
        }

        /**
         * Set only by bind. Reading it before the first bind throws
         * UninitializedPropertyAccessException.
         */
        lateinit var dataItem: PlayListItem

        @SuppressLint("SetTextI18n")
        fun bind(dataItem: PlayListItem) {
            this.dataItem = dataItem

            itemView.findViewById<CTextView>(R.id.title).text = dataItem.title
            // 圆角封面图片
            DataBinder.setRoundedCornerImage(itemView.findViewById<ImageView>(R.id.pod_pic), dataItem.image)
            //副标题
            itemView.findViewById<CTextView>(R.id.sub_title).text = dataItem.podcastName ?: ""
            //发布时间
            itemView.findViewById<CTextView>(R.id.publish).text =
                CxTimes.covertCustom(dataItem.dateCreated,"MMMM d, yyyy")
            //时长
            itemView.findViewById<CTextView>(R.id.song_long).text =
                dataItem.duration.toLong().getMediaTimeformatDuration()
            //添加时间
            val addTime = CAppTime.calculatePassTimeIgnoreTimeZone(dataItem.dateCreated)//创建日期
            itemView.findViewById<CTextView>(R.id.added_since).text =
                context.resources.getString(PaloR.string.pod_added, addTime)

            // The status label is a fixed English word chosen from the isPlayed flag.
            val isPlayed = if (dataItem.isPlayed) "Played" else "Unplayed"
            itemView.findViewById<CTextView>(R.id.textView11).text = isPlayed
            // Hands the item's source to the recycled download button so it follows this row's
            // item instead of the previous one.
            itemView.findViewById<DownloaderButton>(R.id.btn_download).setUrl(dataItem.source)
        }

    }

}
