package com.v6.widget.recyclerView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyrozo.ixrodex.R
import com.v6.widget.recyclerView.footer.LoadMoreFooterView

/** Told when a list starts refreshing. */
interface OnRefreshListener {
    fun onRefresh()
}

/** Told when a list scrolled to its end asks for more. */
interface OnLoadMoreListener {
    fun onLoadMore()
}

/**
 * A list with pull-to-refresh and load-more. Pulled down from its top past the refresh header's
 * height, it starts refreshing; scrolled to its end, it asks for more unless it is loading more.
 * The header shows above the first row and the footer below the last one.
 */
class IRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {

    var iAdapter: Adapter<*>?
        get() = adapter
        set(value) {
            adapter = value
        }

    var onRefreshListener: OnRefreshListener? = null
    var onLoadMoreListener: OnLoadMoreListener? = null
    var isLoadMoreEnabled = true
    val refreshHeaderView = TextView(context).apply {
        gravity = Gravity.CENTER
        visibility = View.GONE
        setPadding(0, 24, 0, 24)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }
    val loadMoreFooterView = LoadMoreFooterView(context)
    private val pullDistance = 64 * resources.displayMetrics.density
    private var pullFrom = -1f

    var loadMoreState: LoadMoreFooterView.Status
        get() = loadMoreFooterView.status
        set(value) {
            loadMoreFooterView.status = value
            invalidateItemDecorations()
        }

    var isRefreshing = false
        set(value) {
            val start = value && !field
            field = value
            header(if (value) R.string.v6_refreshing else 0)
            if (start) onRefreshListener?.onRefresh()
        }

    init {
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0 && isLoadMoreEnabled && loadMoreState != LoadMoreFooterView.Status.LOADING
                        && !canScrollVertically(1)) onLoadMoreListener?.onLoadMore()
            }
        })
        addItemDecoration(object : ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {
                val position = parent.getChildAdapterPosition(view)
                outRect.top = if (position == 0) height(refreshHeaderView) else 0
                outRect.bottom = if (position == state.itemCount - 1) height(loadMoreFooterView) else 0
            }

            override fun onDraw(c: Canvas, parent: RecyclerView, state: State) {
                val first = parent.getChildAt(0) ?: return
                val last = parent.getChildAt(parent.childCount - 1)
                if (parent.getChildAdapterPosition(first) == 0) draw(c, refreshHeaderView, first.top - height(refreshHeaderView))
                if (parent.getChildAdapterPosition(last) == state.itemCount - 1) draw(c, loadMoreFooterView, last.bottom)
            }
        })
    }

    /** A pull that starts at the top shows the header; let go past pullDistance, it refreshes. */
    override fun dispatchTouchEvent(e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> pullFrom = if (canScrollVertically(-1) || isRefreshing) -1f else e.y
            MotionEvent.ACTION_MOVE -> if (pullFrom >= 0) header(when {
                e.y - pullFrom >= pullDistance -> R.string.v6_release_to_refresh
                e.y > pullFrom -> R.string.v6_pull_to_refresh
                else -> 0
            })
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (pullFrom >= 0) {
                if (e.y - pullFrom >= pullDistance) isRefreshing = true else header(0)
                pullFrom = -1f
            }
        }
        return super.dispatchTouchEvent(e)
    }

    /** Shows the refresh header with the text, or hides it for 0. */
    private fun header(text: Int) {
        refreshHeaderView.visibility = if (text == 0) View.GONE else View.VISIBLE
        if (text != 0) refreshHeaderView.setText(text)
        invalidateItemDecorations()
    }

    private fun height(view: View): Int {
        if (view.visibility != View.VISIBLE) return 0
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        return view.measuredHeight
    }

    private fun draw(c: Canvas, view: View, top: Int) {
        if (view.visibility != View.VISIBLE) return
        c.save()
        c.translate(0f, top.toFloat())
        view.draw(c)
        c.restore()
    }
}
