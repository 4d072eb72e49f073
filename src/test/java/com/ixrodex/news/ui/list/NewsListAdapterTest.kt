package com.ixrodex.news.ui.list

import com.ixrodex.news.source.entities.NewsEntity
import com.ixrodex.utils.AppTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.ZoneId
import java.util.concurrent.TimeUnit

/** The week headers: a week's rows share one, an older row opens the next, an undated row stays under the last. */
@RunWith(RobolectricTestRunner::class)
class NewsListAdapterTest {

    private fun item(daysAgo: Long?) = NewsEntity().apply {
        timezone = "UTC"
        dateCreated = if (daysAgo == null) "not a date" else
            AppTime.format(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(daysAgo), AppTime.DEFAULT_INPUT_FORMAT, ZoneId.of("UTC"))
    }

    @Test
    fun rowsAreGroupedBySevenDays() {
        val adapter = NewsListAdapter()
        adapter.setData(listOf(item(1), item(3), item(9), item(null)), false)
        assertEquals(adapter.getHeaderId(0), adapter.getHeaderId(1))
        assertNotEquals(adapter.getHeaderId(1), adapter.getHeaderId(2))
        assertEquals(TimeUnit.DAYS.toMillis(7), adapter.getHeaderId(1) - adapter.getHeaderId(2))
        assertEquals(adapter.getHeaderId(2), adapter.getHeaderId(3))
        assertEquals(-1L, adapter.getHeaderId(4))
    }
}
