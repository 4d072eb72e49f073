/*
 * Binds news rows and gives them week-long sticky headers whose id is a millisecond timestamp: the
 * end of a 7-day window counted back from the moment the adapter was built. getHeaderId works out
 * an item's header from the header of the row before it, recursing down to position 0. The
 * decoration in the list fragment uses these ids, and TimeDividerHolder turns an id into a "start
 * - end" label.
 */
package com.ixrodex.news.ui.list

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixrodex.R
import com.ixrodex.news.source.entities.NewsEntity
import com.ixrodex.utils.AppTime
import com.melvetix.common.bindImage
import com.melvetix.common.ext.inflate
import com.melvetix.common.ext.string
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter

import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.TimeUnit

import org.threeten.bp.ZoneId

class NewsListAdapter: RecyclerView.Adapter<NewsListAdapter.ItemHolder>(), StickyRecyclerHeadersAdapter<NewsListAdapter.TimeDividerHolder> {

    /**
     * Holds only the row's root view; its children are looked up on each bind.
     */
    class ItemHolder(val mView: View): RecyclerView.ViewHolder(mView) {

    }

    private val NO_HEADER_ID = -1L

    private val mList = ArrayList<NewsEntity>()
    /**
     * Fixed when the adapter is built, so every window is anchored to that instant for the
     * adapter's whole life.
     */
    private val mCurrentTime = System.currentTimeMillis()

    /**
     * Calendar.DAY_OF_WEEK is the constant 7, so this is 604,800,000 ms.
     */
    private val mWeek = TimeUnit.DAYS.toMillis(Calendar.DAY_OF_WEEK.toLong())

    /**
     * 按照每隔7（Calendar.DAY_OF_WEEK）天的队分组头
     */
    override fun getHeaderId(position: Int): Long {
        if (position >= mList.size) {
            return NO_HEADER_ID
        }

        // Each call first computes the header of position - 1, so finding any header walks back
        // through every earlier row.
        val timeStamp = AppTime.timestamp(mList[position].dateCreated)
        var existBaseDay = NO_HEADER_ID

        // for循环查询出来 距离当前的第一个有headerID的时间base
        for (i in 0 until position) {
            // 优先从position位置往前找，若找到存在 会被记录，那么后面的同日期内容就会在这个Header下
            val headerId = getHeaderId(position - 1 - i)
            if (headerId != NO_HEADER_ID) {
                existBaseDay = headerId
                break
            }
        }

        if (existBaseDay == NO_HEADER_ID) {
            // 此时说明当前的position是第一个，此时需要进行计算此position应该属于的Header
            // 第二次及后面的getHeaderID都会命中上面的for循环逻辑，因此能够被跳过
            return getTargetWeek(timeStamp)
        }

        if (timeStamp <= 0) {
            // 异常存储数据时间的，继承上一个Header
            return existBaseDay
        }

        // 当前item时间存在 且 在上一个星期
        if (timeStamp <= existBaseDay - mWeek) {
            // Example: the previous header is now, and the item is 8 days old; now - 8d <= now -
            // 7d, so it moves to getTargetWeek's window, now - 7d. An item 5 days old stays under
            // now.
            return getTargetWeek(timeStamp)
        }

        return existBaseDay
    }

    private fun getTargetWeek(targetTime: Long): Long {
        // Whole weeks between now and the target, truncated. A 10-day-old item gives 1, so the
        // result is now - 7d; a 3-day-old item gives 0, so the result is now. A future time also
        // truncates to 0.
        return mCurrentTime - ((mCurrentTime - targetTime) / mWeek).toInt() * mWeek
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): TimeDividerHolder {
        val view = parent.inflate(R.layout.news_list_time_divider, false)
        return TimeDividerHolder(view)
    }

    override fun onBindHeaderViewHolder(holder: TimeDividerHolder, position: Int) {
        // The header binds from the same id getHeaderId gives for this position.
        holder.onBind(position)
    }

    /** Told of the tapped row's item. */
    var onItemClickListener: (NewsEntity) -> Unit = {}

    /** Shows a first page, or adds a following one. */
    fun setData(list: List<NewsEntity>, append: Boolean) {
        if (!append) mList.clear()
        mList.addAll(list)
        // A full refresh, so the header ids are worked out again for every row.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        return ItemHolder(parent.inflate(R.layout.news_list_item, false))
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val entity = mList[position]
        holder.mView.findViewById<ImageView>(R.id.news_list_item_image).bindImage(entity.thumbnailImage)
        holder.mView.findViewById<TextView>(R.id.news_list_item_title).text = entity.title
        holder.mView.findViewById<TextView>(R.id.news_list_item_overview).text = entity.overview
        holder.mView.findViewById<TextView>(R.id.news_list_item_time).text = AppTime.format(entity.dateCreated, outputTimeZone = ZoneId.of(entity.timezone))
        // The lambda captures the entity bound here, so a tap reports this row's item.
        holder.mView.setOnClickListener { onItemClickListener(entity) }
    }

    inner class TimeDividerHolder(val mView: View): RecyclerView.ViewHolder(mView) {
        fun onBind(position: Int) {
            val timeStamp = getHeaderId(position)
            // Labels are formatted in the zone of the item at this position.
            val zoneId = ZoneId.of(mList[position].timezone)
            if (timeStamp == NO_HEADER_ID) {
                return
            }
            // The window that ends on the current date is shown with the "present" string instead
            // of a date.
            val dividerTimeStr = if (AppTime.isSameDate(timeStamp, mCurrentTime)) {
                mView.string(R.string.news_list_time_divider_present)
            } else {
                AppTime.format(timeStamp, "MMM dd", zoneId)
            }

            // Yields labels such as "start - end", both in "MMM dd" form, where start is exactly
            // one week before the header id.
            val weekBeforeTimeStr = AppTime.format(timeStamp - mWeek, "MMM dd", zoneId)

            val tvTime = mView.findViewById<TextView>(R.id.news_list_divider_time)
            tvTime.text = "$weekBeforeTimeStr - $dividerTimeStr"
        }
    }
}
