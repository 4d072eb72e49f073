/*
 * Draws desk icons in one or two rows, choosing each icon's drawable from its Data status.
 * notifyDataChanged clears the view and splits the list. addLayout inflates a row, fills its image
 * views by position, appends the row, and sizes the icons in a one-time pre-draw pass. Icons get
 * the click listener only if it was registered before the rows were built.
 */
package com.ixrodex.spaces.bookings.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout

import com.ixrodex.R
import com.ixrodex.basic.BusinessApp
import com.melvetix.common.ext.inflate
import com.melvetix.common.ext.visible
import com.melvetix.widget.dsl.onClick

class DesksLayoutView : LinearLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        // In the layout editor two sample rows are shown. The first is added by hand with a bottom
        // margin of 16, and the second is attached by inflate.
        orientation = VERTICAL
        if (isInEditMode) {
            this.inflate(R.layout.spaces_find_desks_layout_view, false)
                .apply {
                    layoutParams = LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT
                    ).apply { setMargins(0, 0, 0, 16) }
                }
                .apply { addView(this) }
            this.inflate(R.layout.spaces_find_desks_layout_view, true)
        }
    }

    /**
     *  view id: spaces_find_desks_available_ + index
     *  status: 0 - available
     *          1 - booking
     *          -1 - unavailable
     *          -2 - disable
     */
    data class Data(
        val id: String,
        val status: Int
    ) {
        companion object {
            const val AVAILABLE = 0
            const val BOOKING = 1
            const val UNAVAILABLE = -1
            const val DISABLE = -2
        }
    }


    /**
     * Read only while rows are built, so it must be set before notifyDataChanged for the icons to
     * be clickable.
     */
    private var onItemClick: ((String, Int) -> Unit)? = null
    fun onItemClick(onItemClick: (String, Int) -> Unit) {
        this.onItemClick = onItemClick
    }

    fun notifyDataChanged(source: List<Data>) {
        removeAllViews()
        // add layout
        if (source.count() > 4) {
            addLayout(source.subList(0, 3), true)
            addLayout(source.subList(3, source.count()))
        } else if (source.count() > 2) {
            addLayout(source.subList(0, 2), true)
            addLayout(source.subList(2, source.count()))
        } else {
            addLayout(source.subList(0, source.count()))
        }

    }

    private fun addLayout(source: List<Data>, shouldBottom: Boolean = false) {
        this.inflate(R.layout.spaces_find_desks_layout_view, false)
            .let { parent ->
                source.forEachIndexed { index, data ->
                    val id = "spaces_find_desks_available_${index}"
                    parent.findViewById<ImageView>(
                        parent.resources.getIdentifier(
                            id, "id",
                            BusinessApp.instance().packageName
                        )
                    ).let {
                        it?.visible()
                        it?.setImageResource(
                            when (data.status) {
                                Data.AVAILABLE -> R.drawable.spaces_find_desks_layout_available
                                Data.BOOKING -> R.drawable.spaces_find_desks_layout_booking
                                Data.UNAVAILABLE -> R.drawable.spaces_find_desks_layout_unavailable

                                else -> R.drawable.spaces_find_desks_layout_disable
                            }
                        )
                        if (onItemClick != null) {
                            it?.onClick { onItemClick!!.invoke(data.id, data.status) }
                        }
                    }
                }

                if (parent is ViewGroup) {
                    // Sizing waits for the pre-draw pass because measuredWidth is zero until the
                    // row has been measured.
                    parent.viewTreeObserver?.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                        override fun onPreDraw(): Boolean {
                            val spacing = parent.findViewById<View>(R.id.spaces_find_desks_available_divider).measuredWidth
                            for (index in 0 until parent.childCount) {
                                parent.getChildAt(index).apply {
                                    layoutParams = (layoutParams as LayoutParams).apply {
                                        // Integer arithmetic: width 330 and spacing 15 give 300/3
                                        // = 100, then 100/16 = 6, then 6*10 = 60 pixels.
                                        height = (((parent.measuredWidth - spacing * 2) / 3) / 16) * 10
                                    }
                                }
                            }

                            // The cast holds because addView below places the row in this
                            // LinearLayout before any pre-draw. Only the top row gets a margin
                            // equal to the divider width.
                            parent.layoutParams = (parent.layoutParams as LayoutParams).apply {
                                if (shouldBottom) {
                                    setMargins( 0, 0, 0, spacing)
                                }
                            }

                            // Removed after the first pass so sizes are set once. Returning true
                            // lets the frame draw.
                            parent.viewTreeObserver?.removeOnPreDrawListener(this)
                            return true
                        }
                    })
                }


                addView(parent)
            }

        requestLayout()
    }
}
