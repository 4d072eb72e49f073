package com.melvetix.widget.recycleView

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melvetix.widget.recycleView.stickyheaders.exposed.StickyHeader
import me.drakeet.multitype.ItemViewBinder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ExpandAdapterTest {

    data class Building(val name: String) : StickyHeader
    data class Room(val name: String)

    class TextBinder<T>(private val label: (T) -> String) : ItemViewBinder<T, RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
            object : RecyclerView.ViewHolder(TextView(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: T) {
            (holder.itemView as TextView).text = label(item)
        }
    }

    private fun texts(list: RecyclerView) = (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }

    private fun layout(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 2000)
    }

    @Test
    fun clickingACategoryExpandsAndCollapsesItsChildren() {
        val adapter = ExpandAdapter().apply {
            register(Building::class, TextBinder<Building> { "B:" + it.name })
            register(Room::class, TextBinder<Room> { "R:" + it.name })
        }
        val north = NodeWrap(Building("North"), isExpanded = false).apply {
            addChildNode(Room("N1"))
            addChildNode(Room("N2"))
        }
        val south = NodeWrap(Building("South"), isExpanded = true).apply { addChildNode(Room("S1")) }
        var clicked: NodeWrap? = null
        adapter.onItemClick = { node, _ -> clicked = node }
        adapter.setData(mutableListOf(north, south))

        val list = RecyclerView(RuntimeEnvironment.getApplication()).apply {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = null
            this.adapter = adapter
        }
        layout(list)
        assertEquals(listOf("B:North", "B:South", "R:S1"), texts(list))
        assertTrue(adapter.isStickyHeader(0))
        assertFalse(adapter.isStickyHeader(2))

        list.getChildAt(0).performClick()
        layout(list)
        assertEquals(listOf("B:North", "R:N1", "R:N2", "B:South", "R:S1"), texts(list))

        list.getChildAt(2).performClick()
        assertEquals(Room("N2"), clicked!!.raw)

        list.getChildAt(0).performClick()
        layout(list)
        assertEquals(listOf("B:North", "B:South", "R:S1"), texts(list))
    }
}
