/*
 * Lays children out left to right in wrapped rows. onMeasure measures every child, then
 * buildLayoutArray packs them greedily into rows: layoutArray gets the child indices of each row
 * and lineHeights gets each row's tallest child. When the height is not exact, onMeasure sums
 * those rows into the view's height. onLayout reads the same two structures, so it needs a measure
 * pass to have run first. space separates children within a row, and lineSpace is added above
 * every row.
 */
package com.melvetix.widget.flowLayout

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.Log
import android.view.ViewGroup
import androidx.core.view.get
import com.melvetix.R
import com.melvetix.widget.dsl.dip

@Suppress("ProtectedInFinal")
class InfFlowLayout : ViewGroup {
    /*每个子view间的间隔*/
    private var space: Int = context.dip(4)
    /*每行view间的间隔*/
    private var lineSpace: Int = context.dip(4)

    /**
     * Keys are "row:N" and entries are only ever overwritten, but every reader looks up rows
     * 0..layoutArray.lastIndex only, so entries left over from a longer layout are never read.
     */
    private val lineHeights = mutableMapOf<String, Int>()
    private val layoutArray = mutableListOf<List<Int>>()

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Both gaps fall back to 4dp when the XML does not set them.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleRes: Int) : super(context, attrs, defStyleRes) {
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.InfFlowLayout)
        space = typedArray.getDimensionPixelSize(R.styleable.InfFlowLayout_space, context.dip(4))
        lineSpace = typedArray.getDimensionPixelSize(R.styleable.InfFlowLayout_lineSpace, context.dip(4))
        typedArray.recycle()

        Log.v("InfFlowLayout", "_SPACE=${space}   LEFT_RIGHT_SPACE=${lineSpace}")
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)

        measureChildren(MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY), heightMeasureSpec)

        val childCount = childCount
        if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.UNSPECIFIED || widthMode == MeasureSpec.EXACTLY) {
            widthSize = widthSize
        } else {
            widthSize = 0
        }

        buildLayoutArray(widthSize - paddingLeft - paddingRight)

        if (MeasureSpec.EXACTLY == heightMode) {
            heightSize = heightSize
        } else {
            heightSize = if (childCount <= 0) {
                0
            } else {
                // Each row adds its height plus lineSpace, matching onLayout, which puts lineSpace
                // above every row; with no children the height is 0 and no padding is added.
                layoutArray.lastIndex.let { lastRow ->
                    if (lastRow < 0) {
                        0
                    } else {
                        (0..lastRow).sumBy { row ->
                            (lineHeights["row:$row"] ?: 0) + lineSpace
                        }
                    } + paddingBottom + paddingTop
                }
            }
        }

        setMeasuredDimension(widthSize, heightSize)
    }

    /**
     * 构建layoutArray和lineHeights
     */
    private fun buildLayoutArray(width: Int) {
        var rowWidth = width
        /*当前行第一个子view的索引*/
        var tempRow = 0
        var row = 0

        layoutArray.clear()

        val childCount = childCount
        (0 until childCount).forEach { index ->
            getChildAt(index).let { child ->
                val childWidth = child.measuredWidth

                // rowWidth is the room left in the current row. Example with width 100, space 4
                // and three children 40 wide: 100 becomes 56, then 12, and the third child does
                // not fit, so row 0 holds [0, 1] and row 1 starts with 100-40-4=56 left.
                if (rowWidth >= childWidth) {
                    rowWidth -= childWidth
                } else {//换行
                    rowWidth = width - childWidth

                    lineHeights["row:$row"] = childMaxHeight(tempRow, index - 1)

                    layoutArray.add((tempRow until index).toList())

                    row++
                    tempRow = index
                }
                rowWidth -= space
            }
        }

        // The last row is closed after the loop; with no children this records an empty row of
        // height 0, so layoutArray always holds at least one row.
        lineHeights["row:$row"] = childMaxHeight(tempRow, childCount - 1)

        layoutArray.add((tempRow..childCount - 1).toList())
    }

    private fun childMaxHeight(startIndex: Int, endIndex: Int): Int {
        return (startIndex..endIndex).map { getChildAt(it) }.map { it.measuredHeight }.maxOrNull() ?: 0
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var rowTop = paddingTop

        layoutArray.forEachIndexed { index, children ->
            val height = lineHeights["row:$index"] ?: 0

            rowTop += lineSpace + height

            var rowLeft = paddingLeft

            children.map { this[it] }.forEach { child ->
                val childWidth = child.measuredWidth
                rowLeft += childWidth

                // Every child gets the full row height and sits on the row's bottom edge, so a
                // child shorter than its row is laid out taller than it measured.
                child.layout(rowLeft - childWidth, rowTop - height, rowLeft, rowTop)

                rowLeft += space
            }
        }
    }
}
