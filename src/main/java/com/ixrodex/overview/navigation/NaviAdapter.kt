/*
 * Splits a flat list of home icons into pages of nine and serves each page to a ViewPager as one
 * inflated nine-slot navigation grid. Construction groups the icons by page index into a sparse
 * array, which getCount and instantiateItem then read. Building a page rewrites each named icon's
 * icon_id in place to a drawable id string or an image url, which changes the shared HomeIcons
 * objects. Clicks report the page-wide index and the icon through a replaceable listener.
 */
package com.ixrodex.overview.navigation

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import com.ixrodex.AppConfig
import com.ixrodex.R
import com.ixrodex.basic.BusinessApp
import com.ixrodex.databinding.OverviewNavigationBinding
import com.ixrodex.main.source.meetings.entities.HomeIcons
import com.melvetix.common.ext.isNullOrZone
import com.melvetix.common.ext.isNumeric
import com.melvetix.widget.dsl.dimen

/**
 * The prefix is put in front of each icon name for drawable lookups, and the MEETING prefix also
 * resizes the icon images.
 */
class NaviAdapter(val entities: List<HomeIcons>, val prefix: String) : androidx.viewpager.widget.PagerAdapter() {
    companion object {
        const val CAMPUS = "overview_campus_"
        const val MEETING = "overview_meeting_"
    }

    /**
     * Filled only once, in init, so later changes to entities do not show; keys run from 0 upward
     * without gaps, so size() is the page count, e.g. 20 icons give pages 0, 1 and 2 holding 9, 9
     * and 2.
     */
    private val mHashEntities = SparseArray<java.util.ArrayList<HomeIcons>>()

    /**
     * Initializers run in declaration order, so this block must stay below mHashEntities or
     * splitEntities would find it null.
     */
    init {
        splitEntities()
    }

    /**
     * Defaults to a no-op; callers assign it to receive the index and the icon.
     */
    var onItemClickListener: (Int, HomeIcons) -> Unit = { _: Int, _: HomeIcons -> }

    override fun getCount(): Int {
        return mHashEntities.size()
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = OverviewNavigationBinding
                .inflate(LayoutInflater.from(container.context), container, false)
        // A position with no page gets an empty list instead of failing the lookup.
        val list: java.util.ArrayList<HomeIcons> =
                if (mHashEntities.indexOfKey(position) >= 0) {
                    mHashEntities[position]
                } else {
                    java.util.ArrayList()
                }
        // Resolve named icons to a local drawable id, falling back to a remote image url
        list.forEach {
            // Numeric ids are taken as resource ids and http ids as urls, so only plain names are
            // looked up.
            if (!it.icon_id.isNumeric() && !it.icon_id.startsWith("http")) {
                val resId = container.resources
                        .getIdentifier(prefix + it.icon_id, "drawable", BusinessApp.instance().packageName)
                // getIdentifier yields 0 when nothing matches; the retry drops every "p_", e.g.
                // "p_news" tries overview_campus_p_news, then overview_campus_news, then the image
                // url.
                if (resId.isNullOrZone()) {
                    val resIds = container.resources
                            .getIdentifier(prefix + it.icon_id.replace("p_", ""), "drawable", BusinessApp.instance().packageName)
                    if (!resIds.isNullOrZone()) {
                        it.icon_id = resIds.toString()
                    } else {
                        it.icon_id = AppConfig.getImageUrl(it.icon_id)
                    }
                } else {
                    it.icon_id = resId.toString()
                }
            }
        }
        binding.entities = list
        container.addView(binding.root)
        binding.naviItem1.root.setOnClickListener {
            // The reported index is position * 9 plus the slot offset, e.g. naviItem3 on page 2
            // gives 2 * 9 + 2 = 20.
            onItemClickListener.invoke(position * 9 + 0, list[0])
        }
        binding.naviItem2.root.setOnClickListener {
            onItemClickListener.invoke(position * 9 + 1, list[1])
        }
        binding.naviItem3.root.setOnClickListener {
            onItemClickListener.invoke(position * 9 + 2, list[2])
        }
        binding.naviItem4.root.setOnClickListener {
            onItemClickListener.invoke(position * 9 + 3, list[3])
        }
        binding.naviItem5.root.setOnClickListener {
            onItemClickListener.invoke(position * 9 + 4, list[4])
        }
        binding.naviItem6.root.setOnClickListener {
            onItemClickListener.invoke(position * 9 + 5, list[5])
        }
        binding.naviItem7.root.setOnClickListener {
            onItemClickListener.invoke(position * 9 + 6, list[6])
        }
        binding.naviItem8.root.setOnClickListener {
            onItemClickListener.invoke(position * 9 + 7, list[7])
        }
        binding.naviItem9.root.setOnClickListener {
            onItemClickListener.invoke(position * 9 + 8, list[8])
        }
        if (prefix == NaviAdapter.MEETING) {
            // One square LayoutParams of meeting_navi_ic_size is built and set on all nine images.
            val size = container.dimen(R.dimen.meeting_navi_ic_size)
            val imageLp = FrameLayout.LayoutParams(size, size)
            binding.naviItem1.root.findViewById<ImageView>(R.id.navigation_item_image).layoutParams = imageLp
            binding.naviItem2.root.findViewById<ImageView>(R.id.navigation_item_image).layoutParams = imageLp
            binding.naviItem3.root.findViewById<ImageView>(R.id.navigation_item_image).layoutParams = imageLp
            binding.naviItem4.root.findViewById<ImageView>(R.id.navigation_item_image).layoutParams = imageLp
            binding.naviItem5.root.findViewById<ImageView>(R.id.navigation_item_image).layoutParams = imageLp
            binding.naviItem6.root.findViewById<ImageView>(R.id.navigation_item_image).layoutParams = imageLp
            binding.naviItem7.root.findViewById<ImageView>(R.id.navigation_item_image).layoutParams = imageLp
            binding.naviItem8.root.findViewById<ImageView>(R.id.navigation_item_image).layoutParams = imageLp
            binding.naviItem9.root.findViewById<ImageView>(R.id.navigation_item_image).layoutParams = imageLp
        }
        return binding.root
    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
        // instantiateItem returns the root view itself as the page key, so a plain equality check
        // matches it.
        return view == any
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        // Relies on the same rule, so the key can be cast back to a View and removed.
        container.removeView(any as View)
    }

    // Groups the icons into pages of nine, keyed by page index
    private fun splitEntities() {
        // Integer division buckets the icons, so indexes 0–8 go to page 0 and 9–17 to page 1.
        entities.forEachIndexed { index: Int, homeIcons: HomeIcons ->
            val list: java.util.ArrayList<HomeIcons> =
                    if (mHashEntities.indexOfKey(index / 9) >= 0) {
                        mHashEntities[index / 9]
                    } else {
                        val pageIcons = java.util.ArrayList<HomeIcons>()
                        mHashEntities.put(index / 9, pageIcons)
                        pageIcons
                    }
            list.add(homeIcons)
        }
    }
}
